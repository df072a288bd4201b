package com.example.jazireh.login;

import app.util.helpers.PlainScreen;

/**
 * Profile screen (plain).
 */
public class Profile extends PlainScreen {
}
