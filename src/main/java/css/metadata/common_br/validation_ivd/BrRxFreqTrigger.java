package css.metadata.common_br.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_br.validation.BrConstants;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * This is a computation meta-data class associated with the RX frequency
 * field. It is used to select the right RMC Configuration setting
 * depending on the RX frequency.
 */
public class BrRxFreqTrigger implements ComputationIfc {
    private static final CssLogger LOG = CssLogger.getCssLogger(BrRxFreqTrigger.class);
    private static IvdConstants m_ivdConstants = new IvdConstants();
    private static final Set<String> UHF_VHF_RMC_CONFIG_VALUES = new HashSet<String>();
    /**
     * Shared by every instance and call, so the previous frequency is whichever call ran last, not
     * per window or per channel.
     */
    private static int c_nPreviousFrequency = 0;

    static {
        // RMC config values that count as UHF/VHF settings; a previous value in this set is kept
        // instead of being reset to the default UHF/VHF value.
        UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(BrConstants.RMC_BASE_RADIO_STANDALONE));
        UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(BrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM));
        UHF_VHF_RMC_CONFIG_VALUES.add(Integer.toString(BrConstants.RMC_EMULATES_QUANTAR));
    }

    /**
     * Called when RX frequency changes and will select the appropriate RMC
     * config setting.
     * 
     * @param preReqFieldsVector
     *            Objects in this vector are Strings
     */
    public Object[] compute(Vector<String> preReqFieldsVector, Object window) {
        LOG.enter("compute", new Object[] { preReqFieldsVector, window });
        // Nothing is done without a window or while the window is in populating mode 1
        if ((null != window) && (((XWindow) window).get_populating_window() != 1)) {
            try {
                int nNewFrequency = 0;
                XField rmcConfigField = null;
                // Algorithm - The vector holds name/value pairs, look for the RX freq
                for (int index = 0; index < preReqFieldsVector.size(); index++) {
                    // The vector holds name/value pairs, so the index is stepped twice per pass
                    // and the name sits at even positions, the value right after.
                    String prerequisite = preReqFieldsVector.elementAt(index++);
                    // A trailing name with no value ends the scan instead of reading past the end
                    // of the vector.
                    if (index >= preReqFieldsVector.size()) {
                        break;
                    }
                    if (prerequisite.equalsIgnoreCase("br_channel_rx_freq_fld")) {
                        // Convert the frequency string to an int
                        nNewFrequency = ValidationUtilities.frequencyToInt(preReqFieldsVector.elementAt(index));
                    }
                }

                // Called on every computation, even when no RX field was found, in which case 0 is
                // stored as the previous frequency.
                int nPreviousFrequency = storePreviousFrequency(nNewFrequency);
                // Retrieve RMC Config setting
                rmcConfigField = CSSUtilities.getField("br_configuration", "brRMCConfigSetting");
                if (null != rmcConfigField) {
                    // The enum list id tells which option list the field shows; it is compared
                    // below to decide whether the list must be switched.
                    String currentBrRMCConfigSetting = Integer.toString(rmcConfigField.get_enum_list_id());
                    String previousBrRMCConfigSetting = rmcConfigField.get_current_value();

                    if (m_ivdConstants.isFreqInUHFRxRange(nNewFrequency) || m_ivdConstants.isFreqInVHFRxRange(nNewFrequency)) {
                        // Switching to the UHF/VHF list happens only once; while that list is
                        // already shown, only frequency moves are handled.
                        if (!currentBrRMCConfigSetting.equalsIgnoreCase(BrConstants.RMC_CONFIG_ENUM_ID_UHF_VHF)) {
                            // sets the config file ID to UHF/VHF, keeping the previous setting if it is a UHF/VHF one
                            String targetRMCConfigSetting = BrConstants.RMC_CONFIG_ENUM_VALUE_UHF_VHF;
                        	if (UHF_VHF_RMC_CONFIG_VALUES.contains(previousBrRMCConfigSetting)) {
                        		targetRMCConfigSetting = previousBrRMCConfigSetting;
                        	}
                        	// The list is switched before the value is set, so the target value
                        	// exists in the new option list.
                        	CSSUtilities.setEnumList(rmcConfigField, BrConstants.RMC_CONFIG_ENUM_ID_UHF_VHF, targetRMCConfigSetting);
                            CSSUtilities.setFieldCurrentValue(rmcConfigField, targetRMCConfigSetting);
                        }else if (nNewFrequency != nPreviousFrequency) {
                        	// Crossing into or out of the UHF R2 range refires the fields that
                        	// depend on the RMC config setting instead of changing gain here.
                        	if (m_ivdConstants.isFreqInUHFRxR2Range(nNewFrequency) != m_ivdConstants.isFreqInUHFRxR2Range(nPreviousFrequency)) {
                        		CSSUtilities.refireDependencies("br_configuration", "brRMCConfigSetting");
                        	}
                        	else if(previousBrRMCConfigSetting.equals(Integer.toString(BrConstants.RMC_EXPANDABLE_SITE_SUBSYSTEM))) {
                        		 	// adjust the system gain when the RX frequency moved into the UHF R1 or VHF range
                        		 	XField gainField = CSSUtilities.getField("br_configuration", "system_gain");
                                    if (m_ivdConstants.isFreqInUHFRxR1Range(nNewFrequency) && (!m_ivdConstants.isFreqInUHFRxR1Range(nPreviousFrequency))) {
                                        CSSUtilities.setFieldCurrentValue(gainField, Integer.toString(-3));
                                    }
                                    else if(m_ivdConstants.isFreqInVHFRxRange(nNewFrequency) && (!m_ivdConstants.isFreqInVHFRxRange(nPreviousFrequency))){
                                    	CSSUtilities.setFieldCurrentValue(gainField, Integer.toString(-1));
                                    }
                                    else {
                                        LOG.trace("Do nothing for current RX = " + nNewFrequency + " and previous RX = " + nPreviousFrequency);
                                    }
                                 }
                        }
                    }

                    else if (m_ivdConstants.isFreqIn800RxRange(nNewFrequency) || (0 == nNewFrequency)) {
                        if (!currentBrRMCConfigSetting.equalsIgnoreCase(BrConstants.RMC_CONFIG_ENUM_ID_800_MHZ)) {
                            // sets the config file ID to non-UHF/VHF
                            CSSUtilities.setEnumList(rmcConfigField, BrConstants.RMC_CONFIG_ENUM_ID_800_MHZ, previousBrRMCConfigSetting);
                            CSSUtilities.setFieldCurrentValue(rmcConfigField, previousBrRMCConfigSetting);
                            CSSUtilities.setFieldValue(rmcConfigField, Integer.toString(BrConstants.RMC_BASE_RADIO_STANDALONE));
                        }
                    }
                    else if (m_ivdConstants.isFreqIn700RxRange(nNewFrequency)) {
                        if (!currentBrRMCConfigSetting.equalsIgnoreCase(BrConstants.RMC_CONFIG_ENUM_ID_700_MHZ)) {
                            CSSUtilities.setEnumList(rmcConfigField, BrConstants.RMC_CONFIG_ENUM_ID_700_MHZ, previousBrRMCConfigSetting);
                            CSSUtilities.setFieldCurrentValue(rmcConfigField, previousBrRMCConfigSetting);
                            CSSUtilities.setFieldValue(rmcConfigField, Integer.toString(BrConstants.RMC_BASE_RADIO_STANDALONE));
                        }
                    }
                }
                else {
                    LOG.error("compute - field is null");
                }
            }
            catch (Exception exception) {
                LOG.error("Error in computing dependency for field: br_channel_rx_freq_fld", 
                        exception); 
            }
        }
        // The same fixed result is returned on every path, including when nothing was computed and
        // when an exception was caught.
        Object result[] = new Object[3];
        result[0] = Boolean.FALSE;
        result[1] = "0";
        result[2] = new Integer(0);
        LOG.exit("compute", result);
        return result;
    }

    /**
     * Stores the nFrequency in the static variable and returns the previous
     * stored value.
     * 
     * @param nFrequency
     *            Frequency of the current transaction.
     * @return Previous transaction frequency.
     */
    private synchronized static int storePreviousFrequency(int nFrequency) {
        // Swaps in the new value and returns the old one as a single synchronized step, so two
        // callers never both see the same previous value.
        LOG.enter("storePreviousFrequency", new Object[] { new Integer(nFrequency) });
        int nTempFreq = c_nPreviousFrequency;
        c_nPreviousFrequency = nFrequency;
        LOG.exit("storePreviousFrequency", new Integer(nTempFreq));
        return nTempFreq;
    }
}
