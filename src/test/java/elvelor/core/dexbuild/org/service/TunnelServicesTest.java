/*
 * Robolectric tests cover the dex002 tunnel service from start, through restart and pause, to stop
 * or destroy, and the dex003 profile service's profile import, connect and stop. AppLog and the
 * TrafficMonitor singleton are static and shared with the services, so the setup clears the status
 * and the log before every test. Receiver counts come from the application's dynamically
 * registered receivers. They show whether each session's listeners were added once and removed on
 * the way out.
 */
package elvelor.core.dexbuild.org.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.ConnectionState;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.TrafficMonitor;
import elvelor.core.dexbuild.org.VpnActionReceiver;
import elvelor.core.dexbuild.org.VpnStateController;

@RunWith(RobolectricTestRunner.class)
public class TunnelServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void idle() {
        // AppLog is static, so a status or log text left by an earlier test would skew the
        // contains and endsWith checks.
        AppLog.setStatus("", "", ConnectionState.DISCONNECTED);
        AppLog.reset();
    }

    private long registered(Class<?> type) {
        // Counts the receivers registered on the application whose instance has the given type, so
        // duplicate registrations show up as counts above 1.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> type.isInstance(w.broadcastReceiver)).count();
    }

    @Test
    public void startRunsTheSessionAndStopEndsIt() {
        // One ordinary start marks the VPN running, activates the tunnel in AppLog, logs the
        // connected state, starts traffic counting and registers one receiver of each kind.
        ServiceController<dex002> service = Robolectric.buildService(dex002.class, new Intent("any")).create().startCommand(0, 1);
        assertTrue(dex002.isVPNRunning());
        assertTrue(AppLog.isTunnelActive());
        assertTrue(AppLog.getLogText().contains(app.getString(StringIds.state_connected)));
        assertTrue(TrafficMonitor.getInstance().getStats().isRunning());
        assertEquals(1, registered(VpnActionReceiver.class));
        assertEquals(1, registered(VpnStateController.class));

        // a second start restarts the session: still one receiver of each
        service.withIntent(new Intent("other")).startCommand(0, 2);
        assertEquals(1, registered(VpnActionReceiver.class));

        // a pause (its message is the stopped status) ends the traffic and keeps the listeners to resume
        service.withIntent(new Intent("pause").putExtra("message", app.getString(StringIds.statusStopped))).startCommand(0, 3);
        assertFalse(dex002.isVPNRunning());
        assertFalse(TrafficMonitor.getInstance().getStats().isRunning());
        assertEquals(1, registered(VpnStateController.class));

        // ACTION_STOP ends the tunnel, logs the stopped state last, unregisters both receivers and
        // makes the service stop itself.
        service.withIntent(new Intent(dex002.ACTION_STOP)).startCommand(0, 4);
        assertFalse(dex002.isVPNRunning());
        assertFalse(AppLog.isTunnelActive());
        assertTrue(AppLog.getLogText().endsWith(app.getString(StringIds.state_stopped)));
        assertFalse(TrafficMonitor.getInstance().getStats().isRunning());
        assertEquals(0, registered(VpnActionReceiver.class));
        assertEquals(0, registered(VpnStateController.class));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void destroyEndsARunningSession() {
        // Destroying a started service without ACTION_STOP still ends the session and unregisters
        // its state listener.
        Robolectric.buildService(dex002.class, new Intent("any")).create().startCommand(0, 1).destroy();
        assertFalse(dex002.isVPNRunning());
        assertEquals(0, registered(VpnStateController.class));
    }

    @Test
    public void profileServiceKeepsProfilesAndStats() {
        dex003 service = Robolectric.buildService(dex003.class).create().get();
        service.onStartCommand(new Intent(dex003.ACTION_IMPORT).putExtra(dex003.EXTRA_NAME, "a").putExtra(dex003.EXTRA_CONTENT, "1"), 0, 1);
        // A second import under the same name replaces the first, so one profile remains, with
        // content "2".
        service.onStartCommand(new Intent(dex003.ACTION_IMPORT).putExtra(dex003.EXTRA_NAME, "a").putExtra(dex003.EXTRA_CONTENT, "2"), 0, 2);
        assertEquals(1, service.get_profile_list().profiles.size());
        assertEquals("2", service.get_profile_list().get_profile_by_name("a").content);
        assertNull(service.get_profile_list().get_profile_by_name("b"));
        assertFalse(AppLog.isTunnelActive());

        // "connect" activates the tunnel in AppLog without starting dex002.
        service.onStartCommand(new Intent("connect"), 0, 3);
        assertTrue(AppLog.isTunnelActive());
        assertFalse(dex002.isVPNRunning());
        TrafficMonitor.getInstance().getStats().addDownload(70);
        // The connection stats read the shared TrafficMonitor, so 70 bytes added there show up as
        // bytes_in.
        assertEquals(70, service.get_connection_stats().bytes_in);
        service.onStartCommand(new Intent(dex003.ACTION_STOP), 0, 4);
        assertFalse(AppLog.isTunnelActive());
        // Stopping resets the counters, so bytes_in reads 0 again.
        assertEquals(0, service.get_connection_stats().bytes_in);
    }
}
