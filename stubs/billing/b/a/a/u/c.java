/*
 * Lists two purchase states.
 */
package b.a.a.u;

/** Stand-in for the billing library's purchase state (see b.a.a.m). */
public enum c {
    PURCHASED, REFUNDED
}
