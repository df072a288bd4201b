/*
 * Plain data holder with public fields and no checks or behaviour.
 */
package app.fitness.core.model;

/** One row of the exercise catalogue that ships with the app. */
public class ExerciseInfo {
    public int id;
    public String name, avatar, video;
}
