package b.a.a.v;

/** Stand-in for the billing library's "dynamic price not supported" error (see b.a.a.m). */
public class e_2 extends Exception {
}
