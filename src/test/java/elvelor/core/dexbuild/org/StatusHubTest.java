/*
 * Exercises AppLog as a static status hub and a few AppSettings rules. The first test registers a
 * state callback and a byte-count callback, then drives status and byte updates across a reset. It
 * checks exactly what the callbacks heard before they were removed, and nothing after. The second
 * test covers version comparison, byte-count formatting, and the light-theme rule for the primary
 * colour.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusHubTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listenersGetStatesAndByteDifferencesUntilRemoved() {
        List<String> heard = new ArrayList<>();
        AppLog.ColorCallback states = (state, message, resId, level) -> heard.add(state + " " + level);
        AppLog.ActionCallback bytes = (in, out, diffIn, diffOut) -> heard.add(in + "/" + out + " +" + diffIn + "/" + diffOut);
        AppLog.reset();
        AppLog.addColorCallback(states);
        AppLog.addActionCallback(bytes);
        AppLog.setStatus("up", "m1", ConnectionState.CONNECTED);
        // The two-argument setStatus keeps the last state, so the callback hears CONNECTED again.
        AppLog.setStatus("again", "m2");
        AppLog.updateByteCount(100, 40);
        // Callbacks get the totals plus the change since the last call: 250 - 100 = 150 in and 40
        // - 40 = 0 out.
        AppLog.updateByteCount(250, 40);
        AppLog.reset();
        // reset() clears the previous totals but keeps the callbacks, so the change equals the
        // totals: +10/5.
        AppLog.updateByteCount(10, 5);
        AppLog.removeStateListener(states);
        AppLog.removeLogListener(bytes);
        AppLog.setStatus("down", "m3", ConnectionState.DISCONNECTED);
        // After removal neither callback fires, so the list holds exactly five entries.
        AppLog.updateByteCount(20, 5);
        assertEquals(List.of("up CONNECTED", "again CONNECTED", "100/40 +100/40", "250/40 +150/0", "10/5 +10/5"), heard);
        // Only "m3" remains: reset() dropped "m1" and "m2", and the later setStatus added its
        // message.
        assertEquals("m3", AppLog.getLogText());
        assertFalse(AppLog.isTunnelActive());
    }

    @Test
    public void settingsRules() {
        AppSettings settings = AppSettings.getInstance(app);
        // An update is wanted when the first version is not below the second: 3 over 2.5 and 2
        // against 2 both qualify. An unparsable version never qualifies.
        assertTrue(settings.shouldUpdate("3", "2.5"));
        assertTrue(settings.shouldUpdate("2", "2"));
        assertFalse(settings.shouldUpdate("1", "2"));
        assertFalse(settings.shouldUpdate("abc", "2"));
        assertEquals("512 B", AppSettings.humanReadableByteCount(512, false));
        // 1536 / 1024 = 1.5, shown with one decimal; true adds "/s" and turns "B" into a rate.
        assertEquals("1.5 KB/s", AppSettings.humanReadableByteCount(1536, true));

        settings.setColorPrimary(0xFFFFFFFF);
        assertTrue(settings.isLightTheme());
        // Building a SettingsStore on the default preferences must not overwrite the colour
        // already stored.
        new SettingsStore(PreferenceManager.getDefaultSharedPreferences(app));
        assertEquals(0xFFFFFFFF, settings.getColorPrimary());
        settings.setColorPrimary(0xFF000000);
        assertFalse(settings.isLightTheme());
    }
}
