/*
 * formatDate cuts a date of birth out of Date.toString() text into the stored layout.
 * daysTillAndAge takes that layout's month abbreviation, day and year, puts the birthday into the
 * current year at midnight and compares it with today's midnight.
 */
import java.util.Calendar;

/**
 * Date helper: turns a date of birth into the "dd Mon yyyy" layout of the records and gives the
 * days till the next birthday and the age reached on it.
 */
public class f {

    /**
     * Each abbreviation takes three characters, so indexOf divided by 3 gives the Calendar month:
     * Mar sits at 6, giving 2, while an unknown name gives -1 / 3 = 0, which is January.
     */
    private static final String MONTHS = "JanFebMarAprMayJunJulAugSepOctNovDec";
    static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * @param date the text of Date.toString(), such as "Tue Mar 05 00:00:00 UTC 1990"
     * @return the date as "dd Mon yyyy", such as "05 Mar 1990"
     */
    public static String formatDate(String date) {
        // Fixed positions of the Date.toString() layout: text shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        return date.substring(8, 10) + " " + date.substring(4, 7) + " "
                + date.substring(date.lastIndexOf(' ') + 1);
    }

    /**
     * @return a newline, the days from today to the next birthday (0 when it is today), "d till"
     *         and the age reached on that birthday, such as "\n80d till37"
     */
    public String daysTillAndAge(String month, String date, String year) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Copied from today, so the next birthday is at midnight too.
        Calendar next = Calendar.getInstance();
        next.setTime(today.getTime());
        next.set(Calendar.MONTH, MONTHS.indexOf(month) / 3);
        next.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
        // Only a birthday strictly before today moves to next year, so a birthday today stays at 0
        // days.
        if (next.getTime().getTime() < today.getTime().getTime()) {
            next.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1);
        }
        // Rounded to whole days, so a daylight saving change in between does not lose one.
        long days = (next.getTime().getTime() - today.getTime().getTime() + DAY / 2) / DAY;
        // The age is reached on the next birthday, so its year counts: a birth year of 1990 with
        // the next birthday falling in 2027 gives 37.
        int age = next.get(Calendar.YEAR) - Integer.parseInt(year);
        return "\n" + days + "d till" + age;
    }
}
