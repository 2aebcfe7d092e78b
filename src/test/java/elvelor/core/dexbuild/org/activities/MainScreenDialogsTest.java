/*
 * Drives the main screen activity mtk0002 through its navigation drawer, its two popup menus and
 * its dialogs, and checks what each starts, shows, stores or closes. Each test gets a newly set up
 * activity with earlier started activities cleared, and teardown destroys it unless it is already
 * destroyed. The helpers choose a drawer entry, click a view in the latest dialog, open a popup
 * and choose a row, or pump the main looper while other threads post to it. Several checks follow
 * the failure path the code takes under Robolectric, such as a system service or network fetch
 * that fails.
 */
package elvelor.core.dexbuild.org.activities;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeNoException;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.v2ray.ang.util.harliesAppManager;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.utils.dnsUtil.dnsActivity;
import elvelor.core.dexbuild.org.wifi.MainActivityWifi;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.polaric.md_colorfragment.ColorChooserFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the drawer entries, the two popup menus, the dialogs and the results of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenDialogsTest {

    /**
     * Kept so teardown can drive the activity through pause, stop and destroy.
     */
    private ActivityController<mtk0002> controller;
    private mtk0002 a;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(mtk0002.class).setup();
        a = controller.get();
        idle();
        // Setup may start activities, and clearing them means next() returns only what the test
        // itself triggered.
        shadowOf(a).clearNextStartedActivities();
    }

    @After
    public void stop() {
        // An activity already destroyed by a test is not run through the lifecycle again.
        if (!a.isDestroyed()) controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background threads (typing, fetches) post to it. */
    private static void pumpUntil(Callable<Boolean> done) throws Exception {
        // Polls every 5 ms for up to five seconds and returns quietly on timeout, so callers
        // assert their condition afterwards.
        for (long end = System.currentTimeMillis() + 5000; !done.call() && System.currentTimeMillis() < end; Thread.sleep(5))
            idle();
    }

    private void nav(int id) {
        // Runs the drawer item's selection handler as a tap would; 0 passes no flags.
        a.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private void popup(int anchor, int position) {
        a.findViewById(anchor).performClick();
        idle();
        // The click opened this popup, and its content view is the ListView of its rows.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The clicked view is null, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        idle();
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void configSettingsOpensTheSettingsScreenOfTheTunnelType() {
        nav(ViewIds.navConfigSettings);
        // the stored tunnel type matches neither hidden type name, so the general settings screen opens
        assertEquals(mtk0001.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void settingsDialogSavesTheLineCount() {
        nav(ViewIds.navSettings);
        Dialog d = shown();
        ((TextView) d.findViewById(ViewIds.ID_H0)).setText("42");
        click(d, ViewIds.id_t3);
        // Saving "42" stores it as the line count and ticks the checkbox.
        assertEquals(42, a.getConfig().getLineCount());
        assertTrue(a.checkBox.isChecked());
        assertFalse(d.isShowing());
    }

    @Test
    public void settingsDialogCancelWritesNoCount() {
        a.getConfig().setLineCount(7);
        nav(ViewIds.navSettings);
        Dialog d = shown();
        ((TextView) d.findViewById(ViewIds.ID_H0)).setText("42");
        click(d, ViewIds.id_n);
        assertEquals(7, a.getConfig().getLineCount());
        // Cancel keeps the earlier count of 7 and leaves the checkbox unticked.
        assertFalse(a.checkBox.isChecked());
        assertFalse(d.isShowing());
    }

    @Test
    public void settingsDialogKeepsAnUnparsableCountOpenAndABlankOneFallsBack() {
        a.getConfig().setLineCount(7);
        nav(ViewIds.navSettings);
        Dialog d = shown();
        TextView count = d.findViewById(ViewIds.ID_H0);
        // a count past the int range does not parse: the count is kept and the dialog stays open
        count.setText("99999999999");
        click(d, ViewIds.id_t3);
        assertEquals(7, a.getConfig().getLineCount());
        assertTrue(d.isShowing());
        // Unlike the out-of-range number, a blank entry is not rejected but replaced by a fallback
        // count.
        count.setText("  ");
        click(d, ViewIds.id_t3);
        // the fallback parses, so the count changes and the dialog closes
        assertNotEquals(7, a.getConfig().getLineCount());
        assertFalse(d.isShowing());
    }

    @Test
    public void infoTypesTheStoredNoticeAndCloses() throws Exception {
        nav(ViewIds.navInfo);
        Dialog d = shown();
        TextView text = d.findViewById(ViewIds.dialogText);
        // The notice is typed in from another thread, so any character at all shows typing has
        // begun.
        pumpUntil(() -> text.length() > 0);
        assertTrue(text.length() > 0);
        click(d, ViewIds.dialogButton);
        assertFalse(d.isShowing());
    }

    private void pickFile(Uri uri) {
        nav(ViewIds.navImport);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The file picker is started with request code 2, and the result must come back with it
        // for the file to be read.
        assertEquals(2, picker.requestCode);
        // Stands in for the picker returning the chosen file's URI with RESULT_OK.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void importFileReadsThePickedFile() throws Exception {
        File file = File.createTempFile("config", ".json");
        // "{}" is valid JSON, so the error comes from the missing key rather than from parsing.
        Files.writeString(file.toPath(), "{}");
        pickFile(Uri.fromFile(file));
        // the file is read and parsed; the hidden type key is absent, so the import reports that error
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No value for"));
    }

    @Test
    public void importFileFailedReadShowsTheError() {
        pickFile(Uri.fromFile(new File("/nonexistent/config.json")));
        // An unreadable path gives no text, and parsing nothing fails with the JSON parser's
        // end-of-input error, which the toast shows.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("End of input"));
    }

    @Test
    public void importFromClipboardShowsItsMessageAndStaysOpen() {
        // The toast count is taken first so the check can ask for exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        nav(ViewIds.navInfo2);
        Dialog d = shown();
        click(d, ViewIds.dialogPositive);
        // the clipboard is looked up under a hidden service name: its fallback text does not parse
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(d.isShowing());
        click(d, ViewIds.dialogNegative);
        assertFalse(d.isShowing());
    }

    @Test
    public void checkDialogRunsItsCheckAndFailsFast() {
        nav(ViewIds.navWarning);
        Dialog d = shown();
        TextView button = d.findViewById(ViewIds.dialogPositiveText);
        click(d, ViewIds.dialogPositive);
        // The positive button is disabled as soon as the check starts.
        assertFalse(button.isEnabled());
        // Read right after the click, so the equality below shows the content did not change
        // later.
        CharSequence checking = ((TextView) d.findViewById(ViewIds.dialogContent)).getText();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the hidden check URL is malformed: the check returns before any connection, views untouched
        assertFalse(button.isEnabled());
        assertEquals(checking, ((TextView) d.findViewById(ViewIds.dialogContent)).getText());
        click(d, ViewIds.dialogNegativeText);
        assertFalse(d.isShowing());
    }

    @Test
    public void checkForUpdatesShowsAndHidesTheProgressSheet() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        // a network answer comes after the sheet has settled: the main queue is held until then
        synchronized (Looper.getMainLooper().getQueue()) {
            nav(ViewIds.navUpdates);
            // A second of idle time lets the sheet reach STATE_EXPANDED before the answer is
            // allowed in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheet2.getState());
        }
        // the stored update URL is hidden: the fetch fails, onError hides the sheet and shows the error
        pumpUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Another idle second lets the sheet finish moving to STATE_HIDDEN after the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, a.bottomSheet2.getState());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void themeColourPickPreviewsAndDoneCallsBack() {
        int stored = a.getConfig().getColorPrimary();
        nav(ViewIds.navThemeColor);
        ColorChooserFragment chooser = (ColorChooserFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ColorChooserFragment).findFirst().get();
        AlertDialog d = (AlertDialog) chooser.getDialog();
        GridLayout grid = find(d.getWindow().getDecorView(), GridLayout.class);
        // The last swatch is clicked; any would do, since its colour is read back from its
        // background.
        View swatch = grid.getChildAt(grid.getChildCount() - 1);
        swatch.performClick();
        int picked = ((ColorDrawable) swatch.getBackground()).getColor();
        TextView date = a.findViewById(ViewIds.dateTxt);
        // Choosing a swatch previews it at once, before Done: the colour lands in selectedIndex
        // and on the date text.
        assertEquals(picked, a.selectedIndex);
        assertEquals(picked, date.getCurrentTextColor());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // onFragmentDone: the tag given to show() is not the hidden tag it saves for, so the stored colour is reapplied
        assertEquals(stored, a.getConfig().getColorPrimary());
        assertEquals(stored, date.getCurrentTextColor());
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        // Searches depth first and returns the first match, or null when the tree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void externalSettingsOpensAnotherAppInANewTaskElseAlerts() {
        nav(ViewIds.navExternalSettings);
        Intent other = next();
        // The component belongs to another package, so the drawer entry leaves this app.
        assertNotEquals(a.getPackageName(), other.getComponent().getPackageName());
        assertTrue((other.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With activity checks on, starting an intent no activity handles fails, and the screen
        // shows an alert and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        nav(ViewIds.navExternalSettings);
        assertNull(next());
        assertEquals(a.getString(StringIds.alertTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void wifiDnsAndAppManagerOpenTheirScreens() {
        int[] ids = {ViewIds.navWifi, ViewIds.navDns, ViewIds.navAppManager};
        Class<?>[] screens = {MainActivityWifi.class, dnsActivity.class, harliesAppManager.class};
        for (int i = 0; i < ids.length; i++) {
            nav(ids[i]);
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each intent is built into its screen, so the intent alone must be enough to set the
            // screen up.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void primaryMenuOpensTheProfileScreenWithTheActiveProfile() {
        a.getConfig().setProfileName("work");
        popup(ViewIds.tcpudpstatus, 0);
        Intent intent = next();
        assertEquals(mtk0005.class.getName(), intent.getComponent().getClassName());
        // Only the first extra's value is checked, so its key can change without breaking this.
        assertEquals("work", intent.getStringExtra(intent.getExtras().keySet().iterator().next()));
    }

    @Test
    public void primaryMenuClearDataConfirmCloses() {
        // Row 1 leads to the clear-data confirmation, which closes even though the clear does not
        // happen.
        popup(ViewIds.tcpudpstatus, 1);
        Dialog d = shown();
        click(d, ViewIds.dialogPositive);
        // the activity manager is looked up under a hidden name: the clear fails inside the catch
        ActivityManager am = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
        // The user data stays untouched, and the confirmation still closes.
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        assertFalse(d.isShowing());
    }

    @Test
    public void primaryMenuExitDialogGoesHomeOrEndsTheApp() {
        popup(ViewIds.tcpudpstatus, 2);
        Dialog d = shown();
        click(d, ViewIds.btnMinimize);
        // Minimize starts a new-task intent and closes the dialog without finishing the activity.
        assertTrue((next().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(d.isShowing());

        popup(ViewIds.tcpudpstatus, 2);
        Dialog exit = shown();
        // System.exit is turned into a SecurityException (which the code catches) so the test JVM survives
        SecurityManager keep = System.getSecurityManager();
        try {
            // Newer JVMs refuse a security manager with UnsupportedOperationException, and the
            // test is then skipped rather than failed.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission p) {
                    // Only the exit check is refused; every other permission passes so the rest of
                    // the click can run.
                    if (p.getName().startsWith("exitVM")) throw new SecurityException("exit blocked by the test");
                }
            });
        } catch (UnsupportedOperationException noSecurityManager) {
            // Marks the test skipped, not failed, when no security manager can be set.
            assumeNoException(noSecurityManager);
        }
        try {
            click(exit, ViewIds.btnExit);
        } finally {
            // Restored in finally so a failed click cannot leave exits blocked for later tests.
            System.setSecurityManager(keep);
        }
        // Even with the exit blocked, the activity is finishing and the dialog has closed.
        assertTrue(a.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void secondaryMenuClearsTheLogSheet() {
        AppLog.log("line");
        // refresh() loads the logged line into the adapter, so the clear can be seen to empty it.
        a.config.refresh();
        popup(ViewIds.helpView, 0);
        // Row 0 of the secondary popup empties both the shared log and the adapter's rows.
        assertTrue(AppLog.getLogLines().isEmpty());
        assertEquals(0, a.config.getItemCount());
    }

    @Test
    public void secondaryMenuCopyTheLog() {
        AppLog.log("line");
        // Both counts are taken before the popup, so the checks ask for exactly one new log line
        // and no new toast.
        int lines = AppLog.getLogLines().size(), toasts = ShadowToast.shownToastCount();
        popup(ViewIds.helpView, 1);
        // the clipboard is looked up under a hidden name: the copy fails, is logged, and no message shows
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Nothing reaches the real clipboard, yet the failure is logged as one more line and no
        // toast is shown.
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(lines + 1, AppLog.getLogLines().size());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void connectingDialogButtonOpensTheServerEditor() {
        a.showConnectingDialog();
        Dialog d = shown();
        // The button opens the server editor and closes the connecting dialog.
        click(d, ViewIds.buttonLayout);
        assertEquals(ServerEditorActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(d.isShowing());
    }

    @Test
    public void infoDialogClosesTheOneShownBefore() {
        a.showInfoDialog();
        Dialog first = shown();
        // A second info dialog dismisses the first, so only one is open at a time.
        a.showInfoDialog();
        assertFalse(first.isShowing());
        assertTrue(shown().isShowing());
    }

    @Test
    public void showDialogTypesItsMessage() throws Exception {
        a.showDialog("Title", "typed message");
        Dialog d = shown();
        TextView message = d.findViewById(ViewIds.dialogMessage);
        // The message is typed in from another thread, and pumping waits until all of it has
        // arrived.
        pumpUntil(() -> message.getText().toString().equals("typed message"));
        assertEquals("typed message", message.getText().toString());
        // The title is set at once, not typed, so it is checked only after the message.
        assertEquals("Title", ((TextView) d.findViewById(ViewIds.dialogTitle)).getText().toString());
        click(d, ViewIds.dialogButton);
        assertFalse(d.isShowing());
    }

    @Test
    public void notificationTakesThePathOfItsHiddenManagerName() {
        a.showNotification(DrawableIds.notice_icon, "ticker", "body", 3);
        // the manager is looked up under a hidden name, so nothing is posted and no channel made
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted and no channel is created.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(shadowOf(nm).getNotificationChannels().isEmpty());
    }

    @Test
    public void permissionResultShowsItsMessage() {
        // The activity asks for a permission during setup, with request code 1234.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(1234, request.requestCode);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog d = shown();
        assertTrue(((TextView) d.findViewById(ViewIds.dialogContent)).length() > 0);
        click(d, ViewIds.dialogPositive);
        assertFalse(d.isShowing());
    }
}
