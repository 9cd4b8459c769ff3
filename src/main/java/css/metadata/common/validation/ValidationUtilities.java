package css.metadata.common.validation;

import css.core.util.CssLogger;

import java.math.BigDecimal;

/**
 * Conversions shared by the metadata validators.
 */
public class ValidationUtilities {

    private static final CssLogger LOG = CssLogger.getCssLogger(ValidationUtilities.class);

    /**
     * Converts a frequency in MHz text to Hz, exactly; 851.00625 gives 851006250.
     * 
     * @throws NumberFormatException
     *             when the value is not a number
     * @throws ArithmeticException
     *             for a fraction of a Hz or a value past int
     */
    public static int frequencyToInt(String frequency) {
        LOG.enter("frequencyToInt", new Object[] { frequency });
        // 851.00625 MHz moves to 851006250 Hz. 851.0000001 leaves 0.1 Hz, and 3000 gives
        // 3000000000, past 2147483647; both throw ArithmeticException.
        int result = new BigDecimal(frequency).movePointRight(6).intValueExact();
        LOG.exit("frequencyToInt", result);
        return result;
    }
}
