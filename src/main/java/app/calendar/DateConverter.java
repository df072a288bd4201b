/*
 * Turns a Date into a zero-padded Persian date string. DateParts reads the Gregorian year, month
 * and day through Calendar in the device's default time zone, converts them with PersianCalendar,
 * and formatDate prints the result. currentDate, getToday and getCurrentDate all format the
 * present moment.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConverter {
    public Date date = new Date();

    public class DateParts {
        public int year;
        public int month;
        public int day;

        public DateParts(Date date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            PersianCalendar p_cal = new PersianCalendar();
            // Calendar months run from 0, hence the + 1 before the conversion.
            p_cal.setFromGregorian(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
            year = p_cal.year;
            month = p_cal.month;
            day = p_cal.day;
        }
    }

    public void setDate(Date date) {
        this.date = date;
    }

    // Persian date as "yyyy/MM/dd", the form of MainActivity's getRecentDates keys
    public String formatDate(Date date) {
        DateParts parts = new DateParts(date);
        // Zero padding turns month 7 and day 5 into 07 and 05, and Locale.US keeps the digits
        // ASCII whatever the device language.
        return String.format(Locale.US, "%04d/%02d/%02d", parts.year, parts.month, parts.day);
    }

    public String currentDate() {
        return formatDate(new Date());
    }

    public String getToday() {
        return currentDate();
    }

    public String getCurrentDate() {
        return currentDate();
    }
}
