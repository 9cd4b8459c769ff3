// Stand-in for the configuration-window engine's conversion between UI and database values.
package pnm.config.misc;

import java.math.BigDecimal;

public class Convert {

    private static final String FREQUENCY_TYPE = "frequency";

    /**
     * A frequency goes from MHz text (851.00625) to Hz (851006250), exactly; other types pass
     * through.
     */
    public static String uiValToDBVal(String type, String ui) {
        if (FREQUENCY_TYPE.equals(type)) {
            return new BigDecimal(ui).movePointRight(6).toBigIntegerExact().toString();
        }
        return ui;
    }

    /**
     * A frequency goes from Hz (851006250) to MHz text (851.00625); other types pass through.
     */
    public static String dbValToUIVal(String type, int db) {
        if (FREQUENCY_TYPE.equals(type)) {
            return BigDecimal.valueOf(db).movePointLeft(6).stripTrailingZeros().toPlainString();
        }
        return Integer.toString(db);
    }
}
