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

    /** time is Page6's "minutes : seconds : hundredths". */
    public long saveWorkout(int userId, String name, String time, float calories) {
        String[] parts = time.split(":");
        DiaryItem item = new DiaryItem();
        item.userId = userId;
        item.date = new DateConverter().currentDate();
        item.name = name;
        item.calories = -calories;
        item.caloriesBurned = calories;
        item.activeTime = Float.parseFloat(parts[0].trim()) + Float.parseFloat(parts[1].trim()) / 60;
        return new AdManager(context).addEntry(item);
    }
}
