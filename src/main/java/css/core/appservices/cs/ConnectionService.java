package css.core.appservices.cs;

import css.core.util.CssLogger;

/**
 * The connection to the device being configured.
 */
public class ConnectionService {

    private static final CssLogger LOG = CssLogger.getCssLogger(ConnectionService.class);

    /**
     * @return the device address: the system property css.device.address, this machine when unset
     */
    public static String getIPAddress() {
        // The device address falls back to the loopback address when css.device.address is unset;
        // its form is not checked.
        LOG.enter("getIPAddress");
        String address = System.getProperty("css.device.address", "127.0.0.1");
        LOG.exit("getIPAddress", address);
        return address;
    }
}
