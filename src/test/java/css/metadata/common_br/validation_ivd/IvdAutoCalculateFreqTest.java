/*
 * Checks IvdAutoCalculateFreq: each case reopens the site with an auto-calculate flag, a TX value
 * and RX 1.5. It then fires compute with the auto-calculate field's name and value, and reads RX
 * and whether RX can be edited.
 */
package css.metadata.common_br.validation_ivd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.metadata.DialogTest;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class IvdAutoCalculateFreqTest extends DialogTest {

    /**
     * Sets the TX field and fires the computation as the engine does when TX changes.
     */
    private void computeForTx(String autoCalculate, String tx) throws Exception {
        openSite("br_channel.br_autocalculate_freq_fld=" + autoCalculate, "br_channel.br_channel_tx_freq_fld=" + tx,
                "br_channel.br_channel_rx_freq_fld=1.5");
        Vector<String> fields = new Vector<String>();
        fields.add("br_autocalculate_freq_fld");
        fields.add(autoCalculate);
        new IvdAutoCalculateFreq().compute(fields, m_channel);
    }

    @Test
    void an800TxGivesAnRx45MHzBelowAndMakesRxReadOnly() throws Exception {
        // 851.0125 minus 45 gives 806.0125.
        computeForTx("1", "851.0125");
        assertEquals("806.0125", value("br_channel", "br_channel_rx_freq_fld"));
        assertFalse(editable("br_channel", "br_channel_rx_freq_fld"));
    }

    @Test
    void a700TxGivesAnRx30MHzAboveAndAnotherTxIsCopied() throws Exception {
        // 762.00625 plus 30 gives 792.00625; 450.0125 is in neither band and is copied as it
        // stands.
        computeForTx("1", "762.00625");
        assertEquals("792.00625", value("br_channel", "br_channel_rx_freq_fld"));
        computeForTx("1", "450.0125");
        assertEquals("450.0125", value("br_channel", "br_channel_rx_freq_fld"));
    }

    @Test
    void withAutoCalculationOffRxStaysEditableAndUnchanged() throws Exception {
        // Flag 2 is off: RX keeps 1.5 and stays editable.
        computeForTx("2", "851.0125");
        assertEquals("1.5", value("br_channel", "br_channel_rx_freq_fld"));
        assertTrue(editable("br_channel", "br_channel_rx_freq_fld"));
    }
}
