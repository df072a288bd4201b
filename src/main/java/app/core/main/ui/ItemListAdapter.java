/*
 * Abstract source of row labels; labelAt is a static pass-through to the subclass's label for that
 * position.
 */
package app.core.main.ui;

/** A list whose rows have labels (AppUtils.appendLabelAndGet). */
public abstract class ItemListAdapter {
    public abstract String label(int position);

    public static String labelAt(ItemListAdapter adapter, int position) {
        return adapter.label(position);
    }
}
