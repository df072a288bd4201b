/*
 * Plain record with public fields and no logic; callers fill and read it directly.
 */
package app.model;

/**
 * Weight and circumferences of one user on one Persian date. A 0 means "not given that day".
 */
public class BodyMeasurement {
    public int id;
    public int userId;
    public String date;
    public float weight, waist, hip, chest, arm, thigh;
}
