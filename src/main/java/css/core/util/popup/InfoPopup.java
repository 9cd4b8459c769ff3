/*
 * Shows an information dialog through PnmDialog.information, parented on the engine's main
 * application window, with entry and exit logged around the call.
 */
package css.core.util.popup;

import css.core.util.CssLogger;

import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Shows an information message over the main application window.
 */
public class InfoPopup {

    private static final CssLogger LOG = CssLogger.getCssLogger(InfoPopup.class);

    public void display(String message) {
        LOG.enter("display", new Object[] { message });
        PnmDialog.information(EngineUtilities.getMainApplicationWindow(), message);
        LOG.exit("display");
    }
}
