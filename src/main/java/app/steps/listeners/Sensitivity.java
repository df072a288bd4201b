/*
 * One static float shared across the process; it is 100 until GhamShomarActivity loads the stored
 * level.
 */
package app.steps.listeners;

/**
 * Step sensitivity chosen on the step counter screen (20, 50, 100, 200 or 400, stored as
 * "sensitiv" in "ghamshomar"); the accelerometer counter of GhamshomarService reads it.
 */
public class Sensitivity {
    public static float value = 100f;
}
