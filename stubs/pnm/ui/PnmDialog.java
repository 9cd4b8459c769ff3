// Stand-in for the configuration-window engine's message dialogs: each prints one line instead of
// opening a dialog.
package pnm.ui;

public class PnmDialog {

    public static void warning(Object parent, String messageKey) {
        System.out.println("WARNING: " + messageKey);
    }

    public static void information(Object parent, String message) {
        System.out.println("INFORMATION: " + message);
    }

    public static void error(Object parent, String message) {
        System.out.println("ERROR: " + message);
    }
}
