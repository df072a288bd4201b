package com.example.jazireh.Regime;

import app.util.helpers.PlainScreen;

/**
 * Diet screen (plain).
 */
public class Regime_getdata extends PlainScreen {
}
