// Stand-in for the configuration-window engine's utilities: it has no main application window.
package pnm.util;

public class EngineUtilities {

    public static Object getMainApplicationWindow() {
        return null;
    }
}
