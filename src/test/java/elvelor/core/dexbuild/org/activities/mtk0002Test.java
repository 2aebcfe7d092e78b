/*
 * Robolectric tests drive the main screen mtk0002 through its whole lifetime: view binding, the
 * connect button, the VPN consent round trip, status and byte-count updates pushed through AppLog,
 * the per-second refresh, preference writes, the drawer, both bottom sheets, back handling and the
 * periodic executor. Several values are static and outlive one activity: the AppLog status,
 * mtk0002.connected and RetryingThread.thVerifyIsRunning. The teardown resets all of them so one
 * test's connected state does not leak into the next. Every test starts from a freshly set-up
 * activity with the started-service and started-activity queues drained, so each assertion sees
 * only intents that the test itself caused.
 */
package elvelor.core.dexbuild.org.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.ConnectionState;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.thread.RetryingThread;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class mtk0002Test {

    /**
     * The controller is kept so tests can drive later lifecycle steps (pause, resume, destroy) on
     * the same activity that a points to.
     */
    private ActivityController<mtk0002> controller;
    private mtk0002 a;
    private ShadowApplication app;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(mtk0002.class).setup();
        a = controller.get();
        app = shadowOf(a.getApplication());
        // Posted startup work runs first. The loops then consume every intent that startup
        // produced, including the permission request, so nextService and getNextStartedActivity
        // later return only what the test triggered.
        idle();
        while (app.getNextStartedService() != null) ;
        while (shadowOf(a).getNextStartedActivity() != null) ; // the permission request
    }

    @After
    public void stop() {
        // AppLog is static, so a CONNECTED status left by a test would reach the next activity's
        // listener. Putting it back to DISCONNECTED before destroy stops that.
        AppLog.setStatus("stopped", "stopped", ConnectionState.DISCONNECTED);
        // periodicTaskRunsOnUiThreadUntilDestroy destroys the activity itself, so the guard keeps
        // teardown from running the lifecycle a second time.
        if (!a.isDestroyed()) controller.pause().stop().destroy();
        mtk0002.connected = false;
        RetryingThread.thVerifyIsRunning = false;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed
        // runnables such as the one-second refresh stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void run(Duration time) {
        // Moves the main looper clock forward by the given time and runs each delayed task that
        // falls due on the way. Ticks and animations only happen through this.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void settleDrawer() { // the drawer moves a step on each frame
        // Five steps of 300 ms advance 1.5 s in all. After each step computeScroll lets the drawer
        // apply the next part of its slide.
        for (int i = 0; i < 5; i++) {
            run(Duration.ofMillis(300));
            a.drawerLayout.computeScroll();
        }
    }

    private void running() {
        // Puts the shared status into CONNECTED. The idle then delivers the posted update to the
        // screen's status listener, just as a real connection change would reach it.
        AppLog.setStatus("running", "running", ConnectionState.CONNECTED);
        idle();
    }

    private Intent nextService(Class<?> service) {
        // Consumes started-service intents in order until one targets the given class. Intents for
        // other services are thrown away on the way, and null means the queue ran empty without a
        // match.
        for (Intent i; (i = app.getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName()))
                return i;
        return null;
    }

    private Map<String, Object> changedPrefs(Map<String, ?> before) {
        Map<String, Object> changed = new HashMap<>(a.getPref().getAll());
        // Keeps only entries whose value differs from the snapshot. A key that is new since the
        // snapshot has before.get(...) null, so it stays unless its value is also null. Keys
        // removed since the snapshot are never reported.
        changed.entrySet().removeIf(e -> Objects.equals(before.get(e.getKey()), e.getValue()));
        return changed;
    }

    @Test
    public void startsWithViewsBoundAndColoured() {
        assertNotNull(a.connectButton);
        assertEquals(ViewIds.id_y, a.connectButton.getId());
        assertEquals(ViewIds.id_s3, a.serverLayout.getId());
        assertEquals(ViewIds.ID_Y2, a.connectLayout.getId());
        // the stored mode (absent: 0) picks the status label
        assertEquals(TunnelCallback.MODE_LABELS[0], a.connectText.getText().toString());
        AppSettings settings = a.getConfig();
        assertEquals(settings.getTextColor(), a.hostInput.getCurrentTextColor());
        assertEquals(settings.getDisabledTextColor(), a.hostInput.getCurrentHintTextColor());
        assertTrue(a.hostInput.isEnabled());
        // no stored list: both rows are hidden
        assertEquals(View.GONE, a.serverLayout.getVisibility());
        assertEquals(View.GONE, a.connectLayout.getVisibility());
    }

    @Test
    public void connectWithoutStoredConfigOnlyAlerts() {
        a.connectButton.performClick();
        idle();
        // the stored lists cannot be read (their table's SQL is hidden), so validation stops at the config check
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        // Neither the consent activity nor the tunnel service may start when the alert is the
        // outcome.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(nextService(dex002.class));
    }

    @Test
    public void startVpnWithoutConsentAsksForIt() {
        Intent consent = new Intent("consent");
        // A non-null prepare result means VPN consent is still needed, so startVpn must hand this
        // exact intent to the system rather than start the service.
        ShadowVpnService.setPrepareResult(consent);
        a.startVpn();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(consent, asked.intent);
        // Request code 1 is the code that consentStartsTunnelAndSecondPressDisconnects feeds back
        // through onActivityResult.
        assertEquals(1, asked.requestCode);
        assertNull(nextService(dex002.class));
    }

    @Test
    public void consentStartsTunnelAndSecondPressDisconnects() {
        ShadowVpnService.setPrepareResult(null); // consent given
        // With prepare now returning null, a RESULT_OK for request 1 starts the tunnel service
        // with an ordinary start action, not ACTION_STOP.
        a.onActivityResult(1, Activity.RESULT_OK, null);
        Intent start = nextService(dex002.class);
        assertNotNull(start);
        assertNotEquals(dex002.ACTION_STOP, start.getAction());

        running();
        // Once the status is CONNECTED, the same button sends the service ACTION_STOP instead of
        // starting it again.
        a.connectButton.performClick();
        Intent stopIntent = nextService(dex002.class);
        assertNotNull(stopIntent);
        assertEquals(dex002.ACTION_STOP, stopIntent.getAction());
    }

    @Test
    public void statusAndByteCountsUpdateTheScreen() {
        running();
        assertTrue(mtk0002.connected);
        assertTrue(a.connectionStateText.getText().toString().endsWith("running"));
        assertFalse(a.hostInput.isEnabled());
        assertEquals(a.getConfig().getDisabledTextColor(), a.hostInput.getCurrentTextColor());

        // For 2048 and 1024: detailText shows the first count and downloadBytesText the second,
        // both formatted with false. statusText shows the first count formatted with true.
        AppLog.updateByteCount(2048, 1024);
        assertEquals(AppSettings.humanReadableByteCount(2048, false), a.detailText.getText().toString());
        assertEquals(AppSettings.humanReadableByteCount(1024, false), a.downloadBytesText.getText().toString());
        assertEquals(AppSettings.humanReadableByteCount(2048, true), a.statusText.getText().toString());
    }

    @Test
    public void perSecondRefreshRunsWhileTunnelRunsAndStopsWithIt() {
        running();
        a.resetCountdown();
        // Clearing the text first proves that the tick, not an earlier update, wrote the zero
        // total.
        a.detailText.setText("");
        // 1100 ms covers exactly one tick of the one-second refresh after the countdown reset.
        run(Duration.ofMillis(1100));
        // the tick passed the monitor's totals to AppLog, whose listener wrote them
        assertEquals(AppSettings.humanReadableByteCount(0, false), a.detailText.getText().toString());
        // The refresh reposts itself on every tick, so one callback stays queued for as long as
        // the tunnel runs.
        assertTrue(a.uiHandler.hasCallbacks(a.updateRunnable));

        a.connectButton.performClick(); // disconnects and cancels the refresh
        assertFalse(a.uiHandler.hasCallbacks(a.updateRunnable));
        a.detailText.setText("");
        // Three seconds with the text still empty show that no tick survived the disconnect.
        run(Duration.ofSeconds(3));
        assertEquals("", a.detailText.getText().toString());
    }

    @Test
    public void hostAndPasswordSaveAsTyped() {
        // Each text change is written straight to preferences. Only the presence of the value is
        // checked, not the key it is stored under.
        a.hostInput.setText("host.example");
        assertTrue(a.getPref().getAll().containsValue("host.example"));
        // portInput is the field whose text is treated as the password here.
        a.portInput.setText("secret12");
        assertTrue(a.getPref().getAll().containsValue("secret12"));
    }

    @Test
    public void eyeTogglesPasswordText() {
        View eye = a.findViewById(ViewIds.flagView);
        // Each click flips passwordShown and rewrites the field's text, so the shown and hidden
        // forms must differ.
        eye.performClick();
        assertTrue(a.passwordShown);
        String shown = a.portInput.getText().toString();
        eye.performClick();
        assertFalse(a.passwordShown);
        assertNotEquals(shown, a.portInput.getText().toString());
    }

    @Test
    public void drawerCheckboxStoresStateUnlessTunnelRuns() {
        assertFalse(a.checkBox.isChecked());
        running();
        Map<String, ?> before = new HashMap<>(a.getPref().getAll());
        a.checkBox.setChecked(true);
        // while the tunnel runs the box is set back to the value read (absent: false) and nothing is stored
        assertFalse(a.checkBox.isChecked());
        assertTrue(changedPrefs(before).isEmpty());

        AppLog.setStatus("stopped", "stopped", ConnectionState.DISCONNECTED);
        before = new HashMap<>(a.getPref().getAll());
        // Once the status is DISCONNECTED the box is stored: exactly one preference changes, and
        // it becomes true.
        a.checkBox.setChecked(true);
        Map<String, Object> changed = changedPrefs(before);
        assertEquals(1, changed.size());
        assertEquals(true, changed.values().iterator().next());
    }

    @Test
    public void logSheetOpensAndClosesFromItsBar() {
        View bar = a.findViewById(ViewIds.bottomSheetBar);
        // The bar toggles the log sheet. 500 ms lets the sheet settle and the logo rotate to 180
        // degrees when it is expanded.
        bar.performClick();
        run(Duration.ofMillis(500));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheet.getState());
        assertEquals(180f, a.logoImage.getRotation(), 0.1f);
        bar.performClick();
        run(Duration.ofMillis(500));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.bottomSheet.getState());
    }

    @Test
    public void backClosesDrawerThenSheetsThenAsksToExit() {
        // The back key must undo the open layers in a fixed order: drawer, then the expanded log
        // sheet, then the progress sheet, and only then the exit dialog.
        a.connectIcon.performClick(); // the menu icon opens the drawer
        settleDrawer();
        assertTrue(a.isDrawerOpen());
        a.onBackPressed();
        settleDrawer();
        assertFalse(a.isDrawerOpen());

        a.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        run(Duration.ofMillis(500));
        a.onBackPressed();
        run(Duration.ofMillis(500));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.bottomSheet.getState());

        // showProgress raises the second sheet, which the next back press must hide completely
        // rather than collapse.
        a.showProgress();
        run(Duration.ofMillis(500));
        a.onBackPressed();
        run(Duration.ofMillis(500));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, a.bottomSheet2.getState());

        a.onBackPressed();
        idle();
        assertTrue(a.dialog.isShowing());
        assertEquals(a.dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void resumeRefreshesTextsAndRows() {
        a.connectText.setText("stale");
        a.hostView.setText("stale");
        a.serverLayout.setVisibility(View.VISIBLE);
        // Resuming rereads the stored mode label and host. With no stored list, the server row
        // goes back to GONE.
        controller.pause().resume();
        assertEquals(TunnelCallback.MODE_LABELS[0], a.connectText.getText().toString());
        assertNotEquals("stale", a.hostView.getText().toString());
        assertEquals(View.GONE, a.serverLayout.getVisibility());
    }

    @Test
    public void periodicTaskRunsOnUiThreadUntilDestroy() throws InterruptedException {
        // Clearing the flag first lets the test tell whether the refresh ran on the worker thread
        // or on the UI thread.
        a.initialized = false;
        Thread worker = new Thread(a::refreshOnUiThread);
        worker.start();
        worker.join();
        // From a worker thread the refresh only posts to the main looper, so nothing has run
        // before the idle.
        assertFalse(a.initialized);
        idle();
        // on the UI thread it looked for updates, which marks the screen initialized
        assertTrue(a.initialized);
        assertFalse(a.refreshExecutor.isShutdown());
        // Destroying the activity must shut down its refresh executor, so no periodic task
        // outlives the screen.
        controller.pause().stop().destroy();
        assertTrue(a.refreshExecutor.isShutdown());
    }
}
