/*
 * Abstract source of row labels; the static labelAt just forwards to the subclass's label for the
 * given position.
 */
package app.core.main.ui;

/** A list whose rows have labels (AppUtils.appendLabelAndGet). */
public abstract class EntryListAdapter {
    public abstract String label(int position);

    public static String labelAt(EntryListAdapter adapter, int position) {
        return adapter.label(position);
    }
}
