/*
 * Produces the current clock time or date as display text, chosen by a mode string. "time" reads
 * the clock as six digits and inserts colons, "date" hands off to DateConverter.currentDate, and
 * any other mode yields an empty string.
 */
package app.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockFormatter {

    public String getFormattedTime(String behavior) {
        String H, H1, M, M1, S, S1, text;

        // A null mode throws NullPointerException here.
        if (behavior.equals("time")) {
            text = "HHmmss";
            // For example, 14:05:09 is read as "140509" and rebuilt by the steps below as
            // "14:05:09".
            String currentTime = new SimpleDateFormat(text, Locale.getDefault()).format(new Date());
            H = "" + currentTime.charAt(0);
            H1 = "" + currentTime.charAt(1);
            M = "" + currentTime.charAt(2);
            M1 = "" + currentTime.charAt(3);
            S = "" + currentTime.charAt(4);
            S1 = "" + currentTime.charAt(5);

            String formattedTime = H + H1 + ":" + M + M1 + ":" + S + S1;
            return formattedTime;
        } else {
            if (behavior.equals("date")) {
                DateConverter dateConverter = new DateConverter();
                String date = dateConverter.currentDate();
                return date;
            }
        }
        return "";
    }

}
