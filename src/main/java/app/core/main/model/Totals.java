/*
 * Seven float accumulators, each starting at 0 when the object is created.
 */
package app.core.main.model;

/** Seven running totals (AppUtils.add*). */
public class Totals {
    public float first, second, third, fourth, fifth, sixth, seventh;
}
