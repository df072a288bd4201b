/*
 * Plain data holder shown by NutrientAdapter as one line.
 */
package app.jazireh.core.model;

/**
 * One suggested food in the nutrient dialog: its name and the grams of the nutrient it holds.
 */
public class NutrientItem {
    public String name;
    public float value;
}
