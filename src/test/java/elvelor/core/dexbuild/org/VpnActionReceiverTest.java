/*
 * Runs the dex002 service as an active session and sends screen on and off broadcasts. It then
 * inspects the service start that VpnActionReceiver asks for. Every test begins with a cleared
 * AppLog and a newly created service, which is destroyed afterwards. With the receiver state off,
 * each broadcast starts dex002 with an action other than ACTION_STOP and logs the started status.
 * With the state on, it takes the stop path instead; with no session, nothing starts.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import elvelor.core.dexbuild.org.service.dex002;

@RunWith(RobolectricTestRunner.class)
public class VpnActionReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The running service is what the receiver needs in order to react; destroying it makes
     * broadcasts start nothing.
     */
    private ServiceController<dex002> session;

    @Before
    public void startSession() {
        AppLog.reset();
        // startCommand passes no flags and start id 1.
        session = Robolectric.buildService(dex002.class, new Intent("start")).create().startCommand(0, 1);
    }

    @After
    public void endSession() {
        session.destroy();
    }

    private Intent broadcast(String action) {
        while (shadowOf(app).getNextStartedService() != null) ;
        // Earlier starts were drained first, so the start returned below can only come from this
        // broadcast.
        app.sendBroadcast(new Intent(action));
        // Registered receivers run on the main looper, so it is idled before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void eachScreenBroadcastStartsTheTunnelServiceWithItsOwnAction() {
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON}) {
            Intent started = broadcast(action);
            assertEquals(dex002.class.getName(), started.getComponent().getClassName());
            assertNotEquals(dex002.ACTION_STOP, started.getAction());
            // the code's own action strings never equal a platform action: the state stays "not paused"
            assertFalse(AppSettings.getInstance(app).isEnabled());
            // Each pass appends the started status, so the log ends with it after both actions.
            assertTrue(AppLog.getLogText().endsWith(app.getString(StringIds.statusStarted)));
        }
    }

    @Test
    public void aPausedStateTakesTheStopBranchAndClearsTheLog() {
        // With the receiver state set, the same screen-off broadcast goes down the other branch.
        AppSettings.getInstance(app).setReceiverState(true);
        Intent started = broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(dex002.class.getName(), started.getComponent().getClassName());
        // The stop path leaves the stopped status as the whole log text, with nothing before it.
        assertEquals(app.getString(StringIds.statusStopped), AppLog.getLogText());
    }

    @Test
    public void nothingStartsWithoutARunningSession() {
        session.destroy();
        assertNull(broadcast(Intent.ACTION_SCREEN_ON));
        // A direct onReceive on a new receiver, which skips registration, also starts nothing once
        // the session is gone.
        new VpnActionReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
