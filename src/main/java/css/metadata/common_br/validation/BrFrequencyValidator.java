/*
 * Checks a TX or RX frequency entered in the base radio channel window. The value is turned into
 * an int, sorted into a band by the checks of the BrConstants that a subclass returns from
 * getConstants(), and then tested against a channel step that depends on the band. Each check
 * returns a two-element array holding a Boolean verdict and a message, which is null when the
 * value is valid. TX checks also change the channel window's auto-calculate and RX fields: a valid
 * 800/700 MHz TX value enables auto calculation. A valid UHF/VHF TX value, or a TX value of 0,
 * sets auto calculation to DISABLED, disables that field and enables the RX field, whereas RX
 * checks change no fields.
 */
package css.metadata.common_br.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;

/**
 * This class contains the validation methods needed to validate TX and RX frequencies for the Base Radio.
 */
public abstract class BrFrequencyValidator implements FieldValidatorIfc, Constants, CssConstants {

    private static final CssLogger LOG = CssLogger.getCssLogger(BrFrequencyValidator.class);

    // error messages
    protected static final String FREQ_800_INVALID_VALUE = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5.00 kHz.";
    /**
     * This message mentions splinter frequencies because a VHF value is accepted if it is a
     * multiple of 3125 or 2500, or if it appears on the splinter list.
     */
    protected static final String FREQ_VHF_INVALID_VALUE = "Invalid Value, Please Enter A Value That Is Divisible By 3.125 or 2.50 kHz or A Splinter Frequency.\nSee Help Text For Splinter Frequencies.";
    /**
     * Has the same text as the 800 message. It is returned both for UHF step failures and for any
     * exception thrown while a value is converted or checked.
     */
    protected static final String FREQ_ALL_INVALID_VALUE = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5.00 kHz.";
    protected static final String FREQ_ALL_OUT_OF_RANGE = "Frequency Out of Range.";

    // frequency division
    protected static final int DIV_6250 = 6250;
    /**
     * Steps are in Hz: 6250 or 5000 for 800/700 and UHF, and 3125 or 2500 for VHF. A value passes
     * if it is a multiple of either step for its band.
     */
    protected static final int DIV_5000 = 5000;
    protected static final int DIV_3125 = 3125;
    protected static final int DIV_2500 = 2500;

    /**
     * @return the band constants used for the range checks
     */
    protected abstract BrConstants getConstants();

    /**
     * Method called by the framework to validate a field
     * 
     * @param windowRef
     *            Window Reference
     * @param fieldObj
     *            Field Object
     * @param value
     *            Field Value
     * @return Result of the validation
     */
    @Override
    public Object[] validate(Object windowRef, Object fieldObj, String value) {
        final String methodName = "validate";
        LOG.enter(methodName, new Object[] { windowRef, fieldObj, value });

        CSSUtilities.waitForWindowReady(windowRef.toString());
        // Both fields are looked up by the constant channel window name, not through windowRef, so
        // the side effects always land on the channel window's fields.
        XField auto_field = CSSUtilities.getField(BrConstants.BR_CHANNEL_WINDOW, BrConstants.AUTOCALC_FIELD);
        XField rx_field = CSSUtilities.getField(BrConstants.BR_CHANNEL_WINDOW, BrConstants.RX_FREQ_FIELD);

        // The cast sits outside any try block, so a fieldObj that is not an XField throws a
        // ClassCastException to the caller instead of producing a failed result.
        Object[] result = validateCommonFrequency(((XField) fieldObj).get_field_name(), auto_field, rx_field, value);
        LOG.exit("Exit validate(): result = " + result);

        return result;
    }

