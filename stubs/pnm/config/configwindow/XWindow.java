// Stand-in for the configuration-window engine's window interface.
package pnm.config.configwindow;

import java.util.Enumeration;

public interface XWindow {

    String get_window_name();

    /**
     * @return 1 while the engine fills the window
     */
    int get_populating_window();

    Enumeration<XField> getFieldsInWindow();
}
