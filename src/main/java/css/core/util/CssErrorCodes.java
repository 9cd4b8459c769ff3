package css.core.util;

/**
 * Error codes returned by the program's validation utilities.
 */
public interface CssErrorCodes {

    /** A date that does not exist */
    public static final int INVALID_DATE = -57;

    /** A time out of range */
    public static final int INVALID_TIME = -58;

    /** A value not of the expected form */
    public static final int INVALID_FORMAT = -63;
}
