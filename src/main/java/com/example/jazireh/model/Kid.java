/*
 * Holds one children's exercise row: its id, level, name, description and image.
 */
package com.example.jazireh.model;

/** One kids row: a children's exercise of one level (1 easy, 2 medium, 3 hard, 4 animal moves). */
public class Kid {
    public int id, level;
    public String name, description, img;
}
