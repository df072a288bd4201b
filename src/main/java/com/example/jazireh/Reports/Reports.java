/*
 * Reads the string extras the caller passed in.
 */
package com.example.jazireh.Reports;

import app.util.helpers.PlainScreen;

/**
 * Report screen (plain): shows the title and rows its caller hands it.
 */
public class Reports extends PlainScreen {

    /** The extra the caller handed under key, or "". */
    public String lookupValue(String key) {
        String value = getIntent().getStringExtra(key);
        // A missing extra comes back as "", so callers can use the result without a null check.
        return value == null ? "" : value;
    }
}
