// Stand-in for the configuration-window engine's object validator interface.
package pnm.config.deviceIfc;

/**
 * An object validator that the engine runs on a read or a write of the device.
 */
public interface ObjectValidatorIfc {

    /**
     * @param objects
     *            objects[0] is the action: "read", "write", "save" or "save as"
     */
    boolean validate(Object[] objects);
}
