/*
 * Checks BrRxFreqTrigger by calling its compute directly on the channel window with the RX field's
 * name and a new RX value. Each case then reads the br_configuration fields it changes:
 * brRMCConfigSetting's enum list id and value, system_gain, and whether the computations on
 * brRMCConfigSetting fire. Each test reopens the site, so every case starts from the file's
 * values.
 */
package css.metadata.common_br.validation_ivd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import css.metadata.DialogTest;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pnm.config.configwindow.XField;

class BrRxFreqTriggerTest extends DialogTest {

    /**
     * Fetched after openSite each time, so it is the field of the current windows.
     */
    private XField m_rmcConfig;

    @BeforeEach
    void open() throws Exception {
        openSite();
        m_rmcConfig = field("br_configuration", "brRMCConfigSetting");
    }

    /**
     * Fires the computation as the engine does when the RX field changes.
     */
    private void rxChangedTo(String rx) {
        Vector<String> fields = new Vector<String>();
        fields.add("br_channel_rx_freq_fld");
        fields.add(rx);
        // A fresh trigger is made for each change, so any state carried from one change to the
        // next lives in the fields, not in the trigger.
        new BrRxFreqTrigger().compute(fields, m_channel);
    }

    private void assertRmcConfig(int enumListId, String value) {
        assertEquals(enumListId, m_rmcConfig.get_enum_list_id());
        assertEquals(value, m_rmcConfig.get_current_value());
    }

    @Test
    void aUhfRxSwitchesToTheUhfVhfListKeepingAUhfVhfSetting() {
        rxChangedTo("450.0125");
        assertRmcConfig(1, "3");
    }

    @Test
    void aVhfRxFallsBackToSetting1FromANonUhfVhfSetting() {
        // Starts from setting 4, which is outside the UHF/VHF list, to show the fallback to 1.
        m_rmcConfig.set_current_value("4");
        rxChangedTo("154.0025");
        assertRmcConfig(1, "1");
    }

    @Test
    void an800RxOr0GivesList0And700GivesList3() {
        // List 1 is set first so the move to list 0 shows; the 700 band case starts from the list
        // 0 left by the 0 case.
        m_rmcConfig.set_enum_list_id(1);
        rxChangedTo("806.0125");
        assertRmcConfig(0, "1");
        m_rmcConfig.set_enum_list_id(1);
        rxChangedTo("0");
        assertRmcConfig(0, "1");
        rxChangedTo("792.00625");
        assertRmcConfig(3, "1");
    }

    @Test
    void aMoveAcrossTheUhfR2BoundaryRefiresTheRmcDependencies() {
        // 434.99 puts RX just below the boundary before the counter is attached, so only later
        // changes count: 435.0 crosses the boundary once, and 450.0 stays on the same side.
        m_rmcConfig.set_enum_list_id(1);
        rxChangedTo("434.99");
        int[] fired = { 0 };
        // The one-element array lets the lambda count calls, since a lambda cannot assign a
        // captured local.
        m_config.add_computation("brRMCConfigSetting", (fields, window) -> new Object[] { fired[0]++ }, "brRMCConfigSetting");
        rxChangedTo("435.0");
        assertEquals(1, fired[0]);
        rxChangedTo("450.0");
        assertEquals(1, fired[0]);
    }

    @Test
    void setting3MovingIntoUhfR1OrVhfSetsTheSystemGain() {
        m_rmcConfig.set_enum_list_id(1);
        rxChangedTo("154.0025");
        rxChangedTo("400.0");
        // Setting 3 moving into UHF R1 gives -3, and into VHF gives -1; once the gain is set by
        // hand to 5, a VHF to VHF change leaves it.
        assertEquals("-3", value("br_configuration", "system_gain"));
        rxChangedTo("154.0025");
        assertEquals("-1", value("br_configuration", "system_gain"));
        field("br_configuration", "system_gain").set_current_value("5");
        rxChangedTo("154.005");
        assertEquals("5", value("br_configuration", "system_gain"));
    }

    @Test
    void nothingChangesWhileTheWindowIsPopulating() {
        // With populating set by hand, the list stays 0 and the value stays the file's 3.
        m_channel.set_populating_window(1);
        rxChangedTo("450.0125");
        assertRmcConfig(0, "3");
    }
}
