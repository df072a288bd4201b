/*
 * Checks conversions between Gregorian and Persian dates and the date and time strings built on
 * them. PersianCalendar keeps the last date set and prints it padded as year-month-day, while its
 * Gregorian output is slash-separated and unpadded. The DateConverter and ClockFormatter checks
 * run against the current clock, so they compare one formatter with another rather than with fixed
 * strings.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class CalendarTest {

    @Test
    public void persianCalendarConvertsGregorianAndBack() {
        PersianCalendar cal = new PersianCalendar();
        // Months and days are one-based here: 2000, 1, 1 is the first of January, which is day 11
        // of month 10 of 1378.
        cal.setFromGregorian(2000, 1, 1);
        assertEquals("1378-10-11", cal.toString());
        cal.setFromGregorian(2024, 3, 20);  // Nowruz 1403
        assertEquals("1403-01-01", cal.toString());
        cal.setFromGregorian(2025, 3, 20);  // last day of the leap year 1403
        assertEquals("1403-12-30", cal.toString());

        // The reverse direction takes a Persian year, month and day and gives an unpadded
        // Gregorian date, so 1403, 8, 1 gives 2024/10/22.
        assertEquals("2000/1/1", cal.toGregorianString(1378, 10, 11));
        assertEquals("2024/10/22", cal.toGregorianString(1403, 8, 1));
    }

    @Test
    public void dateConverterGivesPaddedPersianDates() {
        DateConverter converter = new DateConverter();
        // GregorianCalendar months are zero-based, so month 2 is March, and 20 March 2024 formats
        // as the padded 1403/01/01.
        assertEquals("1403/01/01", converter.formatDate(new GregorianCalendar(2024, 2, 20).getTime()));
        // DateParts is an inner class and needs the converter instance; 31 December 2023 splits
        // into year 1402, month 10, day 10.
        DateConverter.DateParts parts = converter.new DateParts(new GregorianCalendar(2023, 11, 31).getTime());
        assertEquals(1402, parts.year);
        assertEquals(10, parts.month);
        assertEquals(10, parts.day);

        // currentDate and getToday must both match formatDate of the present moment in the same
        // padded form.
        String today = converter.formatDate(new java.util.Date());
        assertEquals(today, converter.currentDate());
        assertEquals(today, converter.getToday());
        assertTrue(today.matches("\\d{4}/\\d{2}/\\d{2}"));
    }

    @Test
    public void clockFormatterGivesTimeDateOrNothing() throws Exception {
        ClockFormatter clock = new ClockFormatter();
        // The key "time" gives the current clock time as HH:mm:ss.
        String time = clock.getFormattedTime("time");
        assertTrue(time.matches("\\d{2}:\\d{2}:\\d{2}"));
        // Both sides are parsed with the same pattern and reduced modulo one day in milliseconds,
        // so only the time of day is compared; 2000 ms leaves room for the clock ticking between
        // the two reads.
        long now = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(time).getTime() % 86_400_000L;
        long expected = new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                .parse(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new java.util.Date())).getTime() % 86_400_000L;
        assertTrue(Math.abs(expected - now) <= 2000);

        // The key "date" gives the converter's current date, and any other key gives an empty
        // string.
        assertEquals(new DateConverter().currentDate(), clock.getFormattedTime("date"));
        assertEquals("", clock.getFormattedTime("other"));
    }
}
