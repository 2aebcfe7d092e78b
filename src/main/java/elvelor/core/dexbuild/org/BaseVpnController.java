/*
 * Registers itself for the connectivity-change broadcast through dex002.register and forwards each
 * received intent to onStatusChanged. TunnelCallback leaves that method empty, so a subclass
 * overrides it to react. register must come before unregister, because unregistering a receiver
 * that is not registered throws IllegalArgumentException.
 */
package elvelor.core.dexbuild.org;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import elvelor.core.dexbuild.org.service.dex002;

/** A receiver of the connectivity broadcast that hands each one to onStatusChanged. */
public abstract class BaseVpnController extends BroadcastReceiver implements TunnelCallback {

    public final Context context;

    public BaseVpnController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * CONNECTIVITY_ACTION is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public void register() {
        dex002.register(context, this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        onStatusChanged(intent);
    }
}
