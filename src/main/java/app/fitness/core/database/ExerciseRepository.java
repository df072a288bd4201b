/*
 * SQLite helper for exercises.db: onCreate builds three tables and fills them from the static
 * arrays, and the other methods read or edit them. Plans are written as compact strings that
 * seedPlans splits into one row per exercise, so a plan row links to the catalogue only through
 * its exercise_id text, with no foreign key. Reads return model objects whose plan ids and repeat
 * counts stay strings, exactly as they were seeded.
 */
package app.fitness.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.fitness.core.model.ExerciseInfo;
import app.fitness.core.model.LevelExercise;
import app.fitness.core.model.WomanDayExercise;

/**
 * The exercise catalogue (id, name, file key of its picture and animation) and the women's plans
 * that ship with the app: fixed plans by level and the 14-day stretch plan by day. onCreate seeds
 * each plan with as many exercises as Page4 shows for it; the catalogue ends at id 264, so rows the
 * app adds later get 265 on.
 */
public class ExerciseRepository extends SQLiteOpenHelper {

    /** id, name, file key. */
    private static final String[][] EXERCISES = {
            {"1", "جامپینگ جک", "jumpingjacks"}, {"2", "اسکات", "squats"}, {"3", "کرانچ شکم", "abdominalcrunches"},
            {"4", "شنا سوئدی", "pushups"}, {"5", "پلانک", "plank"}, {"6", "لانج", "lunges"},
            {"7", "پل باسن", "glutebridge"}, {"8", "کوهنورد", "mountainclimber"}, {"9", "بالا آوردن پا", "legraises"},
            {"10", "کشش گربه و شتر", "catcowpose"}, {"11", "کشش کبری", "cobrastretch"}, {"12", "ژست کودک", "childpose"},
            {"13", "کشش گردن", "neckstretch"}, {"14", "چرخش شانه", "shouldercircles"}, {"15", "کشش پشت ران", "hamstringstretch"},
            {"16", "کشش جلوی ران", "quadstretch"}, {"17", "ضربه پا به عقب", "donkeykicks"}, {"18", "کشش پروانه", "butterflystretch"},
            {"19", "چرخش زانو", "kneecircles"}, {"20", "پیچش ستون فقرات", "spinaltwist"}, {"21", "دوچرخه در هوا", "bicyclecrunches"},
            {"22", "اسکات سومو", "sumosquat"}, {"23", "بالا آوردن پا از پهلو", "sidelegraises"}, {"24", "کشش پهلو", "sidestretch"},
            {"25", "پل با یک پا", "singlelegbridge"}, {"26", "دویدن درجا", "highknees"}, {"27", "کشش مچ پا", "anklestretch"},
            {"28", "کشش سینه کنار دیوار", "wallchest"}, {"29", "اسکات دیواری", "wallsit"}, {"30", "ژست سگ رو به پایین", "downwarddog"},
            {"38", "باز کردن سینه", "chestopener"}, {"42", "چرخش بالاتنه", "torsotwist"}, {"54", "دراز کشیدن روی پهلو", "sidelying"},
            {"96", "ژست سگ چپ", "downdogleft"}, {"97", "ژست سگ راست", "downdogright"}, {"111", "باز کردن پا به چپ", "splitleft"},
            {"112", "باز کردن پا به راست", "splitright"}, {"264", "کشش کامل بدن", "fullbodystretch"}};

