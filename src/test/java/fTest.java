/*
 * Checks f.daysTillAndAge against birth dates built from the current date. A birthday today gives
 * 0 days and the full new age, and one that was yesterday counts to next year's birthday with one
 * year more.
 */
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/** The days till birthday and the age that f gives for the lines of the main list. */
public class fTest {

    private static String[] monthDateYear(Calendar calendar) {
        // US month names match f's abbreviations; splitting gives month, day and year in the order
        // daysTillAndAge takes them.
        return new SimpleDateFormat("MMM dd yyyy", Locale.US).format(calendar.getTime()).split(" ");
    }

    @Test
    public void birthdayTodayIsZeroDaysAwayAndBringsTheNewAge() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -40);
        String[] mdy = monthDateYear(birth);
        assertEquals("\n0d till40", new f().daysTillAndAge(mdy[0], mdy[1], mdy[2]));
    }

    @Test
    public void birthdayPassedThisYearCountsToNextYearsBirthday() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar next = (Calendar) yesterday.clone();
        next.add(Calendar.YEAR, 1);
        // One calendar year measured from yesterday, rounded over daylight saving shifts, minus
        // the day already passed: 365 days give 364.
        long days = Math.round((next.getTimeInMillis() - yesterday.getTimeInMillis()) / 86400000.0) - 1;
        Calendar birth = (Calendar) yesterday.clone();
        birth.add(Calendar.YEAR, -25);
        String[] mdy = monthDateYear(birth);
        assertEquals("\n" + days + "d till26", new f().daysTillAndAge(mdy[0], mdy[1], mdy[2]));
    }
}
