/*
 * Shows an error dialog through PnmDialog.error, parented on the engine's main application window,
 * with entry and exit logged around the call.
 */
package css.core.util.popup;

import css.core.util.CssLogger;

import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Shows an error message over the main application window.
 */
public class ErrorPopup {

    private static final CssLogger LOG = CssLogger.getCssLogger(ErrorPopup.class);

    public void display(String message) {
        LOG.enter("display", new Object[] { message });
        PnmDialog.error(EngineUtilities.getMainApplicationWindow(), message);
        LOG.exit("display");
    }
}
