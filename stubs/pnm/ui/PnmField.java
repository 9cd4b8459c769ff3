// Stand-in for the configuration-window engine's field widgets: it keeps whether each field is
// editable and draws nothing.
package pnm.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PnmField {

    private static final Map<Integer, Boolean> c_editable = new ConcurrentHashMap<Integer, Boolean>();

    public static void setEditable(int fieldId, boolean editable) {
        c_editable.put(fieldId, editable);
    }

    /**
     * @return whether the field is editable; a field never set is
     */
    public static boolean isEditable(int fieldId) {
        return c_editable.getOrDefault(fieldId, Boolean.TRUE);
    }
}
