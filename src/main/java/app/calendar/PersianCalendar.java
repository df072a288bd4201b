/*
 * Converts dates between the Gregorian and Persian calendars through Julian day numbers, storing
 * results in public fields instead of returning them. setFromGregorian and toGregorianString both
 * call computeLeapYear first. It fills dayOffset, the March day on which the Persian year starts,
 * and leapIndicator. computeDate then turns a day number into the gregorianYear, gregorianMonth
 * and gregorianDay fields. Every conversion overwrites year, month and day, which toString prints
 * zero-padded as yyyy-MM-dd. These fields are shared scratch state, so one instance must not run
 * two conversions at once.
 */
package app.calendar;

import android.annotation.SuppressLint;

public class PersianCalendar {
    public int day;
    public int month;
    public int year;
    public int dayOffset;
    public int leapIndicator;
    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;
    public int persianYear;
    public int persianMonth;
    public int persianDay;

    /**
     * x counts days since the first day of the Persian year that begins in this Gregorian year.
     * The first 186 days form six 31-day months and the rest are 30-day months; for example, x =
     * 40 gives month 2 day 10, and x = 200 gives month 7 day 15. A negative x means the date falls
     * in the previous Persian year, whose second half is reached by adding 179, plus 1 when
     * leapIndicator is 1.
     */
    public void setFromGregorian(int year, int month, int day) {
        int jdn = toJulianDayNumber(year, month, day, 0);
        computeDate(jdn, 0);
        persianYear = gregorianYear - 621;
        computeLeapYear(persianYear);
        int x = jdn - toJulianDayNumber(gregorianYear, 3, dayOffset, 0);
        if (x >= 0) {
            if (x <= 185) {
                persianMonth = 1 + x / 31;
                persianDay = (x % 31) + 1;
            } else {
                persianMonth = 7 + (x - 186) / 30;
                persianDay = ((x - 186) % 30) + 1;
            }
        } else {
            persianYear--;
            x += 179;
            if (leapIndicator == 1)
                x += 1;
            persianMonth = 7 + (x / 30);
            persianDay = (x % 30) + 1;
        }
        this.year = persianYear;
        this.month = persianMonth;
        this.day = persianDay;
    }

    public String toGregorianString(int year, int month, int day) {
        computeLeapYear(year);
        // The offset into the year is 31 days for each of the first six months and 30 after that.
        // For example, month 8 day 1 adds 7*31 - 1 = 216 days to the year's first day.
        int jdn = toJulianDayNumber(gregorianYear, 3, dayOffset, 1) + (month - 1) * 31 - (month / 7) * (month - 7) + day - 1;
        computeDate(jdn, 0);

        this.year = gregorianYear;
        this.month = gregorianMonth;
        this.day = gregorianDay;

        String date = gregorianYear + "/" + gregorianMonth + "/" + gregorianDay;
        return date;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    /**
     * Fills the gregorian* fields from a Julian day number using only integer arithmetic. A bias
     * of 0 applies the extra correction term, and every caller here passes 0.
     */
    public final void computeDate(int julianDayNumber, int bias) {
        int l = julianDayNumber * 4 + 139361631;
        if (bias == 0) {
            l = l + ((julianDayNumber * 4 + 183187720) / 146097) * 3 / 4 * 4 - 3908;
        }
        int n = ((l % 1461) / 4) * 5 + 308;
        gregorianDay = ((n % 153) / 5) + 1;
        gregorianMonth = ((n / 153) % 12) + 1;
        gregorianYear = (l / 1461) - 100100 + (8 - gregorianMonth) / 6;
    }

    /**
     * Returns an integer day count for a Gregorian date. A reformed value of 0 adds a further
     * correction term, and each caller chooses which variant it needs.
     */
    public final int toJulianDayNumber(int year, int month, int day, int reformed) {
        int jdn = ((year + 4800 + (month - 14) / 12) * 1461) / 4 + (month - 2 - ((month - 14) / 12) * 12) * 367 / 12 - (((year + 4900 + (month - 14) / 12) / 100) * 3) / 4 + day - 32075;
        if (reformed == 0) {
            jdn = jdn - (((year + 100100 + (month - 8) / 6) / 100) * 3) / 4 + 752;
        }
        return jdn;
    }

    /**
     * Walks table m until it reaches the first entry above the given year, accumulating h along
     * the way. It then derives dayOffset and leapIndicator from the year's position between the
     * two entries. A year at or past the last entry leaves both fields at 0. leapIndicator ends up
     * between 0 and 4, because -1 is remapped to 4.
     */
    public final void computeLeapYear(int year) {
        int j, k, p, h;
        int[] m = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};
        int MAX = m.length - 1;
        dayOffset = 0;
        leapIndicator = 0;
        gregorianYear = year + 621;
        k = 1;
        p = m[0];
        h = -14;
        while (k <= MAX) {
            if (year < m[k]) {
                int jump = m[k] - p;
                int n = year - p;
                j = h + 8 * (n / 33) + ((n % 33) + 3) / 4;
                if ((jump % 33) == 4 && (jump - n) == 4)
                    j++;
                dayOffset = 20 + j - (gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150);
                if (jump - n < 6) {
                    n = n - jump + 33 * ((jump + 4) / 33);
                }
                int u = ((((n + 1) % 33) - 1) % 4);
                if (u == -1)
                    u = 4;

                leapIndicator = u;
                return;
            }
            j = m[k] - p;
            h = h + 8 * (j / 33) + ((j % 33) / 4);
            p = m[k];
            k++;
        }
    }
}
