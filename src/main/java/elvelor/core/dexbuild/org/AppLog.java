/*
 * Holds the app-wide tunnel level, an in-memory log and the last byte totals in static fields. It
 * forwards state and byte-count updates to registered listeners on the caller's thread. Listeners
 * sit in copy-on-write lists, so one may unregister while a dispatch runs without disturbing it.
 * The log lines have their own lock, and the byte totals share the class lock with reset.
 */
package elvelor.core.dexbuild.org;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's status and log hub: session state, log lines, byte counts and their listeners. */
public class AppLog {

    /** Hears every state change. */
    public interface ColorCallback {
        void updateState(String state, String message, int localizedResId, ConnectionState level);
    }

    /** Hears every byte count: totals and the difference to the previous count. */
    public interface ActionCallback {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<ColorCallback> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ActionCallback> byteListeners = new CopyOnWriteArrayList<>();
    /**
     * Grows with every log call and only reset empties it; every access holds this list's own
     * monitor.
     */
    private static final List<String> lines = new ArrayList<>();
    /**
     * Volatile so isTunnelActive sees the latest level from any thread.
     */
    private static volatile ConnectionState level = ConnectionState.DISCONNECTED;
    private static long lastIn, lastOut;

    /**
     * A null message is stored and printed as "null" through String.valueOf.
     */
    public static void log(String message) {
        Log.i("AppLog", String.valueOf(message));
        synchronized (lines) {
            lines.add(String.valueOf(message));
        }
    }

    public static String getLogText() {
        synchronized (lines) {
            return String.join("\n", lines);
        }
    }

    public static List<String> getLogLines() {
        synchronized (lines) {
            // Returns a copy, so callers may iterate it while other threads keep logging.
            return new ArrayList<>(lines);
        }
    }

    /** Clears the log lines and the byte counts; the session state stays. */
    public static synchronized void reset() {
        synchronized (lines) {
            lines.clear();
        }
        lastIn = 0;
        lastOut = 0;
    }

    /** Reports a state at the current level. */
    public static void setStatus(String state, String message) {
        setStatus(state, message, level);
    }

    public static void setStatus(String state, String message, ConnectionState newLevel) {
        // The level changes before any listener runs, so isTunnelActive already reflects it inside
        // their callbacks; the resource id handed on is always 0.
        level = newLevel;
        log(message);
        for (ColorCallback listener : stateListeners)
            listener.updateState(state, message, 0, newLevel);
    }

    public static void updateByteCount(long in, long out) {
        long diffIn, diffOut;
        // Same monitor as the static synchronized reset, so a reset cannot fall between reading
        // and storing the totals. Example: after totals 600 and 200, a call with 1000 and 500
        // gives diffs 400 and 300; right after a reset the diffs equal the totals.
        synchronized (AppLog.class) {
            diffIn = in - lastIn;
            diffOut = out - lastOut;
            lastIn = in;
            lastOut = out;
        }
        for (ActionCallback listener : byteListeners)
            listener.updateByteCount(in, out, diffIn, diffOut);
    }

    /** True while a tunnel session runs (between its start and its end). */
    public static boolean isTunnelActive() {
        return level == ConnectionState.CONNECTED;
    }

    public static void addColorCallback(ColorCallback listener) {
        // A listener already present is not added again, so it hears each event once.
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(ColorCallback listener) {
        stateListeners.remove(listener);
    }

    public static void addActionCallback(ActionCallback listener) {
        byteListeners.addIfAbsent(listener);
    }

    public static void removeLogListener(ActionCallback listener) {
        byteListeners.remove(listener);
    }
}
