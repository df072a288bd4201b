/*
 * Abstract source of row labels, where the static labelAt simply calls the subclass's label with
 * the position given.
 */
package app.core.main.ui;

/** A list whose rows have labels (AppUtils.appendLabelAndGet). */
public abstract class RecordListAdapter {
    public abstract String label(int position);

    public static String labelAt(RecordListAdapter adapter, int position) {
        return adapter.label(position);
    }
}
