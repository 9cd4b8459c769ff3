package css.metadata.common_br.validation_ivd;

import css.core.util.CssLogger;
import css.metadata.common_br.validation.BrConstants;
import css.metadata.common_br.validation.BrFrequencyValidator;

/**
 * Tx and Rx frequency validator that uses the IVD constants.
 */
public class IvdFrequencyValidator extends BrFrequencyValidator{
	private static final CssLogger LOG = CssLogger.getCssLogger(IvdFrequencyValidator.class);
	private static IvdConstants m_ivdConstants = null;
	
	/**
	 * Provides the specific constants objects 
	 */
	protected BrConstants getConstants() {
		LOG.enter("getConstants");
	    if (null == m_ivdConstants) {
	    	m_ivdConstants = new IvdConstants();
	    }
		LOG.exit("getConstants");
		return m_ivdConstants;
	}
}
