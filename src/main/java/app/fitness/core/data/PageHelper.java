/*
 * Builds a DiaryItem dated today by DateConverter, names it after the workout and stores the
 * calories negated. It then hands the item to AdManager.addEntry and returns that call's result
 * unchanged.
 */
package app.fitness.core.data;

import android.content.Context;

import app.calendar.DateConverter;
import app.database.AdManager;
import app.jazireh.core.model.DiaryItem;

/** Records a finished workout in the user's diary for today, as an activity (negative calories). */
public class PageHelper {
    public Context context;

    public PageHelper(Context context) {
        this.context = context;
    }

    public long saveWorkout(int userId, String name, float calories) {
        DiaryItem item = new DiaryItem();
        item.userId = userId;
        item.date = new DateConverter().currentDate();
        item.name = name;
        // Example: a 150-calorie workout is stored with calories -150.
        item.calories = -calories;
        return new AdManager(context).addEntry(item);
    }
}
