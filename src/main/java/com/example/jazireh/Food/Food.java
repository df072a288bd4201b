package com.example.jazireh.Food;

import java.util.Locale;

import app.util.helpers.PlainScreen;

/**
 * Food screen (plain): shows what its caller hands it.
 */
public class Food extends PlainScreen {

    public String formatAmount(float amount) {
        return String.format(Locale.US, "%.1f", amount);
    }
}
