/*
 * Reads and writes the app's settings in the default SharedPreferences and derives theme colours
 * from the stored primary colour and the system night mode. One instance is shared per application
 * context. Getters fall back to the same defaults SettingsStore writes, so values agree whether or
 * not a store has run. Every setter uses apply, so the disk write is asynchronous while later
 * reads in the process already see the new value.
 */
package elvelor.core.dexbuild.org;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.core.graphics.ColorUtils;

import java.util.Locale;

/** Stored settings and the theme colours derived from the chosen colour and the night mode. */
public class AppSettings {

    private static AppSettings instance;

    public final Context context;
    public final SharedPreferences prefs;

    private AppSettings(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized AppSettings getInstance(Context context) {
        // Keyed to the application context so no activity is retained; a different application
        // context replaces the instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new AppSettings(app);
        return instance;
    }

    /** 1536 gives "1.5 KB"; a rate ({@code perSecond}) ends in "/s". */
    public static String humanReadableByteCount(long bytes, boolean perSecond) {
        String unit = perSecond ? "/s" : "";
        // Negative counts also take this branch and print as, e.g., "-5 B".
        if (bytes < 1024)
            return bytes + " B" + unit;
        // exp is the largest power of 1024 not above the value: 1536 gives log ratio of about
        // 1.06, so exp 1, the prefix at index 0 and "1.5 KB"; 1048576 gives exp 2 and "1.0 MB". A
        // long never passes exp 6, the last prefix. Locale.US keeps the decimal point a dot on
        // every device.
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB%s", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1), unit);
    }

    /** Opens the main screen. */
    public static PendingIntent mainScreenIntent(Context context) {
        // The activity is named by string, so a renamed class fails only when the intent is sent;
        // clear-top brings an existing main screen forward instead of stacking another.
        Intent intent = new Intent().setClassName(context, "elvelor.core.dexbuild.org.activities.mtk0002")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with request code 0, and
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // theme

    public int getColorPrimary() {
        return prefs.getInt(SettingsStore.COLOR_PRIMARY, SettingsStore.DEFAULT_COLOR);
    }

    public void setColorPrimary(int color) {
        prefs.edit().putInt(SettingsStore.COLOR_PRIMARY, color).apply();
    }

    /** True when the chosen colour is light, so text on it is drawn black. */
    public boolean isLightTheme() {
        // Luminance runs from 0 for black to 1 for white, and anything above the midpoint counts
        // as light.
        return ColorUtils.calculateLuminance(getColorPrimary()) > 0.5;
    }

    public boolean isDarkTheme() {
        // Follows the system night-mode bits of the current configuration, not any stored setting.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public int getTextColor() {
        // ARGB colours; each colour getter here picks between its pair by the same night-mode
        // check, and the disabled text colours are the partly transparent variants.
        return isDarkTheme() ? 0xFFFFFFFF : 0xFF212121;
    }

    public int getDisabledTextColor() {
        return isDarkTheme() ? 0x61FFFFFF : 0x61000000;
    }

    public int getBackgroundColor() {
        return isDarkTheme() ? 0xFF121212 : 0xFFFFFFFF;
    }

    public int getContainerColor() {
        return isDarkTheme() ? 0xFF1E1E1E : 0xFFF5F5F5;
    }

    public int getIconColor() {
        return isDarkTheme() ? 0xFFE0E0E0 : 0xFF616161;
    }

    // stored settings

    public String getSetting(String key) {
        // An absent key yields the empty string, never null.
        return prefs.getString(key, "");
    }

    /** Accepts an incoming version not older than the stored one; non-numbers must be equal. */
    public boolean shouldUpdate(String incoming, String stored) {
        try {
            // Versions compare as decimal numbers: incoming "2.0" against stored "1.5" is accepted
            // and "1.0" against "1.5" is not. "1.10" reads as 1.1. If either string fails to
            // parse, only identical strings pass.
            return Double.parseDouble(incoming) >= Double.parseDouble(stored);
        } catch (NumberFormatException e) {
            return incoming.equals(stored);
        }
    }

    public String getTunnelType() {
        // The stored mode number as text, for example "0" when nothing is stored.
        return String.valueOf(getServiceType());
    }

    public int getServiceType() {
        return prefs.getInt("tunnelType", 0);
    }

    public void setTunnelType(int type) {
        prefs.edit().putInt("tunnelType", type).apply();
    }

    public int getLineCount() {
        return prefs.getInt(SettingsStore.LINE_COUNT, SettingsStore.DEFAULT_LINES);
    }

    public void setLineCount(int count) {
        prefs.edit().putInt(SettingsStore.LINE_COUNT, count).apply();
    }

    public String getProfileName() {
        return prefs.getString("profileName", "");
    }

    public void setProfileName(String name) {
        prefs.edit().putString("profileName", name).apply();
    }

    public boolean isProxyMode() {
        return prefs.getBoolean("proxyEnabled", false);
    }

    public void setProxyEnabled(boolean enabled) {
        prefs.edit().putBoolean("proxyEnabled", enabled).apply();
    }

    public void setSslEnabled(boolean enabled) {
        prefs.edit().putBoolean("sslEnabled", enabled).apply();
    }

    public void setPayloadEnabled(boolean enabled) {
        prefs.edit().putBoolean("payloadEnabled", enabled).apply();
    }

    public void setSniEnabled(boolean enabled) {
        prefs.edit().putBoolean("sniEnabled", enabled).apply();
    }

    public void setSni(String sni) {
        prefs.edit().putString("sni", sni).apply();
    }

    public void setCustomDnsEnabled(boolean enabled) {
        prefs.edit().putBoolean("customDnsEnabled", enabled).apply();
    }

    public void setCustomDns(String dns) {
        prefs.edit().putString("customDns", dns).apply();
    }

    public void setProxyPort(int port) {
        prefs.edit().putInt("proxyPort", port).apply();
    }

    public void setProxyHost(String host) {
        prefs.edit().putString("proxyHost", host).apply();
    }

    public void setPayload(String payload) {
        prefs.edit().putString("payload", payload).apply();
    }

    public void setUdpEnabled(boolean enabled) {
        prefs.edit().putBoolean("udpEnabled", enabled).apply();
    }

    public boolean isTunnelEnabled() {
        return prefs.getBoolean(SettingsStore.TUNNEL_ENABLED, true);
    }

    public boolean isAutoReset() {
        return prefs.getBoolean("autoReset", false);
    }

    /** Whether the screen and network receivers may pause and resume the tunnel. */
    public boolean isAutoStart() {
        // Defaults to true, the same value SettingsStore writes for a new store.
        return prefs.getBoolean(SettingsStore.AUTO_START, true);
    }

    /** Recorded by the screen receiver: true pauses the tunnel on the next event, false resumes it. */
    public void setReceiverState(boolean paused) {
        // Shares the "receiverState" key with isEnabled, which reads the flag back with false as
        // the default.
        prefs.edit().putBoolean("receiverState", paused).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("receiverState", false);
    }
}
