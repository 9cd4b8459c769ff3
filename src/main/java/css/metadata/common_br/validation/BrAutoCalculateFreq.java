package css.metadata.common_br.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Convert;
import pnm.ui.PnmField;

/**
 * Computes the RX frequency from the TX frequency when auto calculation is on; subclasses supply
 * the band ranges through getConstants.
 */
public abstract class BrAutoCalculateFreq implements ComputationIfc {

    private static final CssLogger LOG = CssLogger.getCssLogger(BrAutoCalculateFreq.class);

    public Object[] compute(Vector<String> fields, Object winName) {
        final String methodName = "compute";
        LOG.enter(methodName, new Object[] { fields, winName });

        // The result is always false, "N/A", 0; the work is done through side effects on the RX
        // field.
        Object[] brChannelFreqEntryComputeResult = new Object[3];

        brChannelFreqEntryComputeResult[0] = false;
        brChannelFreqEntryComputeResult[1] = "N/A";
        brChannelFreqEntryComputeResult[2] = new Integer(0);

        try {
            int i = 0;
            int auto_calc_enabled = 0; // 1 = Enabled , 0 = Disabled

            String field = null;
            String field_value = null;

            // fields holds alternating field name / field value entries
            while (i < fields.size()) {

                // get field
                field = fields.elementAt(i++);
                // An odd-sized vector leaves a trailing name with no value; it is dropped.
                if (i >= fields.size()) {
                    break;
                }

                // get value
                field_value = fields.elementAt(i++);

                if (field.equalsIgnoreCase(BrConstants.AUTOCALC_FIELD)) {
                    // Any value other than DISABLED (2) counts as enabled, including 0; a
                    // non-numeric value throws and skips the whole computation.
                    auto_calc_enabled = (Integer.parseInt(field_value) == BrConstants.DISABLED) ? 0 : 1;
                }
            }

            // get TX freq field
            XField tx_field = CSSUtilities.getField(BrConstants.BR_CHANNEL_WINDOW, BrConstants.TX_FREQ_FIELD);
            // get RX freq field
            XField rx_field = CSSUtilities.getField(BrConstants.BR_CHANNEL_WINDOW, BrConstants.RX_FREQ_FIELD);

            field = null;
            field_value = null;
            // If either field is not found, the RX field's editability is left unchanged.
            if (tx_field != null && rx_field != null) {
                if (auto_calc_enabled == 1) {
                    // the RX frequency is calculated, so the RX field is not editable;
                    // it is made editable again when auto calculation is turned off.
                    PnmField.setEditable(rx_field.get_field_id(), false);

                    // get value of TX frequency
                    field_value = tx_field.get_current_value();
                    String field_type = tx_field.get_field_type();
                    // convert to db val
                    int freq = Integer.parseInt(Convert.uiValToDBVal(field_type, field_value));

                    // Example: TX 851000000 in the 800 TX range gives RX 806000000; a TX in the
                    // 700 range gets 30000000 added. A TX in neither range is copied to RX
                    // unchanged.
                    if (getConstants().isFreqIn800TxRange(freq)) {
                        // --800 MHz Conventional Band Frequency
                        // if TX freq is in 800 band, RX Freq = TX - 45000000
                        freq = freq - 45000000;
                    } else if (getConstants().isFreqIn700TxRange(freq)) {
                        // --700 MHz Conventional Band Frequency
                        freq = freq + 30000000;
                    }

                    // convert back to ui value
                    field_value = Convert.dbValToUIVal(field_type, freq);

                    // set RX frequency
                    Object[] set_value = new Object[2];
                    set_value[0] = field_value;
                    // The second element is passed to Set_Value as FALSE alongside the new RX
                    // value.
                    set_value[1] = Boolean.FALSE;
                    rx_field.Set_Value(set_value);
                } else {
                    PnmField.setEditable(rx_field.get_field_id(), true);
                }
            }

        } catch (Exception e) {
            LOG.error("compute - exception thrown ", e);
        }

        LOG.exit(methodName, brChannelFreqEntryComputeResult);
        return brChannelFreqEntryComputeResult;
    }

    protected abstract BrConstants getConstants();

}
