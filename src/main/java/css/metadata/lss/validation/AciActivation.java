/*
 * Validates a field without ever rejecting it: any non-null value shows an informational popup
 * saying ACI across all sites is changed elsewhere, and the result is always valid.
 */
package css.metadata.lss.validation;

import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.misc.Constants;

public class AciActivation implements FieldValidatorIfc,Constants{
	private static final String FILE = "AciActivation";  
	private InfoPopup m_infoPopup;
	
	public AciActivation()
	{
		m_infoPopup = new InfoPopup();
	}
	
	public Object[] validate (Object window,Object field,String current_value)
	{
		Object[] result = new Object[2];
		Object error_message = null;
		Boolean valid = Boolean.TRUE;
		
		// A null value skips the popup; either way the message slot stays null.
		if(null != current_value)
		{
			m_infoPopup.display(" To change the ACI Across All Sites, Change the ACI From Network Manager.");
		}
		
		result[0] = valid;
		result[1] = error_message;
		
		return result;
		
	}
}
