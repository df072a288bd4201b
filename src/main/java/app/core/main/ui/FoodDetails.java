/*
 * Formats an amount with one decimal in Locale.US, so 3.14 becomes 3.1, written with a dot.
 */
package app.core.main.ui;

import java.util.Locale;

/** Formats food amounts (AppUtils.appendFormattedAndSetText). */
public class FoodDetails {
    public String formatAmount(float amount) {
        return String.format(Locale.US, "%.1f", amount);
    }
}
