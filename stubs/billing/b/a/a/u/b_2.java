/*
 * Purchase record: time, token, product, state.
 */
package b.a.a.u;

/** Stand-in for the billing library's purchase record (see b.a.a.m). */
public class b_2 {
    public final long f_3;
    public final String b;
    public final String g;
    public final c e;

    public b_2(long purchaseTime, String purchaseToken, String productId, c state) {
        f_3 = purchaseTime;
        b = purchaseToken;
        g = productId;
        e = state;
    }
}
