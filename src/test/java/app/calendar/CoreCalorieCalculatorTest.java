/*
 * Checks CalorieCalculator, built from gender, weight, height, age and activity level, against
 * hand-computed energy and gram values.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Daily energy (Mifflin-St Jeor times the activity factor) and the nutrient split. */
public class CoreCalorieCalculatorTest {

    /**
     * Gender 0 is a man and 1 a woman: 1648.75 * 1.55 = 2555.56, 1482.75 * 1.9 = 2817.23 and
     * 1482.75 * 1.2 = 1779.3.
     */
    @Test
    public void energyFollowsGenderAndActivity() {
        // man: 10*70 + 6.25*175 - 5*30 + 5 = 1648.75, level 3 -> x1.55
        assertEquals(2555.56f, new CalorieCalculator(0, 70, 175, 30, 3).getCalorie(), 0.01);
        // woman: 700 + 1093.75 - 150 - 161 = 1482.75, level 5 -> x1.9
        assertEquals(2817.23f, new CalorieCalculator(1, 70, 175, 30, 5).getCalorie(), 0.01);
        // an unknown level counts as level 1 (x1.2)
        assertEquals(1779.3f, new CalorieCalculator(1, 70, 175, 30, 0).getCalorie(), 0.01);
    }

    @Test
    public void nutrientsAreSharesOfTheEnergy() {
        CalorieCalculator c = new CalorieCalculator(0, 70, 175, 30, 1); // 1978.5 kcal
        // Carbs take half the energy at 4 kcal per gram: 1978.5 * 0.5 / 4 = 247.3 g; fat uses 9
        // kcal per gram.
        assertEquals(1978.5f * 0.5f / 4, c.getCarb(), 0.01);
        assertEquals(1978.5f * 0.2f / 4, c.getProtein(), 0.01);
        assertEquals(1978.5f * 0.3f / 9, c.getFat(), 0.01);
        assertEquals(1978.5f * 0.1f / 4, c.getSugar(), 0.01);
        // Fiber is 14 g per 1000 kcal, and salt stays at 5 g whatever the energy.
        assertEquals(1978.5f * 14 / 1000, c.getFiber(), 0.01);
        assertEquals(5f, c.getSalt(), 0);
    }
}
