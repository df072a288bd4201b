/*
 * Computes a profile's daily energy and nutrient targets from its five public fields. Every getter
 * recomputes from those fields and nothing is cached, so a change to any field shows up in the
 * next call. The nutrient getters divide a share of the energy by 4 kcal per gram (carbohydrate,
 * protein, sugar) or by 9 (fat).
 */
package app.calendar;

/**
 * Daily energy need and nutrient targets of a profile. Energy: Mifflin-St Jeor BMR
 * (10 w + 6.25 h - 5 a, +5 for men (gender 0), -161 for women) times the activity factor of
 * levels 1..5 (1.2, 1.375, 1.55, 1.725, 1.9; other levels count as level 1). Nutrients: carbohydrate 50 %,
 * protein 20 %, fat 30 % and sugar at most 10 % of the energy, fiber 14 g per 1000 kcal, salt 5 g.
 */
public class CalorieCalculator {
    public int gender;
    public float weight;
    public int height;
    public int age;
    public int activityLevel;

    public CalorieCalculator(int gender, float weight, int height, int age, int activityLevel) {
        this.gender = gender;
        this.weight = weight;
        this.height = height;
        this.age = age;
        this.activityLevel = activityLevel;
    }

    public float getCalorie() {
        // Any gender other than 0 takes the -161 term; for example gender 1, 60 kg, 165 cm and 40
        // years gives 600 + 1031.25 - 200 - 161 = 1270.25.
        float bmr = 10 * weight + 6.25f * height - 5 * age + (gender == 0 ? 5 : -161);
        float[] factors = {1.2f, 1.375f, 1.55f, 1.725f, 1.9f};
        float factor = activityLevel >= 1 && activityLevel <= 5 ? factors[activityLevel - 1] : 1.2f;
        return bmr * factor;
    }

    public float calculateDailyCalories() {
        return getCalorie();
    }

    public float getCarb() {
        return getCalorie() * 0.5f / 4;
    }

    public float getProtein() {
        return getCalorie() * 0.2f / 4;
    }

    public float getFat() {
        return getCalorie() * 0.3f / 9;
    }

    public float getSugar() {
        return getCalorie() * 0.1f / 4;
    }

    public float getFiber() {
        return getCalorie() * 14 / 1000;
    }

    public float getSalt() {
        return 5;
    }
}
