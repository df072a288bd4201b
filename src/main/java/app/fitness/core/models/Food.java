/*
 * Plain data holder for a water row keyed by userId and date.
 */
package app.fitness.core.models;

/**
 * One water entry of a day; calories holds the half-glass units.
 */
public class Food {
    public int id;
    public int userId;
    public String date;
    public int calories;
}
