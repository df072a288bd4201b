/*
 * Static helpers, each of which carries out two or three steps on the arguments it is given. These
 * steps include appending to a StringBuilder and returning its text, putting that text into a
 * view, list, map or intent, filling ContentValues, writing SharedPreferences, making Toasts with
 * a custom view, and parsing numbers from text fields. The class keeps no state of its own. Many
 * helpers change the StringBuilder passed in, so the caller's builder keeps whatever was appended.
 * Parsing helpers pass on NumberFormatException from the Java parsers when text is not a number.
 */
package app.util.helpers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.item.ListEntry;
import app.core.main.model.AmountRecord;
import app.core.main.model.TextItem;
import app.core.main.model.Totals;
import app.core.main.ui.EntryListAdapter;
import app.core.main.ui.FoodDetails;
import app.core.main.ui.ItemListAdapter;
import app.core.main.ui.RecordListAdapter;
import app.core.main.ui.RowListAdapter;
import app.core.main.ui.ValueListAdapter;
import app.core.main.util.TextConverter;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Food.Food;
import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.login.Profile;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for building strings, toasts, content values and preferences.
 */
public class AppUtils {
    /**
     * As with the other addX helpers, this returns the field plus amount and leaves totals
     * unchanged, so the caller must store the result itself.
     */
    public static float addSeventh(Totals totals, float amount) {
        return totals.seventh + amount;
    }

    /**
     * The builder is changed in place, and the returned string includes anything it held before.
     */
    public static String appendText(TextItem item, StringBuilder builder) {
        builder.append(item.text);
        return builder.toString();
    }

    public static float addThird(Totals totals, float amount) {
        return totals.third + amount;
    }

    public static float addFirst(Totals totals, float amount) {
        return totals.first + amount;
    }

    public static float addSixth(Totals totals, float amount) {
        return totals.sixth + amount;
    }

    public static float addFifth(Totals totals, float amount) {
        return totals.fifth + amount;
    }

    /**
     * The entry that gets the value is not the one added to the list. The return value depends
     * only on first and second, and int overflow wraps.
     */
    public static int setValueAndAdd(ListEntry entry, int value, ArrayList list, ListEntry added, int first, int second) {
        entry.value = value;
        list.add(added);
        return first + second;
    }

    /**
     * Float.parseFloat throws on non-numeric text, and a divisor of 0 gives infinity or NaN rather
     * than an exception. For example, "2.5" with factor 100 and divisor 50 gives 5.0.
     */
    public static float scaleFirstAmount(AmountRecord record, float factor, float divisor) {
        return Float.parseFloat(record.firstAmount) * factor / divisor;
    }

    public static float addFourth(Totals totals, float amount) {
        return totals.fourth + amount;
    }

    /**
     * Same arithmetic as scaleFirstAmount, applied to secondAmount.
     */
    public static float scaleSecondAmount(AmountRecord record, float factor, float divisor) {
        return Float.parseFloat(record.secondAmount) * factor / divisor;
    }

    public static float addSecond(Totals totals, float amount) {
        return totals.second + amount;
    }

    /**
     * The returned element comes from list at index and is unrelated to position. If index is out
     * of range, the builder has already been changed when the exception is thrown.
     */
    public static Object appendLabelAndGet(ItemListAdapter adapter, int position, StringBuilder builder, String suffix, List list, int index) {
        builder.append(ItemListAdapter.labelAt(adapter, position));
        builder.append(suffix);
        return list.get(index);
    }

    public static Object appendLabelAndGet(EntryListAdapter adapter, int position, StringBuilder builder, String suffix, List list, int index) {
        builder.append(EntryListAdapter.labelAt(adapter, position));
        builder.append(suffix);
        return list.get(index);
    }

    public static Object appendLabelAndGet(RecordListAdapter adapter, int position, StringBuilder builder, String suffix, List list, int index) {
        builder.append(RecordListAdapter.labelAt(adapter, position));
        builder.append(suffix);
        return list.get(index);
    }

