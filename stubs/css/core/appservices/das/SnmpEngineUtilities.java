// Stand-in for the base radio: it answers field values from the properties file named by the
// system property css.device.values (field=value, Hz and watts as integers) instead of the device.
package css.core.appservices.das;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SnmpEngineUtilities {

    /**
     * @return the value of each named field, in order; null for a field the device lacks
     * @throws IOException
     *             when the device is not reachable
     */
    public static String[] getDeviceFieldValues(String address, String[] fields) throws IOException {
        String file = System.getProperty("css.device.values");
        if (file == null) {
            throw new IOException("device " + address + " not reachable");
        }
        Properties device = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            device.load(in);
        }
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = device.getProperty(fields[i]);
        }
        return values;
    }
}
