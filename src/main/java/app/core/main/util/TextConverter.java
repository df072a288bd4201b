/*
 * Maps both Arabic-script digit ranges to ASCII by their offset from the first code point of the
 * range, so U+06F5 becomes '5'. Every other character, letters included, passes through unchanged,
 * and a null text throws.
 */
package app.core.main.util;

/** Turns Persian and Arabic-Indic digits into ASCII digits (AppUtils.convertText). */
public class TextConverter {
    public String convert(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char ch : text.toCharArray()) {
            if (ch >= '\u06f0' && ch <= '\u06f9') ch = (char) ('0' + ch - '\u06f0');
            else if (ch >= '\u0660' && ch <= '\u0669') ch = (char) ('0' + ch - '\u0660');
            out.append(ch);
        }
        return out.toString();
    }
}
