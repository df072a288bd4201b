/*
 * Holds two amounts as strings; any parsing is left to callers.
 */
package app.core.main.model;

/** Two amounts kept as text (AppUtils.scaleFirstAmount / scaleSecondAmount). */
public class AmountRecord {
    public String firstAmount, secondAmount;
}
