/*
 * Checks the result pair that DateAndTimeValid returns for dates in the form MM/dd/yyyy HH:mm:ss.
 * The pairs cover a valid value, null, each malformed part, an impossible date or time, and which
 * error wins when both occur.
 */
package css.metadata.lss.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class DateAndTimeValidTest {

    private static void assertResult(Boolean valid, String message, String value) {
        // The value doubles as the assertion message, so a failure names its case; messages must
        // match exactly, including their leading and trailing spaces.
        assertArrayEquals(new Object[] { valid, message }, new DateAndTimeValid().validate(null, null, value), value);
    }

    private static void assertInvalid(String message, String value) {
        assertResult(Boolean.FALSE, message, value);
    }

    @Test
    void aDateAndTimeOfTheRightFormIsValid() {
        assertResult(Boolean.TRUE, null, "02/28/2026 23:59:59");
    }

    @Test
    void aValueThatIsNotADateAndATimeIsRefused() {
        assertInvalid(" Invalid Value ", null);
        assertInvalid(" Invalid Format ", "02/28/2026");
        assertInvalid("Invalid Date Format ", "2026-02-28 10:00:00");
        assertInvalid("Invalid Time Format ", "02/28/2026 10:00");
    }

    @Test
    void aDateOrTimeThatDoesNotExistIsRefused() {
        assertInvalid("Enter a Valid Date", "02/29/2026 10:00:00");
        assertInvalid("Enter a Valid Time", "02/28/2026 24:00:00");
    }

    @Test
    void aFormatErrorIsReportedBeforeADateOrTimeThatDoesNotExist() {
        // The 30th of February does not exist, yet the one-digit hour's format error is the one
        // reported.
        assertInvalid("Invalid Time Format ", "02/30/2026 1:00:00");
        // The one-digit month and day fail the date format before the hour 24 is ever judged.
        assertInvalid("Invalid Date Format ", "2/3/2026 24:00:00");
    }
}