    /** level : exercise id - repeats, ... */
    private static final String[] LEVELS = {
            "2:1-20,14-10,26-30,24-10,10-10,42-15,2-10,19-10,11-15,264-20",
            "3:12-30,10-10,20-10,18-30,11-20,13-20,15-20,16-20,24-15,27-20,54-20,7-10,264-30",
            "8:264-30,15-20,16-20,24-20,30-30,13-20,14-15,28-20,10-15,11-20,20-20,18-30,12-30",
            "10:13-20,14-15,28-20,38-20,42-15,24-20,10-15,11-20,12-30,30-20,20-20,96-20,97-20,264-30",
            "11:10-15,11-20,12-30,42-15,20-20,30-20,96-20,97-20,7-15,25-10,54-20,24-20,15-20,18-30,5-20,9-10,3-10,264-30",
            "12:19-15,16-20,27-20,15-20,29-20,7-15,23-10,18-30,25-10",
            "21:22-15,23-15,18-20,29-30,2-15,6-10,7-15,25-10,16-20,15-20,111-20,112-20,17-15",
            "22:2-15,23-15,25-12,17-15,22-15,6-10,7-15,29-30,18-30,19-15,16-20,15-20,27-20,54-20,111-20,112-20,264-30",
            "24:10-10,11-15,12-20,96-20,97-20,20-15,30-20,42-15,24-15,7-15,54-15,15-15,18-20,5-15,264-20",
            "25:10-15,11-20,12-30,20-20,54-20,111-20,112-20,30-20,96-20,97-20,42-15,24-20,7-15,25-12,15-20,16-20,18-30,5-20,9-12,13-20,264-30",
            "27:13-20,14-20,28-15,38-20,42-15,24-20,10-15,11-20,12-30,5-20,20-20,54-20,30-20,264-30",
            "28:14-15,24-20,28-20,38-20,42-15,13-20,10-15,11-20,12-30,30-20,96-20,97-20,20-20,4-10,5-20,264-30",
            "29:15-30,16-30,18-30,111-30,112-30,12-30,10-15,30-20,20-20,22-15,19-15,27-20,6-10,2-15,54-20,264-30",
            "30:15-40,16-40,18-40,111-40,112-40,12-40,10-20,30-30,96-30,97-30,20-30,22-20,19-20,27-30,6-15,2-20,54-30,25-15,7-20,264-40",
            "31:15-60,16-60,18-60,111-60,112-60,264-60,12-60,10-30,30-40,96-40,97-40,20-40,22-30,19-30,27-40,6-20,2-30,54-40,25-20,7-30,29-60,11-30"};

    /** 14-day plan, day : exercise id - repeats, ... */
    private static final String[] DAYS = {
            "1:10-20,12-30,13-20,15-20,11-20,14-15,16-20,18-30,19-15,20-20,24-20,27-20,28-20,30-30,264-30",
            "2:11-20,14-15,16-20,18-30,10-20,12-30,13-20,15-20,19-15,20-20,24-20,27-20,28-20,38-20,42-15,264-30",
            "3:10-20,19-15,20-20,24-20,11-20,12-30,13-20,14-15,15-20,16-20,18-30,27-20,30-30,54-20,96-20,97-20",
            "4:12-30,13-20,27-20,28-20,10-20,11-20,14-15,15-20,16-20,18-30,19-15,20-20,38-20,42-15,111-20,112-20",
            "5:15-30,16-30,30-30,38-20,10-20,11-20,12-30,13-20,14-15,18-30,20-20,24-20,28-20,96-20,97-20,264-30",
            "6:11-20,42-15,54-20,96-20,97-20,10-20,12-30,13-20,14-15,15-20,16-20,18-30,20-20,24-20,30-30,264-30",
            "7:97-20,111-20,112-20,264-30,96-20,10-20,11-20,12-30,13-20,15-20,16-20,18-30,20-20,24-20,30-30,54-20",
            "8:10-25,12-35,13-25,15-25,11-25,14-20,16-25,18-35,19-20,20-25,24-25,27-25,28-25,30-35,264-35,42-20",
            "9:11-25,14-20,16-25,18-35,10-25,12-35,13-25,15-25,19-20,20-25,24-25,27-25,28-25,38-25,42-20,264-35",
            "10:10-25,19-20,20-25,24-25,11-25,12-35,13-25,14-20,15-25,16-25,18-35,27-25,30-35,54-25,96-25,97-25",
            "11:12-35,13-25,27-25,28-25,10-25,11-25,14-20,15-25,16-25,18-35,19-20,20-25,38-25,42-20,111-25,112-25",
            "12:15-35,16-35,30-35,38-25,10-25,11-25,12-35,13-25,14-20,18-35,20-25,24-25,28-25,96-25,97-25,264-35",
            "13:11-25,42-20,54-25,96-25,97-25,10-25,12-35,13-25,14-20,15-25,16-25,18-35,20-25,24-25,30-35,264-35",
            "14:97-25,111-25,112-25,264-35,96-25,10-25,11-25,12-35,13-25,15-25,16-25,18-35,20-25,24-25,30-35,54-25"};

