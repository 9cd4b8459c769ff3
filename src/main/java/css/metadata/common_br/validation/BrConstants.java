/*
 * Holds the base radio's window, field and option names as shared static constants, together with
 * per-instance frequency band limits in Hz and the checks that test a frequency against them. Each
 * range check is inclusive at both ends and tests either TX or RX for one of the VHF, UHF, 700 MHz
 * or 800 MHz bands. The 700/800 checks read their limits only through protected getters, while the
 * UHF/VHF limits are protected fields. A subclass can therefore supply band edges by overriding
 * the getters or reassigning the fields. The auto-calculate and validator classes reach an
 * instance through their abstract getConstants().
 */
package css.metadata.common_br.validation;

import css.core.util.CssLogger;

/**
 * Static constants are shared by every user of the class, but the band limits are instance fields,
 * so each instance, including one of a subclass, carries its own copy.
 */
public class BrConstants {

    /**
     * One shared logger records the entry and exit of every check method, including the frequency
     * passed in and the boolean returned.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(BrConstants.class);

    // Names for field class name attributes
    public static final String SIMULCAST_OPERATION_FIELD = "convBRSimulcastOpt";
    /**
     * The auto-calculate computation matches this name case-insensitively against the name/value
     * pairs it receives, while the validator uses it to look the field up in BR_CHANNEL_WINDOW.
     */
    public static final String AUTOCALC_FIELD = "br_autocalculate_freq_fld";
    /**
     * The validator compares TX_FREQ_FIELD and RX_FREQ_FIELD with case-sensitive equals, so a
     * field whose name differs only in case is neither checked nor rejected.
     */
    public static final String TX_FREQ_FIELD = "br_channel_tx_freq_fld";
    public static final String RX_FREQ_FIELD = "br_channel_rx_freq_fld";
    public static final String BR_FREQ_REFERENCE_FIELD = "brFreqRefReq";
    public static final String BR_TIME_REFERENCE_FIELD = "brTimeRefReq";
    public static final String BR_TIME_REFERENCE_ACT_FIELD = "hiddenBrTimeRefAct";
    public static final int BR_FREQ_REF_INTEGRATED_REF_AB = 9;
    public static final int BR_FREQ_REF_EXT_5_BACK_PANEL = 3;
    public static final int BR_FREQ_REF_EXT_10_BACK_PANEL = 4;
    public static final int BR_TIME_REF_COMBINED_WITH_FREQ_REF = 2;
    public static final int BR_TIME_REF_INDEPENDENT_FROM_FREQ_REF = 3;
    public static final int BR_TIME_REF_NONE = 1;
    public static final String TX_MODULATION_TYPE_LSM = "1";
    public static final String TX_POWER_LSM_VALUE = "50";
    public static final String TX_MODULATION_TYPE_LSM_WORN = "lsm_modulation_warning";

    public static final String CONVBR_HWCONFIG_TXPOWEROUT = "hwconfig_txPowerOut";
    /**
     * This constant has the same string as CONVBR_HWCONFIG_TXPOWEROUT, so a lookup through either
     * constant reaches the same field.
     */
    public static final String LSS_HWCONFIG_TXPOWEROUT = "hwconfig_txPowerOut";
    public static final String ISR_HWCONFIG_TXPOWEROUT = "brPwrAmpTxPwrOutReq";

    public static final String CONVBR_BATTERY_BACKUP = "convbrPwrSupplyTxPwrLvlBattBck";
    public static final String LSS_BATTERY_BACKUP = "lssPwrSupplyTxPwrLvlBattBck";
    public static final String ISR_BATTERY_BACKUP = "brPwrAmpTxPwrLvlBattBck";

    public static final String CONVBR_TX_MODULATION_TYPE = "convbr_channel_tx_modulation_type";
    public static final String LSS_TX_MODULATION_TYPE = "lss_channel_tx_modulation_type";
    public static final String ISR_TX_MODULATION_TYPE = "isrExciterTxModType";

    public static final String SYSTEM_GAIN_FIELD = "system_gain";
    public static final String BR_RMC_GAIN_FIELD = "brRMCGain";
    public static final int RMC_SYSTEM_GAIN_THRESHOLD = 128;
    public static final String BR_RMC_CONFIG_FIELD = "brRMCConfigSetting";
    public static final String BR_SITE_RMC_CONFIG_FIELD = "brSiteRMCConfigSetting";
    public static final String SITE_RMC_ATTENUATION_FIELD = "site_rmc_attenuation";
    public static final String CABINET_RMC_ATTENUATION_FIELD = "cabinet_rmc_attenuation";
    public static final String BR_SITE_RMC_ATTENUATIONN_FIELD = "brSiteRMCAttenuation";
    public static final String BR_CABINET_RMC_ATTENUATION_FIELD = "brCabinetRMCAttenuation";
    public static final String XCVR_ELEC_ATTEN_FIELD = "brXcvrElecAtten";
    public static final String BR_CABINET_RMC_CONFIG_FIELD = "brCabinetRMCConfigSetting";
    public static final String BR_RF_THRESHOLD_FIELD = "display_RFThre";

