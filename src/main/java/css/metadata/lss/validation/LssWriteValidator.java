/*
 * Runs before a site write: it adjusts the channel window's auto-calculate and receive frequency
 * fields, and copies the current time reference into a hidden field's saved value. Unless the
 * write is a save, it then reads power and frequency limits from the device and checks the
 * configured values against them. Each failed check shows a popup, writes the device limits into
 * the matching limit fields and returns false. Any exception inside the checks also returns false.
 * The shared IvdConstants instance decides which transmit frequencies count as 800 or 700 MHz.
 */
package css.metadata.lss.validation;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_br.validation.BrConstants;
import css.metadata.common_br.validation_ivd.IvdConstants;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * This is a validation meta-data class associated with the 
 * site writes. It does the following :- 
 * 
 * 1) Disables the Rx frequency field if auto calculation is on and
 *    enables the auto calculation field for 800/700 MHz Tx frequencies.
 * 2) Stores the time reference as saved value of the hidden field.
 * 3) Unless saving, makes sure that the power and frequency values are
 *    valid by getting the limits from the device and checking the
 *    fields of interest; if not, shows an error message and returns false.
 */
public class LssWriteValidator implements ObjectValidatorIfc,CssConstants { 
	private static final CssLogger LOG = CssLogger.getCssLogger(LssWriteValidator.class); 
	/**
	 * Shared by all calls; only its 800 and 700 MHz transmit range checks are used here.
	 */
	private static IvdConstants m_ivdConstants = new IvdConstants();
	
