/*
 * Plain data holder keeping both values as unparsed strings.
 */
package app.fitness.core.model;

/** One exercise of a fixed women's plan (level). */
public class LevelExercise {
    public String exercises_Id, repeatCount;
}
