// Stand-in for the configuration-window engine's field: its id, name, type, current and saved
// values and enum list id.
package pnm.config.configwindow;

public class XField {

    private static int c_nextFieldId = 1;

    private final int m_fieldId;
    private final String m_fieldName;
    private final String m_fieldType;
    private String m_currentValue;
    private String m_savedValue;
    private int m_enumListId = 0;

    /**
     * Makes a field with the next free field id.
     */
    public XField(String fieldName, String fieldType) {
        synchronized (XField.class) {
            m_fieldId = c_nextFieldId++;
        }
        m_fieldName = fieldName;
        m_fieldType = fieldType;
    }

    public int get_field_id() {
        return m_fieldId;
    }

    public String get_field_name() {
        return m_fieldName;
    }

    public String get_field_type() {
        return m_fieldType;
    }

    public String get_current_value() {
        return m_currentValue;
    }

    public void set_current_value(String value) {
        m_currentValue = value;
    }

    public String get_saved_value() {
        return m_savedValue;
    }

    public void set_saved_value(String value) {
        m_savedValue = value;
    }

    public int get_enum_list_id() {
        return m_enumListId;
    }

    public void set_enum_list_id(int enumListId) {
        m_enumListId = enumListId;
    }

    /**
     * @param value
     *            { new current value, Boolean }
     */
    public void Set_Value(Object[] value) {
        m_currentValue = (String) value[0];
    }

    @Override
    public String toString() {
        return m_fieldName;
    }
}
