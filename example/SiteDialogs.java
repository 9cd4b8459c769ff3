// The start: does the configuration-window engine's part for the br_channel, br_configuration and
// lss_site dialogs, and no more. It opens the windows from a dialogs file as read from a device,
// attaches the metadata below, runs each step and prints every field.
//
// Usage: SiteDialogs DIALOGS STEP...   STEP: read, write, save or window.field=value

import css.core.util.CSSUtilities;
import css.metadata.common_br.validation.BrConstants;
import css.metadata.common_br.validation_ivd.BrRxFreqTrigger;
import css.metadata.common_br.validation_ivd.IvdAutoCalculateFreq;
import css.metadata.common_br.validation_ivd.IvdFrequencyValidator;
import css.metadata.lss.validation.AciActivation;
import css.metadata.lss.validation.DateAndTimeValid;
import css.metadata.lss.validation.LssWriteValidator;
import css.metadata.lss.validation.ReadValidator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.ui.PnmField;

/**
 * Builds all three windows before the first step and keeps them open for the whole run, so each
 * step sees the values and flags left by the steps before it, and the final listing shows the
 * result of them all.
 */
public class SiteDialogs {

    /**
     * Serves both as the channel window's name and as the prefix of its validator keys, so the two
     * always agree.
     */
    private static final String CHANNEL = BrConstants.BR_CHANNEL_WINDOW;

    /** The field validators, by window.field */
    private static final Map<String, FieldValidatorIfc> VALIDATORS = Map.of(
            CHANNEL + "." + BrConstants.TX_FREQ_FIELD, new IvdFrequencyValidator(),
            CHANNEL + "." + BrConstants.RX_FREQ_FIELD, new IvdFrequencyValidator(),
            BrConstants.BR_CONFIG_WINDOW + "." + BrConstants.BR_ACI_REQUESTED, new AciActivation(),
            "lss_site.date_and_time", new DateAndTimeValid());

