package css.metadata.lss.validation;

/**
 * This is a constant class consolidating the constants used by the
 * LSS validation classes.
 */
public class LssConstants{
	
	/** Windows which LSS is interested in */
	public static final String LSS_SITE_WINDOW = "lss_site";
	
	/** Infrastructure interface field */
	public static final String LSS_INFRA_INTERFACE_FIELD = "lss_cs_infrastructure_interface";
	
	/** Ethernet type field */
	public static final String LSS_ETHERNET_TYPE_FIELD = "brStnCtrlBrdEthTypeReq";
	
	/** Value specifying GCM8000 type board.*/
	public static final String GCM8000 = "2";
	/** Value specifying ethernet.*/
	public static final String ETHERNET = "2";
	/** Monitor Clock field*/
	public static final String LSS_TRANSMIT_CLOCK_FIELD = "lss_cs_v24_tx_clock";
	
	/**Field used for getting minimum value for transmit frequency*/
	public static final String LSS_TX_FREQ_MIN = "brExciterTxMinFreq"; 
	/**Field used for getting maximum value for transmit frequency*/
	public static final String LSS_TX_FREQ_MAX = "brExciterTxMaxFreq";
	/**Field used for getting minimum value for receive frequency*/
	public static final String LSS_RX_FREQ_MIN = "brReceiverRxMinFreq";
	/**Field used for getting maximum value for receive frequency*/
	public static final String LSS_RX_FREQ_MAX = "brReceiverRxMaxFreq";

	/** Field used for getting minimum value for transmit power output*/
	public static final String LSS_TX_PWROUT_MIN = "lss_Tx_PwrOut_Min";
	/** Field used for getting maximum value for transmit power output*/
	public static final String LSS_TX_PWROUT_MAX = "lss_Tx_PwrOut_Max";
	/** Site->Config Software*/
	public static final String LSS_HWCONFIG_TXPOWEROUT = "hwconfig_txPowerOut";
	/** Site->Config Software*/
	public static final String LSS_BATTERY_BACKUP = "lssPwrSupplyTxPwrLvlBattBck";
	/** RMC config setting field*/
	public static final String BR_RMC_CONFIG_FIELD 			= "brRMCConfigSetting";

	/** Site RMC config setting field*/
	public static final String BR_SITE_RMC_CONFIG_FIELD 		= "brSiteRMCConfigSetting";

	/** Cabinet RMC config setting field*/
	public static final String BR_CABINET_RMC_CONFIG_FIELD 	= "brCabinetRMCConfigSetting";
	
	/** field name*/
	public static final String SITE_RMC_ATTENUATION_FIELD 	= "site_rmc_attenuation";
	
	/** field name*/
	public static final String CABINET_RMC_ATTENUATION_FIELD 	= "cabinet_rmc_attenuation";
	
	/** field name*/
	public static final String BR_SITE_RMC_ATTENUATIONN_FIELD 	= "brSiteRMCAttenuation";
	
	/** field name*/
	public static final String BR_CABINET_RMC_ATTENUATION_FIELD 	= "brCabinetRMCAttenuation";
	
	/** field name*/
	public static final String SYSTEM_GAIN_FIELD 			= "system_gain";
	
	/** field name*/
	public static final String BR_RMC_GAIN_FIELD 			= "brRMCGain";
	
	/** field name*/
	public static final String XCVR_ELEC_ATTEN_FIELD 			= "brXcvrElecAtten";

	// color code field
	public static final String LSS_COLOR_CODE = "lssColorCode";

    /**
     * RMC config setting enumerated value
     */
    public static final int RMC_BASE_RADIO_STANDALONE = 1;
    
    /**
     * RMC config setting enumerated value
     */
    public static final int RMC_EXPANDABLE_SITE_SUBSYSTEM = 3;

    /**
     * RMC config setting enumerated value
     */
    public static final int RMC_EMULATES_STR_3000 = 4;
    
    
    
    /**RMC Config setting. Actual enum values of integer value.*/
    public static final int RMC_EMULATES_QUANTAR = 5;
    
    /** enum list id for non UHF/VHF */
    public static final String RMC_CONFIG_ENUM_ID_NON_UHF_VHF = "0";
    
    /** enum list id for UHF/VHF */
    public static final String RMC_CONFIG_ENUM_ID_UHF_VHF = "1";
    
    /** enum value for UHF/VHF */
    public static final String RMC_CONFIG_ENUM_VALUE_UHF_VHF = Integer.toString(1);
    
    /**
     * enumerated value
     */
    public static final String INSTALLED = "1";
    
    /**
     * enumerated value
     */
    public static final String NOT_INSTALLED = "2";
    
    /** enumerated value */
    public static final String PASS_THRU_INSTALLED = "3";
    
	/** attenuation value meaning not applicable */
    public static final String RMC_ATTENUATION_NOT_APPLICABLE_VALUE = "32";
    
    /** display text for not applicable */
    public static final String RMC_NOT_APPLICABLE_STRING = "Not Applicable";
    
    /** system gain threshold */
    public static final int RMC_SYSTEM_GAIN_THRESHOLD = 128;
    
	// field used for internal processing
	public static final String LSS_TIME_REF_ACT = "hiddenBrTimeRefAct";
	
	/** Time reference field*/
	public static final String LSS_TIME_REF = "brTimeRefReq";
	
	/** Frequency reference field */
	public static final String LSS_FREQ_REF = "brFreqRefReq";

	/* Simulcast operation field */
	public static final String LSS_SIMULCAST_OPERATION = "lssTimeRef";
	/*
	 * Time Reference->Reference Type.
	 * (From RM MRF)
	 */
	
	/** Integrated reference*/
	public static final int LSS_INTEGRATED_REF_AB = 9;
	
	/** Reference combined with frequency reference*/
	public static final int LSS_COMBINED_WITH_FREQ_REF  = 2;
	
	/** Reference independent from frequency reference*/
	public static final int LSS_INDEPENDENT_FROM_FREQ_REF  = 3;
	
	/** No reference*/
	public static final int LSS_NONE = 1;
	/**
	 * Time Reference->Simulcast Support.
	 * (From RM MRF)
	 */
	public static final String LSS_SIMULCAST_ENABLED = "1";
	
	
}
