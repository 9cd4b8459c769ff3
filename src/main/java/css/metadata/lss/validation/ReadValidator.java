package css.metadata.lss.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_br.validation.BrConstants;
import css.metadata.common_br.validation.BrValidateNACOnRead;
import css.metadata.common_br.validation_ivd.ComputeColorCode;
import css.metadata.common_br.validation_ivd.IvdConstants;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

// Read validator for the LSS site, channel and configuration dialogs.
// Waits for the dialogs to be loaded, then checks the field values and
// enables/disables the dependent fields.
//
public class ReadValidator
  implements ObjectValidatorIfc
{

  private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);
  private static IvdConstants m_ivdConstants = new IvdConstants();

  public boolean validate(Object[] param)
  {
    LOG.enter("validate", param);

    // All three dialogs must be loaded before any field is looked up, since the checks below read
    // fields from each of them.
    CSSUtilities.waitForWindowReady(    "br_channel" );
    CSSUtilities.waitForWindowReady(    "br_configuration" );
    CSSUtilities.waitForWindowReady(    "lss_site" );

    //validate the NAC field
    validateNAC(param);

    try {
      // Get the fields we're interested in
      XField field_nac = CSSUtilities.getField("lss_site", "brNAC");
      XField field_cc1 = CSSUtilities.getField("lss_site", "lssColorCode" );

      // Check if the test/primary frequency is in the 700/800 TX range;
      XField field_txfa = CSSUtilities.getField(  "br_channel", "br_channel_tx_freq_fld" );
      XField field_rxfa = CSSUtilities.getField(  "br_channel", "br_channel_rx_freq_fld" );
      XField field_acf = CSSUtilities.getField(  "br_channel", "br_autocalculate_freq_fld" );
      XField infraInterfaceField = CSSUtilities.getField( "br_configuration", "lss_cs_infrastructure_interface");
      XField ethernetTypeField = CSSUtilities.getField( "br_configuration", "brStnCtrlBrdEthTypeReq");
      XField txClockField = CSSUtilities.getField( "br_configuration", "lss_cs_v24_tx_clock" );
      // Throws if the Tx frequency field is missing; the catch below then skips every remaining
      // step, including the RMC and time reference updates.
      int txFreqA = ValidationUtilities.frequencyToInt( field_txfa.get_current_value() );

      // Disable the Rx frequency when it is auto calculated and
      // enable auto calculation if the Tx frequency is in the 700/800 range
      if(field_acf != null)
      {
        // A non-numeric auto calculate value throws and ends the remaining steps through the catch
        // below.
        if (Integer.parseInt(field_acf.get_current_value())==BrConstants.ENABLED)
        {
          CSSUtilities.disableField(field_rxfa);
        }

        if (m_ivdConstants.isFreqIn800TxRange(txFreqA) || m_ivdConstants.isFreqIn700TxRange(txFreqA))
        {
          CSSUtilities.enableField(field_acf);
        }
      }

      // Update the Color Code from the saved NAC
      CSSUtilities.setFieldValue( field_cc1, ComputeColorCode.computeForRead( field_nac.get_saved_value()) );

      // if the cs_infrastructure is set to 2 then enable the ethernet type,
      // disable the v24 tx clock field
      if(infraInterfaceField.get_current_value().equals(LssConstants.ETHERNET))
      {
        CSSUtilities.enableField(ethernetTypeField);
        CSSUtilities.disableField(txClockField);
      }

      // Initialize RMC specific fields
      updateRMCFields();

      // validate time reference
      validateTimeReference();
    }
    catch( Exception e)
    {
      LOG.warn("Unexpected excpetion while waiting for validataion to be completed", e);
    }

    LOG.exit("validate", Boolean.TRUE);

    // Always returns true; failures are only logged.
    return true;
  }


  /**
   *<PRE>
   * Checks the actual time reference (hiddenBrTimeRefAct) against the following table;
   *
   * brFreqRefReq      lssTimeRef    valid values for hiddenBrTimeRefAct
   *
   *   9                   1             2(STN/BR_REFERENCE)
   *   other               1             2(STN/BR_REFERENCE) or 3(NET_REFERENCE)
   *   any                 not 1         1
   *
   *  if the actual value is not valid then brTimeRefReq is set to 2 (lssTimeRef is 1) or 1 (otherwise)
   *  and a warning is shown.
   *</PRE>
   */
  private void validateTimeReference()
  {
    LOG.enter( "validateTimeReference");

    XField timeRefReq = CSSUtilities.getField( "br_configuration", "brTimeRefReq");

    XField timeRefAct = CSSUtilities.getField( "br_configuration", "hiddenBrTimeRefAct");
    // A non-numeric actual value throws out of this method into the catch in validate.
    int timeRefActValue = Integer.parseInt( timeRefAct.get_current_value() );

    XField freqReference = CSSUtilities.getField( "br_configuration", "brFreqRefReq");
    XField lssTimeRef = CSSUtilities.getField( "br_configuration", "lssTimeRef");
    int freqReferenceValue = Integer.parseInt( freqReference.get_current_value() );
    int setReferenceValue = 0;
    boolean resetFieldValue = false;

    // Compared as a string, so a null lssTimeRef value counts as "not 1" rather than throwing.
    if ( LssConstants.LSS_SIMULCAST_ENABLED.equals( lssTimeRef.get_current_value() ) )
    {
      if ( LssConstants.LSS_INTEGRATED_REF_AB == freqReferenceValue )
      {
        if ( LssConstants.LSS_COMBINED_WITH_FREQ_REF != timeRefActValue )
        {
          // set the set to field to the valid value brTimeRefReq = 2
          setReferenceValue = LssConstants.LSS_COMBINED_WITH_FREQ_REF;
          resetFieldValue = true;
        }
      }
      else
      {
        if ( ( LssConstants.LSS_COMBINED_WITH_FREQ_REF != timeRefActValue ) && ( LssConstants.LSS_INDEPENDENT_FROM_FREQ_REF != timeRefActValue ) )
        {
          resetFieldValue = true;
          setReferenceValue = LssConstants.LSS_COMBINED_WITH_FREQ_REF;
        }
      }
    }
    else
    {
      if ( LssConstants.LSS_NONE != timeRefActValue )
      {
        setReferenceValue = LssConstants.LSS_NONE;
        resetFieldValue = true;
      }

    }

    // The flag is true whenever the actual time reference is not valid for the table above;
    // it triggers the overwrite and the warning.
    if ( true == resetFieldValue )
    {
      // set the saved value of the brTimeRefReq field to the actual value
      timeRefReq.set_saved_value( timeRefAct.get_current_value() );
      CSSUtilities.setFieldCurrentValue( timeRefReq, Integer.toString( setReferenceValue ) );

      // put up a dialog to show the user that the saved reference value is invalid
      PnmDialog.warning( EngineUtilities.getMainApplicationWindow(), "invalid_time_reference_value");

    }

    LOG.exit( "validateTimeReference");
  }

  /**
   * updateRMCFields updates the following fields on br_configuration dialog based on RMC config setting requirements
   * brRMCConfigSetting, brSiteRMCConfigSetting, site_rmc_attenuation, cabinet_rmc_attenuation, system_gain,
   * brXcvrElecAtten
   *
  **/
  private void updateRMCFields()
  {
    LOG.enter("updateRMCFields");
    try
    {
      XField rmcConfigSettingField = CSSUtilities.getField("br_configuration","brRMCConfigSetting");
      String rmcConfigSettingSaved = rmcConfigSettingField.get_saved_value();
      // Parsed once from the saved value and used for every enable rule below, so edits to the
      // current value during this method do not change the rules.
      int rmcConfigSettingSavedInt = Integer.parseInt(rmcConfigSettingSaved);
      XField siteRMCConfigField = CSSUtilities.getField("br_configuration","brSiteRMCConfigSetting");
      String siteRMCConfigSavedValue = siteRMCConfigField.get_saved_value();
      XField siteRMCAttenuationField = CSSUtilities.getField("br_configuration","site_rmc_attenuation");
      String currentSiteRMCAttenuationInLSSBuf = CSSUtilities.getField("br_configuration","brSiteRMCAttenuation").get_saved_value();

      // re-read the rmc config setting field
      XField rmcConfigSettingFieldAgain = CSSUtilities.getField("br_configuration","brRMCConfigSetting");
      String rmcConfigSettingSavedAgain = rmcConfigSettingFieldAgain.get_saved_value();

      XField cabinetRMCAttenuationField = CSSUtilities.getField("br_configuration", "cabinet_rmc_attenuation");
      String currentCabinetRMCAttenuationInLSSBuf = CSSUtilities.getField("br_configuration", "brCabinetRMCAttenuation").get_saved_value();

      XField systemGainField = CSSUtilities.getField("br_configuration", "system_gain");
      String systemGainSavedBuf = CSSUtilities.getField("br_configuration", "brRMCGain").get_saved_value();
      // Parsed before any conversion; a non-numeric saved gain throws and skips every later RMC
      // update.
      int systemGainSavedInt = Integer.parseInt( systemGainSavedBuf);

      XField xcvrElecAttenField = CSSUtilities.getField("br_configuration", "brXcvrElecAtten");
      String currentXcvrElecAttenInLSSBuf = xcvrElecAttenField.get_saved_value();


      //get RX frequency value
      String currentRxFreqValue = CSSUtilities.getField("br_channel", "br_channel_rx_freq_fld").get_saved_value();
      int currentFreqValueInt = ValidationUtilities.frequencyToInt(currentRxFreqValue);

      // Check the current enum list id for rmcConfigSetting and only switch the enum list if it differs
      String currentEnumListID = Integer.toString(rmcConfigSettingField.get_enum_list_id());
      String rmcConfigSettingNewValue;

      // UHF/VHF receive frequencies take enum list 1 and 700 receive frequencies take list 3; any
      // other frequency, or a list already in place, keeps the current value.
      if(( m_ivdConstants.isFreqInUHFRxRange(currentFreqValueInt) ||
           m_ivdConstants.isFreqInVHFRxRange(currentFreqValueInt)    ) &&
          !currentEnumListID.equals(LssConstants.RMC_CONFIG_ENUM_ID_UHF_VHF) )
      {
        CSSUtilities.setEnumList(rmcConfigSettingField,
                                 LssConstants.RMC_CONFIG_ENUM_ID_UHF_VHF,
                                 rmcConfigSettingSaved);
        rmcConfigSettingNewValue = LssConstants.RMC_CONFIG_ENUM_VALUE_UHF_VHF;
      }
      else if ( m_ivdConstants.isFreqIn700RxRange(currentFreqValueInt) &&
                !currentEnumListID.equals(BrConstants.RMC_CONFIG_ENUM_ID_700_MHZ) )
      {
        CSSUtilities.setEnumList(rmcConfigSettingField,
                                 BrConstants.RMC_CONFIG_ENUM_ID_700_MHZ,
                                 rmcConfigSettingSaved);
        rmcConfigSettingNewValue = Integer.toString( LssConstants.RMC_BASE_RADIO_STANDALONE ) ;
      }
      else
      {
        rmcConfigSettingNewValue = rmcConfigSettingField.get_current_value();
      }

      // set the rmc config setting field back to the saved value if it doesn't match
      if( !rmcConfigSettingNewValue.equals(rmcConfigSettingSaved) )
      {
        CSSUtilities.setFieldValue(rmcConfigSettingField, rmcConfigSettingSaved );
      }

      // enable site Tx RMC config with rmc 700 master outside the VHF/UHF R1 range, or with site rmc
      if(( ( (rmcConfigSettingSavedInt == LssConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM ) &&
             ( !m_ivdConstants.isFreqInVHFRxRange(currentFreqValueInt) &&
               !m_ivdConstants.isFreqInUHFRxR1Range(currentFreqValueInt)      ) ) )
           || (rmcConfigSettingSavedInt == LssConstants.RMC_EMULATES_QUANTAR ))
      {
        CSSUtilities.enableField(siteRMCConfigField);
      }
      else
      {
        CSSUtilities.disableField(siteRMCConfigField);
      }

      // set the site rmc config field value back to the saved value if it doesn't match
      if(!siteRMCConfigField.get_current_value().equals(siteRMCConfigSavedValue))
      {
        CSSUtilities.setFieldValue(siteRMCConfigField,siteRMCConfigSavedValue);
      }

      // enable site rmc attenuation only for rmc 700 master outside the VHF/UHF R1 range
      // with the site rmc config set
      if(( (rmcConfigSettingSavedInt == LssConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM ) &&
            ( !m_ivdConstants.isFreqInVHFRxRange(currentFreqValueInt) &&
              !m_ivdConstants.isFreqInUHFRxR1Range(currentFreqValueInt) ) &&
            ( siteRMCConfigSavedValue.equals(LssConstants.INSTALLED) ) )
        )
      {
        CSSUtilities.enableField(siteRMCAttenuationField);
      }
      else
      {
        CSSUtilities.disableField(siteRMCAttenuationField);
      }

      String siteRMCAttenuationNewValue = siteRMCAttenuationField.get_current_value();

      // a saved site rmc attenuation of 32 means not applicable
      if(currentSiteRMCAttenuationInLSSBuf.equals(LssConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE))
      {
        CSSUtilities.setFieldValue(siteRMCAttenuationField, LssConstants.RMC_NOT_APPLICABLE_STRING);
      }
      else if(!siteRMCAttenuationNewValue.equals(currentSiteRMCAttenuationInLSSBuf))
      {
        CSSUtilities.setFieldValue(siteRMCAttenuationField, currentSiteRMCAttenuationInLSSBuf);
      }


      // set the rmc config back to what is in saved buf if it doesn't match
      if(!rmcConfigSettingFieldAgain.get_current_value().equals(rmcConfigSettingSavedAgain))
      {
        CSSUtilities.setFieldValue(rmcConfigSettingFieldAgain,rmcConfigSettingSavedAgain);
      }

      // enable cabinet rmc attenuation only for rmc 700 master outside the VHF/UHF R1 range
      if(( (rmcConfigSettingSavedInt == LssConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM ) &&
            ( !m_ivdConstants.isFreqInVHFRxRange(currentFreqValueInt) &&
              !m_ivdConstants.isFreqInUHFRxR1Range(currentFreqValueInt) ) ))
      {
        CSSUtilities.enableField(cabinetRMCAttenuationField);
      }
      else
      {
        CSSUtilities.disableField(cabinetRMCAttenuationField);
      }

      String cabinetRMCAttenuationNewValue = cabinetRMCAttenuationField.get_current_value();

      // a saved cabinet rmc attenuation of 32 means not applicable
      if(currentCabinetRMCAttenuationInLSSBuf.equals(LssConstants.RMC_ATTENUATION_NOT_APPLICABLE_VALUE))
      {
        CSSUtilities.setFieldValue(cabinetRMCAttenuationField,LssConstants.RMC_NOT_APPLICABLE_STRING);
      }
      else if(!cabinetRMCAttenuationNewValue.equals(currentCabinetRMCAttenuationInLSSBuf))
      {
        CSSUtilities.setFieldValue(cabinetRMCAttenuationField,currentCabinetRMCAttenuationInLSSBuf);
      }

      // enable system gain if rmc slave or site_rmc or rmc master in the VHF/UHF R1 range
      if( (rmcConfigSettingSavedInt == LssConstants.RMC_BASE_RADIO_STANDALONE) ||
          ((rmcConfigSettingSavedInt == LssConstants.RMC_EMULATES_QUANTAR) &&
           (siteRMCConfigSavedValue.equals(LssConstants.INSTALLED) ) ) ||
          ((rmcConfigSettingSavedInt == LssConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM  )    &&
           ((m_ivdConstants.isFreqInVHFRxRange(currentFreqValueInt) ||
            m_ivdConstants.isFreqInUHFRxR1Range(currentFreqValueInt))) ) )
      {
        CSSUtilities.enableField(systemGainField);
      }
      else
      {
        CSSUtilities.disableField(systemGainField);
      }

      // saved values above 128 are negative gains
      if(systemGainSavedInt > LssConstants.RMC_SYSTEM_GAIN_THRESHOLD)
      {
        // A saved gain above 128 is stored offset by 128 and read as negative, e.g. 131 becomes -3
        // and 200 becomes -72; 128 and below are shown as they are.
        systemGainSavedInt = -1 * (systemGainSavedInt - LssConstants.RMC_SYSTEM_GAIN_THRESHOLD);
        systemGainSavedBuf = Integer.toString(systemGainSavedInt);
      }

      // Compared as text after the conversion, so the displayed field only changes when it differs
      // from the decoded saved gain.
      if(!systemGainField.get_current_value().equals(systemGainSavedBuf))
      {
        CSSUtilities.setFieldValue(systemGainField,systemGainSavedBuf);
      }

      // restore the Tx transmit Attenuation field from the saved value
      CSSUtilities.setFieldValue(xcvrElecAttenField,currentXcvrElecAttenInLSSBuf);
    }
    catch(Exception e)
    {
      LOG.warn("Unexpected exception caught while RMC validation", e);
    }

    LOG.exit("updateRMCFields");
  }

  /**
   * Read Validation for NAC field.
   *
   * @param param the objects to validate
   */
  public void validateNAC(Object[] param)
  {
    LOG.enter("validateNAC", param);
    // A new NAC validator is made on each call, so it keeps no state between reads.
    BrValidateNACOnRead brValidateNAC = new BrValidateNACOnRead();
    brValidateNAC.validate(param);
    LOG.exit("validateNAC");

  }

}
