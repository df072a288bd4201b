/*
 * Abstract source of row labels; labelAt only delegates to label, so every label comes from the
 * subclass.
 */
package app.core.main.ui;

/** A list whose rows have labels (AppUtils.appendLabelAndGet). */
public abstract class RowListAdapter {
    public abstract String label(int position);

    public static String labelAt(RowListAdapter adapter, int position) {
        return adapter.label(position);
    }
}