    /**
     * Validates a TX or RX frequency value according to the band it falls in.
     * 
     * @param fieldName
     *            name of the field being validated
     * @param auto_field
     *            auto calculate field
     * @param rx_field
     *            RX frequency field
     * @param value
     *            field value
     * @return result of the validation
     */
    protected Object[] validateCommonFrequency(String fieldName, XField auto_field, XField rx_field, String value) {
        final String methodName = "validateCommonFrequency";
        LOG.enter(methodName, new Object[] { fieldName, auto_field, rx_field, value });

        // Starts out valid with no message; each branch below either keeps this result, replaces
        // it, or marks it invalid.
        Object[] result = { Boolean.TRUE, null };

        // The field name decides which checks run; any name other than the TX or RX name falls
        // through to the final branch and is treated as valid.
        if (fieldName.equals(BrConstants.TX_FREQ_FIELD)) {
            try {
                // convert to int value
                final int frequency = ValidationUtilities.frequencyToInt(value);

                // The 800/700 ranges are tested first, so a value that falls in both a subclass's
                // 700/800 range and the UHF/VHF range is handled by the 800/700 rules.
                if (getConstants().isFreqIn800TxRange(frequency) || getConstants().isFreqIn700TxRange(frequency)) {
                    result = validate800700TxFreq(frequency, auto_field, rx_field);
                } else if (getConstants().isFreqInVHFTxRange(frequency) || getConstants().isFreqInUHFTxRange(frequency)) {
                    result = validateUhfVhfTxFreq(frequency, auto_field, rx_field);
                } else if (frequency == 0) {
                    // A TX value of 0 remains valid. Auto calculation is set to DISABLED and
                    // locked, and the RX field is opened for manual entry.
                    CSSUtilities.setFieldValue(auto_field, String.valueOf(BrConstants.DISABLED));
                    CSSUtilities.disableField(auto_field);
                    CSSUtilities.enableField(rx_field);
                } else {
                    // A non-zero value outside every band fails, for example 200000000, which lies
                    // between the VHF and UHF limits unless the subclass's 700/800 edges cover it.
                    result[0] = Boolean.FALSE;
                    result[1] = FREQ_ALL_OUT_OF_RANGE;
                }
            } catch (Exception e) {
                // The try block also wraps the field-changing calls, so any exception, whether
                // from the conversion or from those calls, yields this invalid-value result.
                result[0] = Boolean.FALSE;
                result[1] = FREQ_ALL_INVALID_VALUE;
            }
        } else if (fieldName.equals(BrConstants.RX_FREQ_FIELD)) {
            try {
                // convert to int value
                final int frequency = ValidationUtilities.frequencyToInt(value);

                if (getConstants().isFreqIn800RxRange(frequency) || getConstants().isFreqIn700RxRange(frequency)) {
                    result = validate800700RxFreq(frequency);
                } else if (getConstants().isFreqInVHFRxRange(frequency) || getConstants().isFreqInUHFRxRange(frequency)) {
                    result = validateUhfVhfRxFreq(frequency);
                } else if (frequency != 0) {
                    // An RX value of 0 passes without any field changes; only non-zero values
                    // outside every band fail.
                    result[0] = Boolean.FALSE;
                    result[1] = FREQ_ALL_OUT_OF_RANGE;
                }
            } catch (Exception e) {
                result[0] = Boolean.FALSE;
                result[1] = FREQ_ALL_INVALID_VALUE;
            }
        } else {
            // Fields with other names are left unchecked and reported as valid.
            LOG.exit("validate():  Never reached safety block");
            result[0] = Boolean.TRUE;
        }
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Validates an 800/700 MHz TX frequency and enables the auto calculate field when it is valid.
     */
    protected Object[] validate800700TxFreq(int freq, XField auto_field, XField rx_field) {
        final String methodName = "validate800700TxFreq";
        LOG.enter(methodName, new Object[] { Integer.valueOf(freq), auto_field, rx_field });

        Object[] result = { Boolean.TRUE, null };
        // 851012500 passes because 851012500 / 6250 = 136162 exactly, while 851001000 fails
        // because it leaves a remainder for both 6250 and 5000.
        if (freq % DIV_6250 == 0 || freq % DIV_5000 == 0) {
            // Only the field's enabled state changes; its value is left as it was, so the user
            // still decides whether auto calculation is on.
            CSSUtilities.enableField(auto_field);
        } else {
            result[0] = Boolean.FALSE;
            result[1] = FREQ_800_INVALID_VALUE;
        }

        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Validates an 800/700 MHz RX frequency.
     */
    protected Object[] validate800700RxFreq(int freq) {
        final String methodName = "validate800700RxFreq";
        LOG.enter(methodName);
        Object[] result = { Boolean.TRUE, null };

        if (!(freq % DIV_6250 == 0 || freq % DIV_5000 == 0)) {
            result[0] = Boolean.FALSE;
            result[1] = FREQ_800_INVALID_VALUE;
        }
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Validates a UHF/VHF TX frequency; when valid, auto calculation is turned off and the RX field enabled.
     */
    protected Object[] validateUhfVhfTxFreq(int freq, XField auto_field, XField rx_field) {
        final String methodName = "validateUhfVhfTxFreq";
        LOG.enter(methodName, new Object[] { Integer.valueOf(freq), auto_field, rx_field });

        Object[] result = { Boolean.TRUE, null };

        // VHF is tested before UHF, and since the default ranges do not overlap, at most one
        // branch runs. If neither matches, the result stays valid.
        if (getConstants().isFreqInVHFTxRange(freq)) {
            // A splinter value is accepted even when it is off-step; for example, 169172000 is a
            // multiple of neither 3125 nor 2500 but is on the list.
            if (freq % DIV_3125 == 0 || freq % DIV_2500 == 0 || getConstants().isSplinterFreq(freq)) {
                CSSUtilities.setFieldValue(auto_field, String.valueOf(BrConstants.DISABLED));
                CSSUtilities.disableField(auto_field);
                CSSUtilities.enableField(rx_field);
            } else {
                result[0] = Boolean.FALSE;
                result[1] = FREQ_VHF_INVALID_VALUE;
            }
        } else if (getConstants().isFreqInUHFTxRange(freq)) {
            if (freq % DIV_6250 == 0 || freq % DIV_5000 == 0) {
                // A valid UHF TX value has the same side effects as VHF: auto calculation is set
                // to DISABLED and locked, and the RX field is enabled.
                CSSUtilities.setFieldValue(auto_field, String.valueOf(BrConstants.DISABLED));
                CSSUtilities.disableField(auto_field);
                CSSUtilities.enableField(rx_field);
            } else {
                result[0] = Boolean.FALSE;
                result[1] = FREQ_ALL_INVALID_VALUE;
            }
        }
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Validates a UHF/VHF RX frequency.
     */
    protected Object[] validateUhfVhfRxFreq(int freq) {
        final String methodName = "validateUhfVhfRxFreq";
        LOG.enter(methodName);
        Object[] result = { Boolean.TRUE, null };
        // Uses the same step rules as the TX check, including the splinter exception for VHF, but
        // leaves every field untouched.
        if (getConstants().isFreqInVHFRxRange(freq)) {
            if (!(freq % DIV_3125 == 0 || freq % DIV_2500 == 0 || getConstants().isSplinterFreq(freq))) {
                result[0] = Boolean.FALSE;
                result[1] = FREQ_VHF_INVALID_VALUE;
            }
        } else if (getConstants().isFreqInUHFRxRange(freq)) {
            if (!(freq % DIV_6250 == 0 || freq % DIV_5000 == 0)) {
                result[0] = Boolean.FALSE;
                result[1] = FREQ_ALL_INVALID_VALUE;
            }
        }
        LOG.exit(methodName, result);
        return result;
    }

}
