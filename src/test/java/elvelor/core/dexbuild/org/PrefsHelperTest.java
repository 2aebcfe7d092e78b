/*
 * Checks PrefsHelper over a plain SharedPreferences file. Booleans and strings round-trip, and a
 * keyed string is stored under a pref name together with a key. Removing either kind makes the
 * read give null. A key holding a value of another type reads back as the caller's default rather
 * than its stored value.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE);
    /**
     * The helper is only a wrapper: every value the tests see is read back from prefs.
     */
    private final PrefsHelper helper = new PrefsHelper(prefs);

    @Test
    public void valuesAreStoredReadAndRemoved() {
        helper.putBoolean("flag", true);
        helper.putString("name", "value");
        helper.putKeyedString("pref", "key", "keyed");
        assertTrue(helper.getBoolean("flag", false));
        assertEquals("value", helper.getString("name"));
        // A keyed value is reached only with the same pref name and key it was written under.
        assertEquals("keyed", helper.getKeyedString("pref", "key"));

        helper.removePref("name");
        helper.removeKeyedPref("pref", "key");
        // A missing string reads as null, so callers must handle null, not an empty string.
        assertNull(helper.getString("name"));
        assertNull(helper.getKeyedString("pref", "key"));
    }

    @Test
    public void aValueOfAnotherTypeGivesTheDefault() {
        helper.putString("name", "value");
        helper.putBoolean("flag", true);
        // "name" holds a string, so reading it as a boolean gives the passed default false. "flag"
        // holds a boolean, so reading it as a string gives null.
        assertFalse(helper.getBoolean("name", false));
        assertNull(helper.getString("flag"));
    }
}
