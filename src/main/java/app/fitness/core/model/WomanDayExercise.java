/*
 * Plain data holder keeping both values as unparsed strings.
 */
package app.fitness.core.model;

/** One exercise of one day of the women's 14-day stretch plan. */
public class WomanDayExercise {
    public String exercisesId, reapatCount;
}
