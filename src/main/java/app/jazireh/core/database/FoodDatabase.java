/*
 * Local SQLite catalogue of foods, created and filled from the FOODS table when foods.db is first
 * made. SQLiteOpenHelper calls onCreate only when the database file does not exist yet. Edits to
 * FOODS therefore reach only devices that create the database fresh. getAllFoods is the only read
 * path: it returns every row ordered by id as Food objects, nutrient values still as text.
 */
package app.jazireh.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.jazireh.core.model.Food;

/**
 * The food catalogue (table foods). Its rows ship with the app: the foods the nutrient dialog
 * suggests and Food lists, with protein, carbohydrate, fiber and fat in grams and the
 * calories per 100 g.
 */
public class FoodDatabase extends SQLiteOpenHelper {
    /**
     * Each row is id, name, protein, carbohydrate, fiber, fat, calories, all as strings; for
     * example, the first row gives id 494, protein "31", fat "3.6" and calories "165".
     */
    static final String[][] FOODS = {
            {"494", "سینه مرغ", "31", "0", "0", "3.6", "165"},
            {"493", "ران مرغ", "24", "0", "0", "10.9", "209"},
            {"1785", "کنسرو ماهی تن", "26", "0", "0", "8.2", "198"},
            {"396", "تخم مرغ", "13", "1.1", "0", "11", "155"},
            {"450", "گوشت گوساله", "26", "0", "0", "15", "250"},
            {"1362", "ماست یونانی", "10", "3.6", "0", "0.4", "59"},
            {"1190", "پنیر سفید", "17", "2", "0", "21", "264"},
            {"1801", "عدس پخته", "9", "20", "8", "0.4", "116"},
            {"230", "برنج پخته", "2.7", "28", "0.4", "0.3", "130"},
            {"1200", "نان سنگک", "9", "55", "4", "1.5", "270"},
            {"91", "سیب زمینی آب پز", "2", "20", "1.8", "0.1", "87"},
            {"1216", "جو دوسر", "13", "66", "10", "6.9", "389"},
            {"711", "جو", "12", "73", "17", "2.3", "354"},
            {"1199", "نان بربری", "8", "52", "2.5", "2.5", "260"},
            {"328", "خرما", "2.5", "75", "8", "0.4", "282"},
            {"815", "موز", "1.1", "23", "2.6", "0.3", "89"},
            {"709", "ماکارونی پخته", "5.8", "31", "1.8", "0.9", "158"},
            {"653", "کشمش", "3", "79", "3.7", "0.5", "299"},
            {"654", "لوبیا قرمز پخته", "8.7", "22.8", "6.4", "0.5", "127"},
            {"514", "نخود پخته", "8.9", "27.4", "7.6", "2.6", "164"},
            {"631", "بادام", "21", "22", "12.5", "49.9", "579"},
            {"382", "گردو", "15", "14", "6.7", "65", "654"},
            {"349", "سیب", "0.3", "14", "2.4", "0.2", "52"}};

    public FoodDatabase(Context context) {
        // Database file foods.db at schema version 1; the null factory uses the default cursor.
        super(context, "foods.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY while the nutrient columns are TEXT, so values come back
        // exactly as written, "0.4" staying "0.4".
        db.execSQL("CREATE TABLE foods (id INTEGER PRIMARY KEY, name TEXT, protein TEXT, carbohydrate TEXT, fiber TEXT,"
                + " fat TEXT, calories TEXT)");
        for (String[] f : FOODS) {
            ContentValues v = new ContentValues();
            // Only the id is parsed; a non-numeric id throws NumberFormatException and aborts
            // onCreate.
            v.put("id", Integer.parseInt(f[0]));
            v.put("name", f[1]);
            v.put("protein", f[2]);
            v.put("carbohydrate", f[3]);
            v.put("fiber", f[4]);
            v.put("fat", f[5]);
            v.put("calories", f[6]);
            // SQLiteDatabase.insert returns -1 on a constraint error instead of throwing, so a
            // repeated id would be skipped without notice.
            db.insert("foods", null, v);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Food> getAllFoods() {
        ArrayList<Food> list = new ArrayList<>();
        // Ordering by the integer key is numeric, so id 91 comes before 230 and 230 before 1216,
        // regardless of FOODS order.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, name, protein, carbohydrate, fiber, fat, calories FROM foods ORDER BY id", null);
        while (c.moveToNext()) {
            Food f = new Food();
            f.id = c.getInt(0);
            f.name = c.getString(1);
            f.protein = c.getString(2);
            f.carbohydrate = c.getString(3);
            f.fiber = c.getString(4);
            f.fat = c.getString(5);
            f.calories = c.getString(6);
            list.add(f);
        }
        // Closed once the loop has read every row.
        c.close();
        return list;
    }
}
