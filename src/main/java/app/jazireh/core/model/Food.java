/*
 * Plain data holder mirroring one foods row; every nutrient stays a string.
 */
package app.jazireh.core.model;

/**
 * One food of the catalogue; the nutrients (grams) and calories are per 100 g, kept as text.
 */
public class Food {
    public int id;
    public String name;
    public String protein, carbohydrate, fiber, fat, calories;
}
