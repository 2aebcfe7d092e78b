/*
 * The constructor gathers every missing default into one editor batch and applies it
 * asynchronously; values already stored are never overwritten.
 */
package elvelor.core.dexbuild.org;

import android.content.SharedPreferences;

/** The stored settings' keys and defaults; a new store writes the defaults that are absent. */
public class SettingsStore {

    public static final String COLOR_PRIMARY = "colorPrimary";
    public static final String LINE_COUNT = "lineCount";
    public static final String AUTO_START = "autoStart";
    public static final String TUNNEL_ENABLED = "tunnelEnabled";
    /**
     * AppSettings reads with these same constants as fallbacks, so a missing key and a freshly
     * written default give the same value.
     */
    public static final int DEFAULT_COLOR = 0xFF3F51B5;
    public static final int DEFAULT_LINES = 100;

    public final SharedPreferences prefs;

    public SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(COLOR_PRIMARY)) editor.putInt(COLOR_PRIMARY, DEFAULT_COLOR);
        if (!prefs.contains(LINE_COUNT)) editor.putInt(LINE_COUNT, DEFAULT_LINES);
        if (!prefs.contains(AUTO_START)) editor.putBoolean(AUTO_START, true);
        if (!prefs.contains(TUNNEL_ENABLED)) editor.putBoolean(TUNNEL_ENABLED, true);
        editor.apply();
    }
}
