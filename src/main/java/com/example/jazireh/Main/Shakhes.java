/*
 * Stores index values by key in the "shakhes" preferences.
 */
package com.example.jazireh.Main;

import app.util.helpers.PlainScreen;

/**
 * Explanation of one body index (plain): the index name and text its caller hands it.
 */
public class Shakhes extends PlainScreen {

    /**
     * commit writes at once and reports whether the write succeeded.
     */
    public boolean saveValue(String key, String value) {
        return getSharedPreferences("shakhes", MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
