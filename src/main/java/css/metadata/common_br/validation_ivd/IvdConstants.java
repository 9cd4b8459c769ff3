/*
 * Holds the 800 and 700 MHz transmit and receive range bounds as integer hertz values and exposes
 * them through protected getters on a BrConstants subclass.
 */
package css.metadata.common_br.validation_ivd;

import css.metadata.common_br.validation.BrConstants;

/**
 * This is a constants class holding the 800 and 700 MHz frequency
 * ranges used by the IVD classes.
 */
public class IvdConstants extends BrConstants{
	
	/**
	 * Example: 851006250 is 851.00625 MHz; dividing by 1000000, as LssWriteValidator does for its
	 * messages, gives 851.
	 */
	protected int MIN_800_TX_RANGE = 851006250;
	protected int MAX_800_TX_RANGE = 869993750;
	protected int MIN_700_TX_RANGE = 762006250;
	protected int MAX_700_TX_RANGE = 775993750;
	
	/**
	 * The 800 MHz receive band sits 45 MHz below its transmit band: 851006250 - 806006250 =
	 * 45000000, and the maximums differ by the same amount.
	 */
	protected int MIN_800_RX_RANGE = 806006250;
	protected int MAX_800_RX_RANGE = 824993750;
	protected int MIN_700_RX_RANGE = 792006250;
	/**
	 * The 700 MHz receive band sits 30 MHz above its transmit band (792006250 - 762006250 =
	 * 30000000), and its top ends 12500 below the 800 receive minimum.
	 */
	protected int MAX_700_RX_RANGE = 805993750;
    
	protected  int getMin800TxRange() {
        return MIN_800_TX_RANGE;
    }
    
    
    protected  int getMax800TxRange() {
        return MAX_800_TX_RANGE;
    }
    
    
    protected  int getMin700TxRange() {
        return MIN_700_TX_RANGE;
    }
    
    
    protected  int getMax700TxRange() {
        return MAX_700_TX_RANGE;
    }
    
    
    protected  int getMin800RxRange() {
        return MIN_800_RX_RANGE;
    }
    
    
    protected  int getMax800RxRange() {
        return MAX_800_RX_RANGE;
    }


	protected int getMin700RxRange() {
		return MIN_700_RX_RANGE;
	}


	protected int getMax700RxRange() {
		return MAX_700_RX_RANGE;
	}
}
