/*
 * Mutable holder of one string, null until a caller assigns it.
 */
package app.core.main.model;

/** A piece of text (AppUtils.appendText). */
public class TextItem {
    public String text;
}