    // RMC configuration values
    public static final int RMC_BASE_RADIO_STANDALONE = 1;
    public static final int RMC_EXPANDABLE_SITE_SUBSYSTEM = 3;
    public static final int RMC_EMULATES_STR_3000 = 4;
    public static final int RMC_EMULATES_QUANTAR = 5;

    // RMC configuration enum ids
    public static final String RMC_CONFIG_ENUM_ID_800_MHZ     = "0";
    public static final String RMC_CONFIG_ENUM_ID_UHF_VHF     = "1";
    public static final String RMC_CONFIG_ENUM_ID_700_MHZ     = "3";
    /**
     * Evaluates to "1", the string form of RMC_BASE_RADIO_STANDALONE, so it stays equal to that
     * code if the code is changed.
     */
    public static final String RMC_CONFIG_ENUM_VALUE_UHF_VHF  = Integer.toString(RMC_BASE_RADIO_STANDALONE);


    public static final String INSTALLED = "1";
    public static final String NOT_INSTALLED = "2";
    public static final String PASS_THRU_INSTALLED = "3";
    public static final String RMC_ATTENUATION_NOT_APPLICABLE_VALUE = "32";
    public static final String RMC_NOT_APPLICABLE_STRING = "Not Applicable";

    /**
     * These private fields have no initializer and are never assigned in this class, so they keep
     * Java's default of 0. The 700/800 checks read them only through the getters, so unless a
     * subclass overrides those getters, both ends of each range are 0 and only a frequency of 0
     * tests as in range.
     */
    private int MIN_800_TX_RANGE;
    private int MAX_800_TX_RANGE;

    private int MIN_700_TX_RANGE;
    private int MAX_700_TX_RANGE;

    // UHF and VHF tx frequency range values
    protected int MIN_UHF_TX_RANGE = 380000000;
    /**
     * UHF spans 380000000 to 524000000 and VHF spans 132000000 to 174000000, both inclusive. The
     * two ranges do not overlap, so a frequency falls into at most one of them. These are
     * non-final protected fields, so a subclass may reassign them.
     */
    protected int MAX_UHF_TX_RANGE = 524000000;
    protected int MIN_VHF_TX_RANGE = 132000000;
    protected int MAX_VHF_TX_RANGE = 174000000;

    /**
     * Like the TX limits above, the 800 and 700 RX limits default to 0 and are read only through
     * the protected getters.
     */
    private int MIN_800_RX_RANGE;
    private int MAX_800_RX_RANGE;

    private int MIN_700_RX_RANGE;
    private int MAX_700_RX_RANGE;

    // UHF and VHF rx frequency range values
    protected int MIN_UHF_RX_RANGE = 380000000;
    /**
     * These RX limits equal the TX limits, so any value that passes the UHF or VHF TX check also
     * passes the matching RX check.
     */
    protected int MAX_UHF_RX_RANGE = 524000000;
    protected int MIN_VHF_RX_RANGE = 132000000;
    protected int MAX_VHF_RX_RANGE = 174000000;

    // UHF Duplex rx frequency ranges
    protected int MIN_UHF_RX_R1_RANGE = MIN_UHF_RX_RANGE;
    /**
     * The UHF RX band is split into two adjacent parts with no gap or overlap, so each UHF RX
     * value lies in exactly one of them. For example, 434999999 falls in R1 and 435000000 falls in
     * R2. The minimum of R1 and the maximum of R2 are copied from the UHF RX limits during field
     * initialization, so reassigning those limits later does not change R1 or R2.
     */
    protected int MAX_UHF_RX_R1_RANGE = 434999999;
    protected int MIN_UHF_RX_R2_RANGE = 435000000;
    protected int MAX_UHF_RX_R2_RANGE = MAX_UHF_RX_RANGE;

    // standard enabled/disabled
    public static final int DISABLED = 2;
    /**
     * The auto-calculate computation treats any value other than DISABLED (2) as enabled. The
     * validator writes String.valueOf(DISABLED), which is "2", into the auto-calculate field.
     */
    public static final int ENABLED = 1;