    /**
     * The int is turned into text, and a null string shows up as "null".
     */
    public static String concat(int v, String r) {
        return v + r;
    }

    /**
     * Evaluation runs left to right starting from an int and a string, so v becomes text rather
     * than being added: 3 with "a", "b", "c", "d" gives "3abcd".
     */
    public static String concat(int v, String r, String a, String a2, String value) {
        return v + r + a + a2 + value;
    }

    /**
     * Each part uses the object's toString, and the builder keeps the appended text.
     */
    public static String appendRecyclerInfo(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * A new converter is made for every call.
     */
    public static String convertText(String text) {
        return new TextConverter().convert(text);
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String text, Uri uri) {
        return text + uri;
    }

    public static String concat(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String v, String s) {
        return v + s;
    }

    public static String concat(String v, String r, String a) {
        return v + r + a;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * No separator is inserted between the storage directory and path, so path must supply any
     * leading slash.
     */
    public static String appendStoragePath(StringBuilder builder, String path) {
        builder.append(Environment.getExternalStorageDirectory());
        builder.append(path);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * setFlags replaces any flags already on the intent. The returned builder is new and holds
     * only text.
     */
    public static StringBuilder prepareIntent(Intent intent, int flags, String key, String value, String text) {
        intent.setFlags(flags);
        intent.putExtra(key, value);
        StringBuilder sb = new StringBuilder();
        return sb.append(text);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text, String s) {
        return new StringBuilder().append(text).append(s);
    }

    /**
     * The three strings are appended in argument order.
     */
    public static StringBuilder newBuilderWithThree(String appTag, String headerText, String s) {
        return new StringBuilder().append(appTag).append(headerText).append(s);
    }

    /**
     * The number is added to the caller's builder and the result is logged at info level. The
     * caller's builder keeps the logged text, and the returned builder is a fresh one that starts
     * with headerText.
     */
    public static StringBuilder logAndStartNew(StringBuilder sb, int i, String appTag, String headerText) {
        sb.append(i);
        Log.i(appTag, sb.toString());
        return new StringBuilder().append(headerText);
    }

    /**
     * The returned builder begins with the decimal digits of next, not with suffix.
     */
    public static StringBuilder addToListAndStartNew(StringBuilder sb, int i, String suffix, ArrayList list, int next) {
        sb.append(i);
        sb.append(suffix);
        list.add(sb.toString());
        return new StringBuilder().append(next);
    }

    /**
     * Two entries are added in order: the builder text with text appended, then number joined with
     * suffix. The returned builder is empty.
     */
    public static StringBuilder addEntriesAndReset(StringBuilder sb, String text, ArrayList list, int number, String suffix) {
        sb.append(text);
        list.add(sb.toString());
        list.add(number + suffix);
        return new StringBuilder();
    }

    /**
     * Shifts by origin, scales, then offsets: value 12, origin 10, scale 3 and offset 1 give (12 -
     * 10) * 3 + 1 = 7.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * The result of moveToFirst is ignored, so an empty cursor still yields the new empty list.
     * The cursor's position is changed as a side effect.
     */
    public static ArrayList newListAndMoveToFirst(Cursor cursor) {
        ArrayList list = new ArrayList<>();
        cursor.moveToFirst();
        return list;
    }

    /**
     * Float.parseFloat tolerates surrounding whitespace, but empty text throws
     * NumberFormatException.
     */
    public static float parseFloat(EditText text) {
        return Float.parseFloat(text.getText().toString());
    }

    /**
     * Each key gets the float listed just before it. Repeating a key overwrites the earlier value.
     */
    public static void putFloat(float first, ContentValues values, String firstKey, float second, String secondKey, float third, String thirdKey, float fourth, String fourthKey) {
        values.put(firstKey, first);
        values.put(secondKey, second);
        values.put(thirdKey, third);
        values.put(fourthKey, fourth);
    }

    /**
     * Not putFloat's pairing: each key takes the float after it, and the last key takes first.
     */
    public static void putFourFloats(float first, ContentValues values, String firstKey, float second, String secondKey, float third, String thirdKey, float fourth, String fourthKey) {
        // With first through fourth set to 1, 2, 3, 4, the keys receive 2, 3, 4 and then 1.
        values.put(firstKey, second);
        values.put(secondKey, third);
        values.put(thirdKey, fourth);
        values.put(fourthKey, first);
    }

    public static void setTextWithSuffix(int number, String suffix, TextView view) {
        view.setText(number + suffix);
    }

    /**
     * Same scaling as scaleFirstAmount, but on a raw string.
     */
    public static float scale(String value, float factor, float divisor) {
        return Float.parseFloat(value) * factor / divisor;
    }

    /**
     * The window is fetched before the content view is set. The background is set after the layout
     * size.
     */
    public static void setupDialog(Dialog dialog, int layoutId, int width, int height, int backgroundId) {
        Window window = dialog.getWindow();
        dialog.setContentView(layoutId);
        window.setLayout(width, height);
        dialog.getWindow().setBackgroundDrawableResource(backgroundId);
    }

    /**
     * Integer.parseInt does not trim, so " 5" throws here, while readIntFromEditText accepts it.
     */
    public static int parseInt(EditText text) {
        return Integer.parseInt(text.getText().toString());
    }

    public static int readIntFromEditText(EditText text) {
        return Integer.parseInt(text.getText().toString().trim());
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static void putIntPreference(SharedPreferences prefs, String key, int value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putStringPreference(SharedPreferences prefs, String key, String value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * If the combined text is not a long, Long.parseLong throws, and the builder still holds the
     * appended text.
     */
    public static long parseLongFromBuilder(StringBuilder sb, String text) {
        sb.append(text);
        return Long.parseLong(sb.toString());
    }

    /**
     * The integer progress is written before suffix.
     */
    public static void showProgress(SeekBar seekBar, StringBuilder builder, String suffix, TextView view) {
        builder.append(seekBar.getProgress());
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * Holds exactly one pair.
     */
    public static ContentValues combineContentValues(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    /**
     * The text is set before the toast is shown. The duration replaces whatever the toast had.
     */
    public static void showToastWithText(TextView view, String text, Toast toast, int duration) {
        view.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Two pairs are stored: firstKey maps to firstValue and secondKey maps to secondValue.
     */
    public static ContentValues combineTwoPutCV(String firstKey, String firstValue, String secondKey, String secondValue) {
        ContentValues values = new ContentValues();
        values.put(firstKey, firstValue);
        values.put(secondKey, secondValue);
        return values;
    }

    /**
     * Number formatting is left to food.formatAmount, and only suffix is added here.
     */
    public static void appendFormattedAndSetText(Food food, float amount, StringBuilder builder, String suffix, EditText text) {
        builder.append(food.formatAmount(amount));
        builder.append(suffix);
        text.setText(builder.toString());
    }

    /**
     * Each toastWithView and newToastFor helper works the same way: a new Toast whose content is
     * the given view. None of them sets a duration or shows the toast.
     */
    public static Toast newToastWithView(Context context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    public static void appendFormattedAndSetText(Food food, float amount, StringBuilder builder, String suffix, TextView view) {
        builder.append(food.formatAmount(amount));
        builder.append(suffix);
        view.setText(builder.toString());
    }

    public static Toast toastWithView(Food context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    public static void appendFormattedAndSetText(FoodDetails details, float amount, StringBuilder builder, String suffix, EditText text) {
        builder.append(details.formatAmount(amount));
        builder.append(suffix);
        text.setText(builder.toString());
    }

    public static void appendFormattedAndSetText(FoodDetails details, float amount, StringBuilder builder, String suffix, TextView view) {
        builder.append(details.formatAmount(amount));
        builder.append(suffix);
        view.setText(builder.toString());
    }

    public static Toast newToastForGhamShomar(GhamShomarActivity context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    /**
     * The looked-up value comes first, followed by the two strings. Nothing is returned, so the
     * caller reads the builder.
     */
    public static void appendReportValue(Reports reports, String key, StringBuilder builder, String first, String second) {
        builder.append(reports.lookupValue(key));
        builder.append(first);
        builder.append(second);
    }

    public static Toast toastWithView(Type_Hadaf context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    public static void appendAndSetText(StringBuilder builder, float value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    public static Toast toastWithView(Bardari_SafeAsli context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    public static Toast newToastForMain(MainActivity context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    /**
     * Same as the float version, with the int printed in decimal.
     */
    public static void appendAndSetText(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    public static Toast toastWithView(Shakhes context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    /**
     * An existing entry for key is replaced with the builder's full text.
     */
    public static void appendAndPut(StringBuilder builder, int value, String suffix, Map map, String key) {
        builder.append(value);
        builder.append(suffix);
        map.put(key, builder.toString());
    }

    public static Toast toastWithView(Profile context, View view) {
        Toast toast= new Toast(context);
        toast.setView(view);
        return toast;
    }

    /**
     * A null value is appended as "null".
     */
    public static void appendAndPutExtra(StringBuilder builder, Integer value, Intent intent, String key) {
        builder.append(value);
        intent.putExtra(key, builder.toString());
    }

    /**
     * The request is started into view first. The returned manager comes from target, and Glide
     * ties its requests to that activity's lifecycle.
     */
    public static RequestManager loadIntoAndGetRequests(RequestBuilder<?> request, ImageView view, MainActivity activity, MainActivity target) {
        request.into(view);
        return Glide.with(target);
    }

    public static void appendAndSetText(StringBuilder builder, String value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * The new instance is passed to owner before it is returned, so the callback sees it first.
     * The callback's own return value is discarded.
     */
    public static b.a.a.a.a createAndRegister(Function1<Object, ?> owner) {
        b.a.a.a.a created = new b.a.a.a.a();
        owner.invoke(created);
        return created;
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Same arithmetic as scale, returned as a boxed Float.
     */
    public static Float scaleBoxed(String value, float factor, float divisor) {
        return Float.parseFloat(value) * factor / divisor;
    }

    /**
     * The builder keeps the appended text after it is copied into the list.
     */
    public static void appendAndAdd(StringBuilder builder, String text, ArrayList list) {
        builder.append(text);
        list.add(builder.toString());
    }

    /**
     * Only surrounding whitespace is removed before the text is handed to activity.parseValue.
     */
    public static Float parseTrimmed(String text, BackupActivity activity) {
        return activity.parseValue(text.trim());
    }

    /**
     * The field text is trimmed before saving, and the result of saveValue is passed straight
     * back.
     */
    public static boolean saveFieldValue(EditText v, Shakhes s, String key) {
        return s.saveValue(key, v.getText().toString().trim());
    }

    /**
     * An exact, case-sensitive comparison with no trimming, so "5 " does not equal "5".
     */
    public static boolean editTextEquals(EditText field, String text) {
        return field.getText().toString().equals(text);
    }

    public static Object appendLabelAndGet(ValueListAdapter adapter, int position, StringBuilder builder, String suffix, List list, int index) {
        builder.append(ValueListAdapter.labelAt(adapter, position));
        builder.append(suffix);
        return list.get(index);
    }

    /**
     * Only the field text is trimmed. text is compared as given.
     */
    public static boolean editTextTrimmedEquals(EditText field, String text) {
        return field.getText().toString().trim().equals(text);
    }

    /**
     * Same steps as the other appendLabelAndGet overloads, with the label taken from the
     * RowListAdapter.
     */
    public static Object appendLabelAndGet(RowListAdapter adapter, int position, StringBuilder builder, String suffix, List list, int index) {
        builder.append(RowListAdapter.labelAt(adapter, position));
        builder.append(suffix);
        return list.get(index);
    }

}