    /**
     * The dialogs path comes first and the steps follow; with no arguments args[0] throws
     * ArrayIndexOutOfBoundsException before any window opens.
     */
    public static void main(String[] args) throws IOException {
        Properties dialogs = new Properties();
        // try-with-resources closes the stream even when load fails, and the IOException then
        // leaves main.
        try (InputStream in = new FileInputStream(args[0])) {
            dialogs.load(in);
        }
        Map<String, Window> windows = new LinkedHashMap<String, Window>();
        // Every key in the dialogs file must start with one of these names and a dot; any other
        // prefix makes windows.get return null below, and add_field then throws
        // NullPointerException.
        for (String name : new String[] { CHANNEL, BrConstants.BR_CONFIG_WINDOW, "lss_site" }) {
            windows.put(name, new Window(name));
            // Each window stays populating (1) while its fields are added and its computations
            // attached, and is set back to 0 before the first step, the state waitForWindowReady
            // waits for.
            windows.get(name).set_populating_window(1);
        }
        // Sorting the keys adds the fields in one fixed order rather than in Properties hash
        // order; "br_channel.x" goes to window br_channel as field x.
        for (String key : new TreeSet<String>(dialogs.stringPropertyNames())) {
            String fieldName = key.substring(key.indexOf('.') + 1);
            // Only the TX and RX fields are typed "frequency"; every other field is "text".
            boolean frequency = fieldName.equals(BrConstants.TX_FREQ_FIELD) || fieldName.equals(BrConstants.RX_FREQ_FIELD);
            XField field = new XField(fieldName, frequency ? "frequency" : "text");
            // Current and saved values start equal, so each field reads as loaded from the device
            // and unchanged.
            field.set_current_value(dialogs.getProperty(key));
            field.set_saved_value(dialogs.getProperty(key));
            windows.get(key.substring(0, key.indexOf('.'))).add_field(field);
        }
        // Computations are attached only to the channel window; the other two windows get none
        // here.
        Window channel = windows.get(CHANNEL);
        IvdAutoCalculateFreq autoCalculate = new IvdAutoCalculateFreq();
        // One IvdAutoCalculateFreq instance serves both a change of the auto-calculate field and a
        // change of TX.
        channel.add_computation(BrConstants.AUTOCALC_FIELD, autoCalculate, BrConstants.AUTOCALC_FIELD);
        channel.add_computation(BrConstants.TX_FREQ_FIELD, autoCalculate, BrConstants.AUTOCALC_FIELD);
        channel.add_computation(BrConstants.RX_FREQ_FIELD, new BrRxFreqTrigger(), BrConstants.RX_FREQ_FIELD);
        for (Window window : windows.values()) {
            window.set_populating_window(0);
        }

        // Index 0 holds the dialogs path, so the steps start at 1 and run in the order given.
        for (int i = 1; i < args.length; i++) {
            String step = args[i];
            if (step.equals("read")) {
                System.out.println("read: " + new ReadValidator().validate(new Object[] { step }));
            } else if (step.equals("write") || step.equals("save")) {
                // write and save reach the same validator, which is handed the step word itself.
                System.out.println(step + ": " + new LssWriteValidator().validate(new Object[] { step }));
            } else {
                // Any other word is taken as window.field=value; a word that is neither throws
                // IllegalArgumentException and ends the run.
                runFieldStep(windows, step);
            }
        }

        // The TreeMap orders the output by window.field, whatever order the windows enumerate
        // their fields in.
        Map<String, String> lines = new TreeMap<String, String>();
        for (Window window : windows.values()) {
            for (Enumeration<XField> fields = window.getFieldsInWindow(); fields.hasMoreElements();) {
                XField field = fields.nextElement();
                // For example, an editable field with current 3, saved 1 and enum list 1 prints "
                // = 3 (saved 1) list 1"; list 0 prints no list part.
                lines.put(window + "." + field.get_field_name(), " = " + field.get_current_value() + " (saved "
                        + field.get_saved_value() + ")" + (field.get_enum_list_id() != 0 ? " list " + field.get_enum_list_id() : "")
                        + (PnmField.isEditable(field.get_field_id()) ? "" : " read-only"));
            }
        }
        lines.forEach((name, line) -> System.out.println(name + line));
    }

    /**
     * Runs the validator of the field in window.field=value; a valid value is set and the
     * computations that depend on the field are fired.
     */
    private static void runFieldStep(Map<String, Window> windows, String step) {
        // Math.max turns a missing '=' into key "" rather than an exception, and that key finds no
        // window; "br_channel.tx=851.0125" gives key "br_channel.tx" and value "851.0125", split
        // at the first '='.
        String key = step.substring(0, Math.max(0, step.indexOf('=')));
        String value = step.substring(step.indexOf('=') + 1);
        // A key without a dot also gives window name "", so a bare word such as "raed" ends in the
        // exception below.
        Window window = windows.get(key.substring(0, Math.max(0, key.indexOf('.'))));
        // getField searches the open windows by name, ignoring case, so the field returned is the
        // instance the window holds.
        XField field = window == null ? null : CSSUtilities.getField(window.get_window_name(), key.substring(key.indexOf('.') + 1));
        if (field == null) {
            throw new IllegalArgumentException("not a step, nor a field of the dialogs: " + step);
        }
        FieldValidatorIfc validator = VALIDATORS.get(key);
        // A field with no validator counts as passing; a validator's array holds the pass flag
        // first and, on a failure, the message second.
        Object[] result = validator == null ? new Object[] { Boolean.TRUE, null } : validator.validate(window, field, value);
        // A null or non-Boolean flag counts as invalid.
        if (Boolean.TRUE.equals(result[0])) {
            System.out.println(step + ": valid");
            // The value is set only after it passes; the computations keyed on the field's own
            // name then run, so an RX change fires BrRxFreqTrigger.
            field.Set_Value(new Object[] { value, Boolean.TRUE });
            window.fire_computations(field.get_field_name());
        } else {
            System.out.println(step + ": invalid: " + result[1]);
        }
    }
}
