/*
 * Base for the JUnit 5 dialog tests: before each test standard output goes into a buffer, and
 * after it the real stream comes back and the windows are closed. A test calls openSite to build
 * the three windows from example/site.properties, with any overrides, then reads and changes
 * fields through the static helpers. These helpers find fields with CSSUtilities.getField among
 * the open windows, by name. printed returns what was caught and empties the buffer.
 */
package css.metadata;

import css.core.util.CSSUtilities;
import css.metadata.common_br.validation.BrConstants;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.ui.PnmField;

/**
 * Opens the br_channel, br_configuration and lss_site windows as the engine does, from the
 * example's dialogs file, and catches what the dialogs print.
 */
public abstract class DialogTest {

    /**
     * These stay null until openSite runs; closeSite skips any still null.
     */
    protected Window m_channel;
    protected Window m_config;
    protected Window m_site;
    private final ByteArrayOutputStream m_printed = new ByteArrayOutputStream();
    /**
     * Kept per test instance so closeWindows can restore the real stream.
     */
    private final PrintStream m_stdout = System.out;

    @BeforeEach
    void catchPrinted() {
        // Auto-flush makes each println reach the buffer at once.
        System.setOut(new PrintStream(m_printed, true));
    }

    @AfterEach
    void closeWindows() {
        System.setOut(m_stdout);
        closeSite();
    }

    /**
     * Opens the three windows as read from the device, each override window.field=value.
     */
    protected void openSite(String... overrides) throws IOException {
        // Windows left by an earlier call are closed first, so a test may reopen the site, as the
        // frequency tests do in a loop.
        closeSite();
        Properties dialogs = new Properties();
        // The path is relative to the working directory the tests run in.
        try (InputStream in = new FileInputStream("example/site.properties")) {
            dialogs.load(in);
        }
        for (String override : overrides) {
            // The override is split at its first '=' and replaces the file's value or adds a new
            // key.
            dialogs.setProperty(override.substring(0, override.indexOf('=')), override.substring(override.indexOf('=') + 1));
        }
        m_channel = new Window("br_channel");
        m_config = new Window("br_configuration");
        m_site = new Window("lss_site");
        // Unlike SiteDialogs, the keys are not sorted, no computations are attached and the
        // populating flag is not touched; any key not starting with br_channel. or lss_site. goes
        // to br_configuration.
        for (String key : dialogs.stringPropertyNames()) {
            String name = key.substring(key.indexOf('.') + 1);
            XField field = new XField(name, name.equals(BrConstants.TX_FREQ_FIELD) || name.equals(BrConstants.RX_FREQ_FIELD) ? "frequency" : "text");
            field.set_current_value(dialogs.getProperty(key));
            field.set_saved_value(dialogs.getProperty(key));
            (key.startsWith("br_channel.") ? m_channel : key.startsWith("lss_site.") ? m_site : m_config).add_field(field);
        }
    }

    private void closeSite() {
        for (Window window : new Window[] { m_channel, m_config, m_site }) {
            if (window != null) {
                window.close();
            }
        }
    }

    /**
     * Returns null when the window or field is not open, and value, editable and disable then
     * throw NullPointerException.
     */
    protected static XField field(String window, String name) {
        return CSSUtilities.getField(window, name);
    }

    protected static String value(String window, String name) {
        return field(window, name).get_current_value();
    }

    protected static boolean editable(String window, String name) {
        return PnmField.isEditable(field(window, name).get_field_id());
    }

    protected static void disable(String window, String name) {
        PnmField.setEditable(field(window, name).get_field_id(), false);
    }

    /**
     * @return what was printed since the last call
     */
    protected String printed() {
        // The buffer is reset after reading, so each call returns only what came after the
        // previous call.
        String printed = m_printed.toString();
        m_printed.reset();
        return printed;
    }
}
