/*
 * Plain data holder with public fields; the four calorie fields are separate floats.
 */
package app.fitness.core.model;

/** One man_img row: an exercise of the server's catalogue, its image, animation, rest and calories. */
public class ManExercise {
    public int id, timeRest;
    public String name, avatar, video;
    public float calories, calories51To75, calories76To90, calories90;
}
