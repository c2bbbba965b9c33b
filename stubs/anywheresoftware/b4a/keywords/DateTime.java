// Stand-in for the B4A runtime's DateTime keywords: the clock and date/time formats.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * The default here is HH:mm:ss; B4A's default TimeFormat is hh:mm a.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = new SimpleDateFormat(pattern);
    }

    public static String Date(long ticks) {
        return dateFormat.format(ticks);
    }

    public static String Time(long ticks) {
        return timeFormat.format(ticks);
    }
}
