/*
 * Registers a VpnStateController and changes the active network through the ConnectivityManager
 * shadow, sending the connectivity broadcast after each change. While AppLog marks a session
 * CONNECTED, losing the network stops the tunnel. Its return on the same type resumes it, and a
 * different type restarts it; each step starts dex002 and appends its own status. AppLog state is
 * static, so setup marks the session connected on mobile and teardown marks it disconnected.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import elvelor.core.dexbuild.org.service.dex002;

@RunWith(RobolectricTestRunner.class)
public class VpnStateControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ConnectivityManager cm;

    @Before
    public void activeSessionOnMobile() {
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network(ConnectivityManager.TYPE_MOBILE);
        AppLog.setStatus("", "", ConnectionState.CONNECTED);
    }

    @After
    public void noSession() {
        AppLog.setStatus("", "", ConnectionState.DISCONNECTED);
    }

    private void network(int type) {
        // A negative type means no network: the shadow then reports null as the active network.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Changes the network, sends the connectivity broadcast and returns the service it started. */
    private Intent change(int type) {
        while (shadowOf(app).getNextStartedService() != null) ;
        network(type);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the controller started no service for this change.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void networkLossPausesReturnResumesAndAnotherNetworkRestarts() {
        // Setup's mobile network is what later changes are compared with: mobile after the loss
        // resumes, wifi restarts.
        VpnStateController controller = new VpnStateController(app);
        controller.register();

        assertEquals(dex002.class.getName(), change(-1).getComponent().getClassName());
        assertTrue(AppLog.getLogText().endsWith(app.getString(StringIds.statusStopped)));

        assertEquals(dex002.class.getName(), change(ConnectivityManager.TYPE_MOBILE).getComponent().getClassName());
        assertTrue(AppLog.getLogText().endsWith(app.getString(StringIds.statusResumed)));

        assertEquals(dex002.class.getName(), change(ConnectivityManager.TYPE_WIFI).getComponent().getClassName());
        assertTrue(AppLog.getLogText().endsWith(app.getString(StringIds.statusRestarted)));

        // the same network again is no change
        assertNull(change(ConnectivityManager.TYPE_WIFI));
        // Once unregistered, the controller no longer receives the broadcast, so even a loss
        // starts nothing.
        controller.unregister();
        assertNull(change(-1));
    }

    @Test
    public void aChangeWithoutASessionStartsNothing() {
        // This overrides setup's CONNECTED: without a session, neither a loss nor a new network
        // starts the service.
        AppLog.setStatus("", "", ConnectionState.DISCONNECTED);
        VpnStateController controller = new VpnStateController(app);
        controller.register();
        assertNull(change(-1));
        assertNull(change(ConnectivityManager.TYPE_WIFI));
        controller.unregister();
    }
}