    // splinter frequencies for UHF and VHF
    private static final int[] SPLINTER_FREQUENCIES = { 154371250, 154463750, 154471250, 154478750, 169172000, 169807000, 173203750,
            173396250, 173435700 };

    /**
     * Both the auto-calculate computation and the validator look up the TX, RX and auto-calculate
     * fields in this window by name.
     */
    public static final String BR_CHANNEL_WINDOW = "br_channel";
    public static final String BR_CONFIG_WINDOW = "br_configuration";

    // br_configuration attributes
    public static final String BR_SYSTEM_ID = "brSystemID";
    public static final String BR_SITE_SYSTEM_ID = "site_brSystemID";
    public static final String BR_ACI_REQUESTED = "brAciRequested";
    public static final String BR_NAC = "brNAC";

    /**
     * Both ends are included: 132000000 and 174000000 are in range, while 174000001 is not.
     */
    public boolean isFreqInVHFTxRange(int freq) {
        final String methodName = "isFreqInVHFTxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_VHF_TX_RANGE <= freq) && (freq <= MAX_VHF_TX_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqInVHFRxRange(int freq) {
        final String methodName = "isFreqInVHFRxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_VHF_RX_RANGE <= freq) && (freq <= MAX_VHF_RX_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqInUHFTxRange(int freq) {
        final String methodName = "isFreqInUHFTxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_UHF_TX_RANGE <= freq) && (freq <= MAX_UHF_TX_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqInUHFRxRange(int freq) {
        final String methodName = "isFreqInUHFRxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_UHF_RX_RANGE <= freq) && (freq <= MAX_UHF_RX_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Returns true only for the lower part of the UHF RX band, 380000000 to 434999999 with the
     * default limits.
     */
    public boolean isFreqInUHFRxR1Range(int freq) {
        final String methodName = "isFreqInUHFRxR1Range";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_UHF_RX_R1_RANGE <= freq) && (freq <= MAX_UHF_RX_R1_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqInUHFRxR2Range(int freq) {
        final String methodName = "isFreqInUHFRxR2Range";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (MIN_UHF_RX_R2_RANGE <= freq) && (freq <= MAX_UHF_RX_R2_RANGE);
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Reads its limits through the getters rather than the fields, so a subclass that overrides
     * getMin800TxRange or getMax800TxRange changes what this check accepts.
     */
    public boolean isFreqIn800TxRange(int freq) {
        final String methodName = "isFreqIn800TxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (getMin800TxRange() <= freq) && (freq <= getMax800TxRange());
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqIn800RxRange(int freq) {
        final String methodName = "isFreqIn800RxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (getMin800RxRange() <= freq) && (freq <= getMax800RxRange());
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqIn700TxRange(int freq) {
        final String methodName = "isFreqIn700TxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (getMin700TxRange() <= freq) && (freq <= getMax700TxRange());
        LOG.exit(methodName, result);
        return result;
    }

    public boolean isFreqIn700RxRange(int freq) {
        final String methodName = "isFreqIn700RxRange";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = (getMin700RxRange() <= freq) && (freq <= getMax700RxRange());
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * Scans the nine listed values in a linear search and requires exact equality, with no
     * tolerance, so a value 1 Hz away from a listed frequency is not a splinter. The validator
     * uses this as an exception to the VHF step rule.
     */
    public boolean isSplinterFreq(int freq) {
        final String methodName = "isSplinterFreq";
        LOG.enter(methodName, new Object[] { new Integer(freq) });
        boolean result = false;
        for (int i = 0; i < SPLINTER_FREQUENCIES.length; i++) {
            if (SPLINTER_FREQUENCIES[i] == freq) {
                result = true;
                break;
            }
        }
        LOG.exit(methodName, result);
        return result;
    }

    /**
     * These protected getters are the only route by which the 700/800 checks read their limits,
     * which makes them the override points for subclasses.
     */
    protected int getMin800TxRange() {
        return MIN_800_TX_RANGE;
    }

    protected int getMax800TxRange() {
        return MAX_800_TX_RANGE;
    }

    protected int getMin700TxRange() {
        return MIN_700_TX_RANGE;
    }

    protected int getMax700TxRange() {
        return MAX_700_TX_RANGE;
    }

    protected int getMin800RxRange() {
        return MIN_800_RX_RANGE;
    }

    protected int getMax800RxRange() {
        return MAX_800_RX_RANGE;
    }

    protected int getMin700RxRange() {
        return MIN_700_RX_RANGE;
    }

    protected int getMax700RxRange() {
        return MAX_700_RX_RANGE;
    }

}
