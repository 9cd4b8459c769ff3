// Stand-in for the configuration-window engine's field validator interface.
package pnm.config.configwindow;

/**
 * A field validator that the engine loads by name and runs on a new field value.
 */
public interface FieldValidatorIfc {

    /**
     * @return { Boolean valid, error message or null }
     */
    Object[] validate(Object window, Object field, String value);
}
