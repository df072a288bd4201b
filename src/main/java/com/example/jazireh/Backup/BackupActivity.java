/*
 * PlainScreen unchanged, plus parseValue, which throws NumberFormatException for non-numeric text.
 */
package com.example.jazireh.Backup;

import app.util.helpers.PlainScreen;

/**
 * Backup screen (plain).
 */
public class BackupActivity extends PlainScreen {

    public Float parseValue(String text) {
        return Float.valueOf(text);
    }
}
