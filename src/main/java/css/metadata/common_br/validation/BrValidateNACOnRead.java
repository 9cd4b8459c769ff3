package css.metadata.common_br.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Enumeration;
import java.util.regex.Pattern;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Read validation of the NAC: the saved NAC read from the device must be 1 to 3 hex digits (000
 * to FFF); otherwise a warning is shown and the read is not valid.
 */
public class BrValidateNACOnRead implements ObjectValidatorIfc {

    private static final CssLogger LOG = CssLogger.getCssLogger(BrValidateNACOnRead.class);

    /**
     * One to three hex digits in either case; an empty or longer value fails.
     */
    private static final Pattern NAC_FORMAT = Pattern.compile("[0-9A-Fa-f]{1,3}");

    public boolean validate(Object[] objects) {
        LOG.enter("validate", objects);
        boolean result = true;
        XField nacField = null;
        // The NAC field is looked up in each open window until one holds it.
        Enumeration<XWindow> windows = Window.getInstances();
        // The first open window holding the NAC field wins.
        while (nacField == null && windows.hasMoreElements()) {
            nacField = CSSUtilities.getField(windows.nextElement().get_window_name(), BrConstants.BR_NAC);
        }
        // When no open window has a NAC field, the read is valid.
        if (nacField != null) {
            // The saved value, as read from the device, is checked, not the current one.
            String nac = nacField.get_saved_value();
            if (nac == null || !NAC_FORMAT.matcher(nac).matches()) {
                // The warning is shown before the read is reported not valid.
                PnmDialog.warning(EngineUtilities.getMainApplicationWindow(), "invalid_nac_value");
                result = false;
            }
        }
        LOG.exit("validate", result);
        return result;
    }
}
