/*
 * Abstract source of row labels; the static labelAt forwards to label with the same position and
 * adds nothing.
 */
package app.core.main.ui;

/** A list whose rows have labels (AppUtils.appendLabelAndGet). */
public abstract class ValueListAdapter {
    public abstract String label(int position);

    public static String labelAt(ValueListAdapter adapter, int position) {
        return adapter.label(position);
    }
}