    public ExerciseRepository(Context context) {
        // onCreate runs only when exercises.db does not yet exist, so with version fixed at 1 and
        // an empty onUpgrade, editing the arrays changes nothing on a device that already has the
        // file.
        super(context, "exercises.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the rowid, which is why rows inserted without an id
        // continue after the highest seeded id.
        db.execSQL("CREATE TABLE exercises (id INTEGER PRIMARY KEY, name TEXT, file TEXT)");
        // Both plan tables keep every column as TEXT with no key, so duplicate rows are allowed
        // and lookups pass the level or day as a string.
        db.execSQL("CREATE TABLE woman_level (level TEXT, exercise_id TEXT, repeat_count TEXT)");
        db.execSQL("CREATE TABLE woman_day (day TEXT, exercise_id TEXT, repeat_count TEXT)");
        // Each inner array is exactly id, name, file, matching the three placeholders; the values
        // are bound as strings, and SQLite's INTEGER affinity stores the id text as a number.
        for (String[] e : EXERCISES) {
            db.execSQL("INSERT INTO exercises (id, name, file) VALUES (?, ?, ?)", e);
        }
        // Seeding runs inside the transaction SQLiteOpenHelper opens around onCreate, so a failure
        // here leaves no half-filled database behind.
        seedPlans(db, "woman_level", "level", LEVELS);
        seedPlans(db, "woman_day", "day", DAYS);
    }

    /**
     * Example: "12:19-15,16-20" splits at ':' into "12" and "19-15,16-20", then each item splits
     * at '-', giving rows (12, 19, 15) and (12, 16, 20). A plan without ':' or an item without '-'
     * throws ArrayIndexOutOfBoundsException, which aborts onCreate.
     */
    private void seedPlans(SQLiteDatabase db, String table, String key, String[] plans) {
        for (String plan : plans) {
            String[] parts = plan.split(":");
            for (String item : parts[1].split(",")) {
                String[] idAndCount = item.split("-");
                db.execSQL("INSERT INTO " + table + " (" + key + ", exercise_id, repeat_count) VALUES (?, ?, ?)",
                        new String[]{parts[0], idAndCount[0], idAndCount[1]});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * No id is given, so SQLite assigns the next rowid; insert's return value, the new id or -1,
     * is dropped.
     */
    public void addExercise(String name, String file) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("file", file);
        getWritableDatabase().insert("exercises", null, values);
    }

    /** An empty name or file leaves that column as it is. */
    public void updateExercise(int id, String name, String file) {
        ContentValues values = new ContentValues();
        // equals is called on the arguments, so null throws; callers pass an empty string, not
        // null, to keep a column unchanged.
        if (!name.equals("")) values.put("name", name);
        if (!file.equals("")) values.put("file", file);
        // With both arguments empty nothing is written; updateExercise(5, "", "plank2") changes
        // only the file of row 5.
        if (values.size() > 0) getWritableDatabase().update("exercises", values, "id = ?", new String[]{"" + id});
    }

    public List<ExerciseInfo> getExerciseInfo(int id) {
        List<ExerciseInfo> list = new ArrayList<>();
        // At most one row comes back because id is the key; an unknown id yields an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, file FROM exercises WHERE id = ?", new String[]{"" + id});
        while (cursor.moveToNext()) {
            ExerciseInfo info = new ExerciseInfo();
            info.id = cursor.getInt(0);
            info.name = cursor.getString(1);
            // The single file column fills both avatar and video, so the two always carry the same
            // key.
            info.avatar = cursor.getString(2);
            info.video = cursor.getString(2);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    public List<WomanDayExercise> getDayExercises(String day) {
        List<WomanDayExercise> list = new ArrayList<>();
        // day is matched as text, so passing "3" returns day 3's sixteen seeded rows, and a day
        // outside 1 to 14 returns an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT exercise_id, repeat_count FROM woman_day WHERE day = ?", new String[]{day});
        while (cursor.moveToNext()) {
            WomanDayExercise item = new WomanDayExercise();
            item.exercisesId = cursor.getString(0);
            item.reapatCount = cursor.getString(1);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public List<LevelExercise> getLevelExercises(String level) {
        List<LevelExercise> list = new ArrayList<>();
        // level is matched as text: "12" returns the nine rows seeded from that plan, and a level
        // not listed in LEVELS returns an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT exercise_id, repeat_count FROM woman_level WHERE level = ?", new String[]{level});
        while (cursor.moveToNext()) {
            LevelExercise item = new LevelExercise();
            item.exercises_Id = cursor.getString(0);
            item.repeatCount = cursor.getString(1);
            list.add(item);
        }
        cursor.close();
        return list;
    }
}
