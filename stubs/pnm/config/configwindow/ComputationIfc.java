// Stand-in for the configuration-window engine's computation interface.
package pnm.config.configwindow;

import java.util.Vector;

/**
 * A computation that the engine loads by name and fires when a prerequisite field changes.
 */
public interface ComputationIfc {

    /**
     * @param fields
     *            name, value, name, value ... of the computation's prerequisite fields
     * @param window
     *            the window the computation is fired in
     */
    Object[] compute(Vector<String> fields, Object window);
}
