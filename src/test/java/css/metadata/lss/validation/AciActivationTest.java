/*
 * Checks that AciActivation accepts a changed value and prints the across-all-sites notice, and
 * that a null value prints no notice.
 */
package css.metadata.lss.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import css.metadata.DialogTest;

import org.junit.jupiter.api.Test;

class AciActivationTest extends DialogTest {

    @Test
    void aChangeOfTheAciIsValidAndShowsTheNotice() {
        assertArrayEquals(new Object[] { Boolean.TRUE, null }, new AciActivation().validate(null, null, "2"));
        assertEquals("INFORMATION:  To change the ACI Across All Sites, Change the ACI From Network Manager." + System.lineSeparator(), printed());
        // Only the printed output of this call is checked, not its return value.
        new AciActivation().validate(null, null, null);
        assertEquals("", printed());
    }
}
