/*
 * Checks LssWriteValidator on a site opened with field overrides. Each test starts with a device
 * whose Tx power and Tx/Rx frequency limits come from a properties file named by
 * css.device.values. A write reads those limits and refuses an out-of-range site with an error
 * that shows them. Save and save as pass without the device. An unreachable device refuses the
 * write.
 */
package css.metadata.lss.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.metadata.DialogTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LssWriteValidatorTest extends DialogTest {

    @TempDir
    Path m_dir;

    @BeforeEach
    void device() throws Exception {
        // Power limits are in watts and frequencies in Hz, so 851000000 is shown as 851 MHz in the
        // messages.
        Path device = Files.writeString(m_dir.resolve("device.properties"), "lss_Tx_PwrOut_Min=10\nlss_Tx_PwrOut_Max=100\n"
                + "brExciterTxMinFreq=851000000\nbrExciterTxMaxFreq=870000000\nbrReceiverRxMinFreq=806000000\nbrReceiverRxMaxFreq=825000000\n");
        System.setProperty("css.device.values", device.toString());
    }

    @AfterEach
    void noDevice() {
        // Cleared after each test, so a later test that leaves it unset sees an unreachable
        // device.
        System.clearProperty("css.device.values");
    }

    /**
     * Overrides take the form window.field=value; the action decides whether the device is
     * consulted.
     */
    private boolean write(String action, String... overrides) throws Exception {
        openSite(overrides);
        return new LssWriteValidator().validate(new Object[] { action });
    }

    @Test
    void aSiteWithinTheDeviceLimitsIsWritten() throws Exception {
        assertTrue(write("write", "br_configuration.brTimeRefReq=2"));
        // A successful write copies the requested time reference, 2, into the saved value of
        // hiddenBrTimeRefAct.
        assertEquals("2", field("br_configuration", "hiddenBrTimeRefAct").get_saved_value());
        assertFalse(editable("br_channel", "br_channel_rx_freq_fld"));
        assertEquals("", printed());
    }

    @Test
    void saveAndSaveAsSkipTheDevice() throws Exception {
        // With no device at all and power 500 above the limit of 100, both actions still succeed,
        // so neither one reads the device.
        System.clearProperty("css.device.values");
        assertTrue(write("save", "br_configuration.hwconfig_txPowerOut=500"));
        assertTrue(write("save as", "br_configuration.hwconfig_txPowerOut=500"));
        assertEquals("", printed());
    }

    @Test
    void powerOutsideTheDeviceLimitsIsRefusedWithTheLimits() throws Exception {
        // 101 W is one above the maximum of 100.
        assertFalse(write("write", "br_configuration.hwconfig_txPowerOut=101"));
        assertEquals("ERROR: Tx Power Out value is not in range of the device minimum 10 (Watts) and maximum 100 (Watts).",
                printed().trim());
        // The limits read from the device are also written into the window's fields.
        assertEquals("10", value("br_configuration", "lss_Tx_PwrOut_Min"));
        assertEquals("100", value("br_configuration", "lss_Tx_PwrOut_Max"));
        // 9 W is below the minimum of 10; battery backup power is held to the same Tx power
        // limits.
        assertFalse(write("write", "br_configuration.lssPwrSupplyTxPwrLvlBattBck=9"));
        assertEquals("ERROR: Tx Power Level Battery Backup value is not in range of the device minimum 10 (Watts) and maximum 100 (Watts).",
                printed().trim());
        assertEquals("100", value("br_configuration", "lss_Tx_PwrOut_Max"));
    }

    @Test
    void frequenciesOutsideTheDeviceLimitsAreRefusedWithTheLimits() throws Exception {
        // 870.00625 MHz is 870006250 Hz, which is 6250 Hz above the maximum of 870000000.
        assertFalse(write("write", "br_channel.br_channel_tx_freq_fld=870.00625"));
        assertEquals("ERROR: Tx Frequency value is not in range of the device minimum 851 (MHz) and maximum 870 (MHz).", printed().trim());
        assertEquals("851", value("br_channel", "brExciterTxMinFreq"));
        assertEquals("870", value("br_channel", "brExciterTxMaxFreq"));
        // 805.99375 MHz is 805993750 Hz, which is 6250 Hz below the minimum of 806000000.
        assertFalse(write("write", "br_channel.br_channel_rx_freq_fld=805.99375"));
        assertEquals("ERROR: Rx Frequency value is not in range of the device minimum 806 (MHz) and maximum 825 (MHz).", printed().trim());
        assertEquals("806", value("br_channel", "brReceiverRxMinFreq"));
        assertEquals("825", value("br_channel", "brReceiverRxMaxFreq"));
    }

    @Test
    void aDeviceThatIsNotReachableRefusesTheWrite() throws Exception {
        System.clearProperty("css.device.values");
        // The IOException for the unreachable device ends up as a generic error and a refused
        // write.
        assertFalse(write("write"));
        assertEquals("ERROR: Exception error found!", printed().trim());
    }
}
