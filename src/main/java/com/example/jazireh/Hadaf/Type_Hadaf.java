package com.example.jazireh.Hadaf;

import app.util.helpers.PlainScreen;

/**
 * Goal-type screen (plain).
 */
public class Type_Hadaf extends PlainScreen {
}
