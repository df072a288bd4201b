/*
 * Serializable, so a list of these can travel to the runner as an Intent extra.
 */
package app.fitness.core.exercise;

import java.io.Serializable;

/** One exercise of a day's list, as Page4 shows it and the runner plays it. */
public class ExerciseItem implements Serializable {
    public String name, avatar, video;
    public int timeRest, reapatCount;
}
