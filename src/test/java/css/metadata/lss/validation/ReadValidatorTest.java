/*
 * Checks ReadValidator on a site opened with field overrides. A read derives the colour code from
 * the NAC and sets which fields are editable. It corrects an invalid time reference with a
 * warning, shows saved RMC values decoded, and warns about an invalid NAC. Output is printed as
 * one line per message and compared after trimming.
 */
package css.metadata.lss.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.metadata.DialogTest;

import org.junit.jupiter.api.Test;

class ReadValidatorTest extends DialogTest {

    /**
     * Each call reopens the site, so earlier overrides and edits do not carry over.
     */
    private boolean read(String... overrides) throws Exception {
        openSite(overrides);
        return new ReadValidator().validate(new Object[] { "read" });
    }

    @Test
    void aReadSetsTheColourCodeAndTheAutoCalculatedRxReadOnly() throws Exception {
        // The NAC F7E is hexadecimal: 15×256 + 7×16 + 14 = 3966.
        assertTrue(read("lss_site.brNAC=F7E"));
        assertEquals("3966", value("lss_site", "lssColorCode"));
        assertFalse(editable("br_channel", "br_channel_rx_freq_fld"));
        assertTrue(editable("br_channel", "br_autocalculate_freq_fld"));
    }

    @Test
    void anInvalidTimeReferenceIsCorrectedWithAWarning() throws Exception {
        // brFreqRefReq, lssTimeRef, hiddenBrTimeRefAct, the brTimeRefReq set then, or null when valid
        String[][] table = { { "9", "1", "2", null }, { "9", "1", "3", "2" }, { "4", "1", "3", null }, { "4", "1", "1", "2" },
                { "9", "2", "1", null }, { "9", "2", "3", "1" } };
        // Every row starts brTimeRefReq at 7, so a value still at 7 shows that the read left a
        // valid combination alone.
        for (String[] row : table) {
            read("br_configuration.brFreqRefReq=" + row[0], "br_configuration.lssTimeRef=" + row[1],
                    "br_configuration.hiddenBrTimeRefAct=" + row[2], "br_configuration.brTimeRefReq=7");
            String warning = row[3] == null ? "" : "WARNING: invalid_time_reference_value";
            assertEquals(warning, printed().trim(), String.join(",", row));
            assertEquals(row[3] == null ? "7" : row[3], value("br_configuration", "brTimeRefReq"), String.join(",", row));
            // On a correction the saved value becomes the actual reference, not the corrected one:
            // for row 9,1,3,2 the current value is 2 and the saved value is 3.
            assertEquals(row[3] == null ? "7" : row[2], field("br_configuration", "brTimeRefReq").get_saved_value());
        }
    }

    @Test
    void anRmcMasterOutsideUhfR1AndVhfEnablesTheRmcFieldsInsteadOfTheGain() throws Exception {
        // With the default Rx frequency, RMC master setting 3 unlocks the RMC fields and locks the
        // system gain.
        read("br_configuration.brRMCConfigSetting=3");
        assertTrue(editable("br_configuration", "brSiteRMCConfigSetting"));
        assertTrue(editable("br_configuration", "site_rmc_attenuation"));
        assertTrue(editable("br_configuration", "cabinet_rmc_attenuation"));
        assertFalse(editable("br_configuration", "system_gain"));
        // With Rx at 400.0125 MHz the same setting locks the RMC fields and unlocks the gain.
        read("br_configuration.brRMCConfigSetting=3", "br_channel.br_channel_rx_freq_fld=400.0125");
        assertFalse(editable("br_configuration", "brSiteRMCConfigSetting"));
        assertFalse(editable("br_configuration", "site_rmc_attenuation"));
        assertFalse(editable("br_configuration", "cabinet_rmc_attenuation"));
        assertTrue(editable("br_configuration", "system_gain"));
        // The enum list switches to id 1, while the stored value stays 3.
        assertEquals(1, field("br_configuration", "brRMCConfigSetting").get_enum_list_id());
        assertEquals("3", value("br_configuration", "brRMCConfigSetting"));
    }

    @Test
    void savedRmcValuesAreShownDecoded() throws Exception {
        // Traced cases: site attenuation 32 shows as Not Applicable, cabinet attenuation 12 shows
        // unchanged, and gain 131 shows as -3.
        read("br_configuration.brSiteRMCAttenuation=32", "br_configuration.brCabinetRMCAttenuation=12",
                "br_configuration.brRMCGain=131", "br_configuration.system_gain=0");
        assertEquals("Not Applicable", value("br_configuration", "site_rmc_attenuation"));
        assertEquals("12", value("br_configuration", "cabinet_rmc_attenuation"));
        assertEquals("-3", value("br_configuration", "system_gain"));
        // Gain 128 is shown as 128, not decoded like 131.
        read("br_configuration.brRMCGain=128", "br_configuration.system_gain=0");
        assertEquals("128", value("br_configuration", "system_gain"));
    }

    @Test
    void infrastructureInterface2EnablesTheEthernetTypeAndDisablesTheV24Clock() throws Exception {
        // Interface 2 unlocks the Ethernet type and locks the V.24 Tx clock; interface 1 unlocks
        // the clock again.
        read("br_configuration.lss_cs_infrastructure_interface=2");
        assertTrue(editable("br_configuration", "brStnCtrlBrdEthTypeReq"));
        assertFalse(editable("br_configuration", "lss_cs_v24_tx_clock"));
        read("br_configuration.lss_cs_infrastructure_interface=1");
        assertTrue(editable("br_configuration", "lss_cs_v24_tx_clock"));
    }

    @Test
    void anInvalidNacIsWarnedAbout() throws Exception {
        // The read still succeeds despite the warning. hiddenBrTimeRefAct=2 is set so that the NAC
        // warning is the only line expected.
        assertTrue(read("lss_site.brNAC=1000", "br_configuration.hiddenBrTimeRefAct=2"));
        assertEquals("WARNING: invalid_nac_value", printed().trim());
    }
}
