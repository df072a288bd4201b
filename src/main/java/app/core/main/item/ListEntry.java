/*
 * Mutable holder of one int; it has no methods or checks.
 */
package app.core.main.item;

/** A list element holding a number (AppUtils.setValueAndAdd). */
public class ListEntry {
    public int value;
}
