/*
 * Plain mutable data holder; its fields default to 0 until set.
 */
package app.fitness.core.model;

/** One day of a plan: its day number and its progress (100 = done). */
public class DayItem {
    public int id, progress;
}
