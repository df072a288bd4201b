package com.example.jazireh.Madaran;

import app.util.helpers.PlainScreen;

/**
 * Pregnancy screen (plain).
 */
public class Bardari_SafeAsli extends PlainScreen {
}
