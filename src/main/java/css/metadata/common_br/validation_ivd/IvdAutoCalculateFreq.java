/*
 * Supplies IvdConstants to the inherited frequency auto-calculation, so its 800 and 700 MHz bounds
 * are the ones applied.
 */
package css.metadata.common_br.validation_ivd;

import css.core.util.CssLogger;
import css.metadata.common_br.validation.BrAutoCalculateFreq;
import css.metadata.common_br.validation.BrConstants;

/**
 * Auto calculate frequency computation that uses the IVD constants.
 */
public class IvdAutoCalculateFreq extends BrAutoCalculateFreq{
	private static final CssLogger LOG = CssLogger.getCssLogger(IvdAutoCalculateFreq.class);
	private static IvdConstants m_ivdConstants = null;
	
	protected BrConstants getConstants() {
		LOG.enter("getConstants");
	    // Created on the first call and then reused by every instance through the static field.
	    if (null == m_ivdConstants) {
	    	m_ivdConstants = new IvdConstants();
	    }
		LOG.exit("getConstants");
		return m_ivdConstants;
	}
}
