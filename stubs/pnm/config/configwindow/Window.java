// Stand-in for the configuration-window engine's window: the open windows, their fields, the
// populating flag and the computations that depend on each field. It renders nothing.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Window implements XWindow {

    private static final Vector<XWindow> c_instances = new Vector<XWindow>();

    private final String m_windowName;
    private final Vector<XField> m_fields = new Vector<XField>();
    private final Map<String, Vector<Object[]>> m_computations = new HashMap<String, Vector<Object[]>>();
    private int m_populating = 0;

    /**
     * Opens a window: it joins the instances until it is closed.
     */
    public Window(String windowName) {
        m_windowName = windowName;
        c_instances.add(this);
    }

    public static Enumeration<XWindow> getInstances() {
        return new Vector<XWindow>(c_instances).elements();
    }

    public void close() {
        c_instances.remove(this);
    }

    public String get_window_name() {
        return m_windowName;
    }

    public int get_populating_window() {
        return m_populating;
    }

    public void set_populating_window(int populating) {
        m_populating = populating;
    }

    public Enumeration<XField> getFieldsInWindow() {
        return m_fields.elements();
    }

    public void add_field(XField field) {
        m_fields.add(field);
    }

    /**
     * Registers a computation fired when the field changes, with the names of its prerequisite
     * fields in this window.
     */
    public void add_computation(String fieldName, ComputationIfc computation, String... prerequisites) {
        m_computations.computeIfAbsent(fieldName.toLowerCase(), k -> new Vector<Object[]>())
                .add(new Object[] { computation, prerequisites });
    }

    /**
     * Fires the computations that depend on the field, each with its prerequisite names and
     * current values.
     */
    public void fire_computations(String fieldName) {
        for (Object[] dependency : m_computations.getOrDefault(fieldName.toLowerCase(), new Vector<Object[]>())) {
            Vector<String> fields = new Vector<String>();
            for (String prerequisite : (String[]) dependency[1]) {
                for (XField field : m_fields) {
                    if (field.get_field_name().equalsIgnoreCase(prerequisite)) {
                        fields.add(field.get_field_name());
                        fields.add(field.get_current_value());
                    }
                }
            }
            ((ComputationIfc) dependency[0]).compute(fields, this);
        }
    }

    @Override
    public String toString() {
        return m_windowName;
    }
}
