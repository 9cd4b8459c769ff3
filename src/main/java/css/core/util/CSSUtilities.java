package css.core.util;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;

/**
 * Field and window helpers for the metadata classes. Window and field names are matched ignoring
 * case; a null field is ignored, since callers pass fields straight from getField.
 */
public class CSSUtilities {

    private static final CssLogger LOG = CssLogger.getCssLogger(CSSUtilities.class);

    /** How long waitForWindowReady waits before it gives up */
    private static final long WINDOW_READY_TIMEOUT_MILLIS = 5000;
    /**
     * With the 5000 ms timeout this gives up to about 250 polls.
     */
    private static final long WINDOW_READY_POLL_MILLIS = 20;

    /**
     * @return the field of the open window, or null when either is not there
     */
    public static XField getField(String windowName, String fieldName) {
        // The first open window whose name matches ignoring case is searched, and the first field
        // matching ignoring case is returned.
        LOG.enter("getField", new Object[] { windowName, fieldName });
        XField result = null;
        XWindow window = getWindow(windowName);
        if (window != null) {
            Enumeration<XField> fields = window.getFieldsInWindow();
            while (result == null && fields.hasMoreElements()) {
                XField field = fields.nextElement();
                if (field.get_field_name().equalsIgnoreCase(fieldName)) {
                    result = field;
                }
            }
        }
        LOG.exit("getField", result);
        return result;
    }

    /**
     * Returns once the window is open and not populating, or after a few seconds.
     */
    public static void waitForWindowReady(String windowName) {
        LOG.enter("waitForWindowReady", new Object[] { windowName });
        long deadline = System.currentTimeMillis() + WINDOW_READY_TIMEOUT_MILLIS;
        XWindow window = getWindow(windowName);
        try {
            // The window is looked up again on each poll, since it may not be open yet. The
            // deadline uses the wall clock.
            while ((window == null || window.get_populating_window() == 1) && System.currentTimeMillis() < deadline) {
                Thread.sleep(WINDOW_READY_POLL_MILLIS);
                window = getWindow(windowName);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and keeps the thread's interrupt flag set.
            Thread.currentThread().interrupt();
        }
        // This never throws. A window still missing or populating after the timeout is only
        // logged, and the caller returns as if it were ready.
        if (window == null || window.get_populating_window() == 1) {
            LOG.error("waitForWindowReady - window not ready: " + windowName);
        }
        LOG.exit("waitForWindowReady");
    }

    /**
     * Sets the field's value as the user would.
     */
    public static void setFieldValue(XField field, String value) {
        LOG.enter("setFieldValue", new Object[] { field, value });
        if (field != null) {
            // Unlike setFieldCurrentValue, this passes the value through Set_Value with the TRUE
            // flag.
            field.Set_Value(new Object[] { value, Boolean.TRUE });
        }
        LOG.exit("setFieldValue");
    }

    public static void setFieldCurrentValue(XField field, String value) {
        LOG.enter("setFieldCurrentValue", new Object[] { field, value });
        if (field != null) {
            field.set_current_value(value);
        }
        LOG.exit("setFieldCurrentValue");
    }

    public static void setFieldSavedValue(XField field, String value) {
        LOG.enter("setFieldSavedValue", new Object[] { field, value });
        if (field != null) {
            field.set_saved_value(value);
        }
        LOG.exit("setFieldSavedValue");
    }

    public static void enableField(XField field) {
        LOG.enter("enableField", new Object[] { field });
        if (field != null) {
            PnmField.setEditable(field.get_field_id(), true);
        }
        LOG.exit("enableField");
    }

    public static void disableField(XField field) {
        LOG.enter("disableField", new Object[] { field });
        if (field != null) {
            PnmField.setEditable(field.get_field_id(), false);
        }
        LOG.exit("disableField");
    }

    /**
     * Makes the field show the enum list and the value.
     */
    public static void setEnumList(XField field, String enumListId, String value) {
        LOG.enter("setEnumList", new Object[] { field, enumListId, value });
        if (field != null) {
            // The list id must be a decimal integer, or NumberFormatException is thrown before the
            // value is changed. The list is set before the value so the value is shown against the
            // new list.
            field.set_enum_list_id(Integer.parseInt(enumListId));
            field.set_current_value(value);
        }
        LOG.exit("setEnumList");
    }

    /**
     * Fires again the computations that depend on the field of the window.
     */
    public static void refireDependencies(String windowName, String fieldName) {
        LOG.enter("refireDependencies", new Object[] { windowName, fieldName });
        XWindow window = getWindow(windowName);
        // Only Window instances can fire computations; any other XWindow, or no open window, is
        // skipped silently.
        if (window instanceof Window) {
            ((Window) window).fire_computations(fieldName);
        }
        LOG.exit("refireDependencies");
    }

    private static XWindow getWindow(String windowName) {
        LOG.enter("getWindow", new Object[] { windowName });
        XWindow result = null;
        Enumeration<XWindow> windows = Window.getInstances();
        while (result == null && windows.hasMoreElements()) {
            XWindow window = windows.nextElement();
            if (window.get_window_name().equalsIgnoreCase(windowName)) {
                result = window;
            }
        }
        LOG.exit("getWindow", result);
        return result;
    }
}
