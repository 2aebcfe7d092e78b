/*
 * MODE_LABELS is implicitly public static final. Both callbacks default to doing nothing, so
 * implementers override only what they need; BaseVpnController routes broadcasts to
 * onStatusChanged.
 */
package elvelor.core.dexbuild.org;

/** The label array of the five tunnel modes and the callbacks that implementers may override. */
public interface TunnelCallback {

    /** Indexed by the stored mode number 0..4. */
    String[] MODE_LABELS = {"Mode 0", "Mode 1", "Mode 2", "Mode 3", "Mode 4"};

    default void onStatusChanged(Object param) {
    }

    default void onSettingsChanged(Object param) {
    }
}
