/*
 * Holds one row of workout calories, with a base value and values and counts for three weight
 * bands.
 */
package com.example.jazireh.model;

/** One tbl row: calories of a women's workout by weight band. */
public class WomenCalory {
    public int workoutId;
    public float cal, cal51To75, cal76To90, cal90, calCount51To75, calCount76To90, calCount90;
}
