/*
 * Checks IvdFrequencyValidator on the TX and RX fields, and ValidationUtilities.frequencyToInt.
 * validate returns a pair: TRUE with a null message, or FALSE with the message shown. The tests
 * compare whole arrays, so both parts must match. A valid TX also changes the channel window, so
 * the cases read back whether the auto-calculate field and RX can be edited, and the
 * auto-calculate value.
 */
package css.metadata.common_br.validation_ivd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.metadata.DialogTest;
import css.metadata.common.validation.ValidationUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IvdFrequencyValidatorTest extends DialogTest {

    /**
     * The message for the 800, 700 and UHF bands, also returned for text that is not a number.
     */
    private static final String STEP_6250_5000 = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5.00 kHz.";
    /**
     * The VHF message, which spans two lines.
     */
    private static final String STEP_VHF = "Invalid Value, Please Enter A Value That Is Divisible By 3.125 or 2.50 kHz or A Splinter Frequency.\nSee Help Text For Splinter Frequencies.";

    @BeforeEach
    void open() throws Exception {
        openSite();
    }

    private Object[] tx(String value) {
        return new IvdFrequencyValidator().validate(m_channel, field("br_channel", "br_channel_tx_freq_fld"), value);
    }

    private Object[] rx(String value) {
        return new IvdFrequencyValidator().validate(m_channel, field("br_channel", "br_channel_rx_freq_fld"), value);
    }

    private static Object[] invalid(String message) {
        return new Object[] { Boolean.FALSE, message };
    }

    private static final Object[] VALID = { Boolean.TRUE, null };

    @Test
    void an800TxOnA6250HzStepIsValidAndEnablesAutoCalculation() {
        // "0" first leaves auto-calculation not editable, so the change made by the next TX shows.
        tx("0");
        assertFalse(editable("br_channel", "br_autocalculate_freq_fld"));
        // 851.00625 MHz is 851006250 Hz, which is 136161 steps of 6250 Hz.
        assertArrayEquals(VALID, tx("851.00625"));
        assertTrue(editable("br_channel", "br_autocalculate_freq_fld"));
    }

    @Test
    void eightHundredSevenHundredAndUhfTakeOnly6250Or5000HzSteps() {
        // 851.0071 MHz is 851007100 Hz, a multiple of neither 6250 nor 5000; 762.01 MHz is 152402
        // steps of 5000 Hz.
        assertArrayEquals(invalid(STEP_6250_5000), tx("851.0071"));
        assertArrayEquals(VALID, tx("762.01"));
        assertArrayEquals(invalid(STEP_6250_5000), rx("806.0071"));
        assertArrayEquals(VALID, rx("792.00625"));
        assertArrayEquals(invalid(STEP_6250_5000), tx("450.0071"));
        assertArrayEquals(invalid(STEP_6250_5000), rx("450.0071"));
        // 450.005 MHz is 90001 steps of 5000 Hz.
        assertArrayEquals(VALID, rx("450.005"));
    }

    @Test
    void aValidUhfOrVhfTxOr0TurnsAutoCalculationOffAndRxEditable() throws Exception {
        for (String value : new String[] { "450.00625", "154.0025", "0" }) {
            // The site is reopened each round so one value's effects do not carry to the next, and
            // RX is made read-only first so the change back to editable shows; the value is passed
            // as the assertion message to name the failing round.
            openSite();
            disable("br_channel", "br_channel_rx_freq_fld");
            assertArrayEquals(VALID, tx(value));
            assertEquals("2", value("br_channel", "br_autocalculate_freq_fld"), value);
            assertFalse(editable("br_channel", "br_autocalculate_freq_fld"), value);
            assertTrue(editable("br_channel", "br_channel_rx_freq_fld"), value);
        }
    }

    @Test
    void vhfTakes3125Or2500HzStepsOrASplinterFrequency() {
        // 154.003125 MHz is 49281 steps of 3125 Hz, and 154.0025 MHz is 61601 steps of 2500 Hz;
        // 154.37125 and 173.4357 MHz fit neither step and pass as splinter frequencies, while
        // 154.0001 fits none.
        assertArrayEquals(VALID, tx("154.003125"));
        assertArrayEquals(VALID, tx("154.0025"));
        assertArrayEquals(VALID, tx("154.37125"));
        assertArrayEquals(invalid(STEP_VHF), tx("154.0001"));
        assertArrayEquals(VALID, rx("173.4357"));
        assertArrayEquals(invalid(STEP_VHF), rx("154.0001"));
    }

    @Test
    void outOfRangeAndNotANumberAreRefused() {
        // 900 for TX and 600 for RX are out of range, while RX 0 passes; text and a tenth of a Hz
        // come back with the step message rather than an exception.
        assertArrayEquals(invalid("Frequency Out of Range."), tx("900"));
        assertArrayEquals(invalid("Frequency Out of Range."), rx("600"));
        assertArrayEquals(VALID, rx("0"));
        assertArrayEquals(invalid(STEP_6250_5000), tx("abc"));
        assertArrayEquals(invalid(STEP_6250_5000), rx("851.0000001"));
    }

    @Test
    void frequencyToIntIsExactAndRefusesText() {
        // movePointRight(6) turns MHz into Hz exactly.
        assertEquals(851006250, ValidationUtilities.frequencyToInt("851.00625"));
        assertEquals(0, ValidationUtilities.frequencyToInt("0"));
        // "851 MHz" is not a BigDecimal number.
        assertThrows(NumberFormatException.class, () -> ValidationUtilities.frequencyToInt("851 MHz"));
        // 851.0000001 MHz leaves a tenth of a Hz, which intValueExact refuses.
        assertThrows(ArithmeticException.class, () -> ValidationUtilities.frequencyToInt("851.0000001"));
        // 3000 MHz is 3,000,000,000 Hz, past Integer.MAX_VALUE of 2,147,483,647, so intValueExact
        // throws.
        assertThrows(ArithmeticException.class, () -> ValidationUtilities.frequencyToInt("3000"));
    }
}
