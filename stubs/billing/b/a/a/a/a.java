package b.a.a.a;

/** Stand-in for a callback holder of the billing library: AppUtils.createAndRegister builds one and hands it to a block. */
public class a {
}
