package com.example.jazireh.login;

import app.util.helpers.PlainScreen;

/**
 * One tutorial section of Learning: its title and text.
 */
public class LearningContent extends PlainScreen {
}
