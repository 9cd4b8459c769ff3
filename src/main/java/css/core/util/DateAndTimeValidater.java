package css.core.util;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates a date as MM/DD/YYYY and a time as 24-hour HH:MM:SS; each check returns 0 when valid
 * or one of the CssErrorCodes.
 */
public class DateAndTimeValidater implements CssErrorCodes {

    private static final CssLogger LOG = CssLogger.getCssLogger(DateAndTimeValidater.class);

    /**
     * Exactly two digits for month and day and four for the year, so "1/2/2020" is INVALID_FORMAT.
     */
    private static final Pattern DATE_FORMAT = Pattern.compile("(\\d{2})/(\\d{2})/(\\d{4})");
    private static final Pattern TIME_FORMAT = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})");

    /**
     * @return 0, INVALID_FORMAT when not MM/DD/YYYY, INVALID_DATE for a date that does not exist
     */
    public static int isValidDate(String date) {
        LOG.enter("isValidDate", new Object[] { date });
        int result = 0;
        // A null date throws NullPointerException from the matcher.
        Matcher matcher = DATE_FORMAT.matcher(date);
        if (!matcher.matches()) {
            result = INVALID_FORMAT;
        } else {
            try {
                // The groups are month, day, year, passed in year-month-day order. "02/30/2024"
                // and "13/01/2024" give INVALID_DATE, "02/29/2024" is valid.
                LocalDate.of(Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(1)),
                        Integer.parseInt(matcher.group(2)));
            } catch (DateTimeException e) {
                result = INVALID_DATE;
            }
        }
        LOG.exit("isValidDate", result);
        return result;
    }

    /**
     * @return 0, INVALID_FORMAT when not HH:MM:SS, INVALID_TIME for a time out of range
     */
    public static int isValidTime(String time) {
        LOG.enter("isValidTime", new Object[] { time });
        int result = 0;
        Matcher matcher = TIME_FORMAT.matcher(time);
        if (!matcher.matches()) {
            result = INVALID_FORMAT;
        } else {
            try {
                // LocalTime allows hours 0 to 23 and no leap second, so "24:00:00" and "23:59:60"
                // give INVALID_TIME.
                LocalTime.of(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                        Integer.parseInt(matcher.group(3)));
            } catch (DateTimeException e) {
                result = INVALID_TIME;
            }
        }
        LOG.exit("isValidTime", result);
        return result;
    }
}