	/** 
	 * This is a validation meta-data class associated with site menu-writes. This will validate
	 * all the site menu-writes. 
	 */
	public boolean validate(Object []objects)
	{
		LOG.enter("validate", new Object[]{objects});
		String site_req_fields[] 		= new String[6];
		int transmit_min_freq 			= 0;
		int transmit_max_freq			= 0;
		int receive_min_freq 			= 0;
		int receive_max_freq			= 0;
		int tx_power_out			= 0;
		int lss_batt_val			= 0;
		XField tx_power_min_field 		= null;
		XField tx_power_max_field 		= null;
		String site_req_fields_vals[]		= null;
		ErrorPopup warning_popup 		= new ErrorPopup();
		// Address of the connected device, used later to read its limits.
		String ip = ConnectionService.getIPAddress();
		// Blocks until the br_channel window is ready, since the channel fields are read from it
		// next.
		CSSUtilities.waitForWindowReady("br_channel");

		// Order matters: device values come back by index, so 0-1 are the power limits, 2-3 the
		// transmit limits and 4-5 the receive limits, and the parsing below reads them by these
		// positions.
		site_req_fields[0] = "lss_Tx_PwrOut_Min";
		site_req_fields[1] = "lss_Tx_PwrOut_Max";
		site_req_fields[2] = "brExciterTxMinFreq";
		site_req_fields[3] = "brExciterTxMaxFreq";
		site_req_fields[4] = "brReceiverRxMinFreq";
		site_req_fields[5] = "brReceiverRxMaxFreq";

		XField autoXField  = CSSUtilities.getField("br_channel","br_autocalculate_freq_fld");
		XField rxField =  CSSUtilities.getField("br_channel", "br_channel_rx_freq_fld");
    	// These reads sit outside the try block below, so a missing transmit or receive field
    	// makes the call throw instead of returning false.
    	int nTxFreq = ValidationUtilities.frequencyToInt(CSSUtilities.getField("br_channel","br_channel_tx_freq_fld").get_current_value());
    	int nRxFreq = ValidationUtilities.frequencyToInt(rxField.get_current_value());
         if(autoXField != null){
        	 // The auto-calculate value must be an integer string; when it equals ENABLED, the
        	 // receive field is disabled.
        	 if(Integer.parseInt(autoXField.get_current_value()) == BrConstants.ENABLED){
          	         CSSUtilities.disableField(rxField);
             
        	 }
        	 // Independent of the check above: a transmit frequency inside either IVD transmit
        	 // range, such as 860000000, re-enables the auto-calculate field.
        	 if (m_ivdConstants.isFreqIn800TxRange(nTxFreq) || m_ivdConstants.isFreqIn700TxRange(nTxFreq))
		  	 {
		    	CSSUtilities.enableField(autoXField);
		  	}		  	

         }
		XField timeRefField = CSSUtilities.getField("br_configuration", "brTimeRefReq");
		//Save the time reference
		CSSUtilities.setFieldSavedValue(CSSUtilities.getField("br_configuration", "hiddenBrTimeRefAct"), timeRefField.get_current_value());
		// Save and save-as return here and skip the device limit checks entirely.
		if ("save".equals(objects[0]) || "save as".equals(objects[0])){
		LOG.exit("validate", Boolean.TRUE);
		return true;
		} 
		try { 
			
			// Each returned value is parsed as a decimal integer, so a non-numeric device value
			// lands in the catch and fails validation.
			site_req_fields_vals = SnmpEngineUtilities.getDeviceFieldValues(ip,site_req_fields);
			int tx_power_min 		= Integer.parseInt(site_req_fields_vals[0]);
			String tx_power_min_val = site_req_fields_vals[0];
			int tx_power_max 		= Integer.parseInt(site_req_fields_vals[1]);
			String tx_power_max_val = site_req_fields_vals[1];
			transmit_min_freq 		= Integer.parseInt(site_req_fields_vals[2]);
			// Display strings are whole megahertz by integer division: 851006250 / 1000000 gives
			// 851, dropping the fraction.
			String tx_min_freq = Integer.toString(transmit_min_freq / 1000000);
			transmit_max_freq 		= Integer.parseInt(site_req_fields_vals[3]);
			String tx_max_freq = Integer.toString(transmit_max_freq / 1000000);
			receive_min_freq 		= Integer.parseInt(site_req_fields_vals[4]);
			String rx_min_freq = Integer.toString(receive_min_freq / 1000000);
			receive_max_freq 		= Integer.parseInt(site_req_fields_vals[5]);
			String rx_max_freq = Integer.toString(receive_max_freq / 1000000);
			XWindow site_window = null;
			Enumeration<XWindow> windows_enumerator = Window.getInstances();
			// Stops at the br_configuration window; if none matches, site_window is null.
			while(windows_enumerator.hasMoreElements())
			{
				site_window = windows_enumerator.nextElement();
				if((site_window != null)&&(site_window.get_window_name().equalsIgnoreCase("br_configuration")))
				{
					break;
				}
				site_window = null;
			}		 
			// Without a br_configuration window the power values cannot be read, so the write is
			// refused.
			if(site_window == null)
			{
				LOG.error("validate - Null pointer dereference");
				LOG.exit("validate", Boolean.FALSE);
				return false;
			}          
			Enumeration<XField> site_field_enumerator = site_window.getFieldsInWindow();         
			// Scans the configuration window for the two power values and the two power limit
			// fields; a field not found leaves its value at 0 or its reference null.
			for(;site_field_enumerator.hasMoreElements();)
			{
				XField tempfield = site_field_enumerator.nextElement();
				String name = tempfield.get_field_name();
				if(name.equalsIgnoreCase("hwconfig_txPowerOut"))
				{
					tx_power_out = Integer.parseInt(tempfield.get_current_value());
				}
				else if(name.equalsIgnoreCase("lssPwrSupplyTxPwrLvlBattBck"))
				{
					lss_batt_val = Integer.parseInt(tempfield.get_current_value());
				}
				else if(name.equalsIgnoreCase("lss_Tx_PwrOut_Min"))
				{
				      tx_power_min_field = tempfield;
				}
				else if(name.equalsIgnoreCase("lss_Tx_PwrOut_Max"))
				{
					tx_power_max_field = tempfield;
				}                                
			}
			
			// Bounds are inclusive: with limits of 25 and 100 watts, 100 passes and 101 fails.
			if( (tx_power_out > tx_power_max)||(tx_power_out < tx_power_min))
			{  
				warning_popup.display("Tx Power Out value is not in range of the device minimum "+tx_power_min+" (Watts) and maximum "+tx_power_max+" (Watts).");
				// On failure the device's own limits are written into the limit fields, so those
				// fields show the range that was applied.
				CSSUtilities.setFieldValue(tx_power_min_field,tx_power_min_val);
				CSSUtilities.setFieldValue(tx_power_max_field,tx_power_max_val);
				LOG.exit("validate", Boolean.FALSE);
				return false;                  
			} 	
			
			else if( (lss_batt_val > tx_power_max)||(lss_batt_val < tx_power_min))
		 	{
				warning_popup.display("Tx Power Level Battery Backup value is not in range of the device minimum "+tx_power_min+" (Watts) and maximum "+tx_power_max+" (Watts).");
		 		CSSUtilities.setFieldValue(tx_power_min_field,tx_power_min_val);
		 	 	CSSUtilities.setFieldValue(tx_power_max_field,tx_power_max_val);
		 	 	LOG.exit("validate", Boolean.FALSE);
		 	 	return false;                  
		 	} 
			
			XField tx_min_field  = CSSUtilities.getField("br_channel" , "brExciterTxMinFreq");
			XField tx_max_field  = CSSUtilities.getField("br_channel" , "brExciterTxMaxFreq");
			XField rx_min_field  = CSSUtilities.getField("br_channel" , "brReceiverRxMinFreq");
			XField rx_max_field = CSSUtilities.getField("br_channel" , "brReceiverRxMaxFreq");
			// Compared at full precision: limits of 851006250 to 869993750 reject 850000000, while
			// the popup shows the range as 851 to 869 MHz.
			if((nTxFreq > transmit_max_freq)||(nTxFreq < transmit_min_freq))
			{ 
				warning_popup.display("Tx Frequency value is not in range of the device minimum "+transmit_min_freq/1000000+" (MHz) and maximum "+ transmit_max_freq/1000000 +" (MHz).");
				CSSUtilities.setFieldValue(tx_min_field,tx_min_freq);
				CSSUtilities.setFieldValue(tx_max_field,tx_max_freq);
				LOG.exit("validate", Boolean.FALSE);  
				return false;                 
			}	
			else if((nRxFreq > receive_max_freq)||(nRxFreq < receive_min_freq))
			{
				warning_popup.display("Rx Frequency value is not in range of the device minimum "+receive_min_freq/1000000+" (MHz) and maximum "+ receive_max_freq/1000000 +" (MHz).");
				CSSUtilities.setFieldValue(rx_min_field,rx_min_freq);
				CSSUtilities.setFieldValue(rx_max_field,rx_max_freq);
				LOG.exit("validate", Boolean.FALSE);         
				return false;                 
			} 
		}
		catch(Exception e)
        	{
			// Any parse, device read or missing-field error inside the checks ends here with a
			// popup, a log entry and false.
			e.printStackTrace();
			warning_popup.display("Exception error found!");
        		LOG.error("validate - return false because exception was caught", e);
			LOG.exit("validate", Boolean.FALSE);                
        		return false;
		}
		// Reached only when every power and frequency check passed.
		LOG.exit("validate", Boolean.TRUE);
		return true;        
	}	
}
