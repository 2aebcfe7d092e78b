/*
 * Captures connectivity once through NetworkUtil.connectedNetwork, and shouldApply compares two
 * snapshots to tell whether the network state moved.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;
import android.net.NetworkInfo;

/** A snapshot of the device network: connected or not, and on which network type. */
public class VpnState {

    public final boolean connected;
    public final int networkType;

    public VpnState(boolean connected, int networkType) {
        this.connected = connected;
        this.networkType = networkType;
    }

    public static VpnState fromContext(Context context) {
        NetworkInfo info = NetworkUtil.connectedNetwork(context);
        // A disconnected snapshot stores type -1, so two disconnected snapshots compare equal.
        return new VpnState(info != null, info != null ? info.getType() : -1);
    }

    public boolean isRunning() {
        return connected;
    }

    public boolean isStopped() {
        return !connected;
    }

    /** True when the network came, went or changed type. */
    public boolean shouldApply(VpnState newState) {
        // For example, Wi-Fi to mobile gives true, and disconnected to disconnected gives false.
        return connected != newState.connected || networkType != newState.networkType;
    }
}
