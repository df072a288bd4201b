/*
 * Plain data holder; exercises, reps and restTime are kept as raw strings, unparsed.
 */
package app.fitness.core.model;

/** One fitness_table row: a day of a plan (level) with its exercise ids, repeats and rest times. */
public class FitnessPlan {
    public int id, type, day, start_Day, numberOfExercise, requierTime, status;
    public String exercises, reps, restTime;
}
