/*
 * Drives the main tunnel screen. It binds the views, seeds stored settings from a bundled config
 * on first start, and keeps the display in step with the tunnel through AppLog callbacks and a
 * one-second handler loop. Three paths parse a JSON config: the clipboard dialog, the file picker
 * result and the remote update check. Each merges the config's server and network arrays after the
 * locally added or edited entries, writes the other fields to preferences, then reloads the lists
 * and redraws the rows. Connecting goes through startVpn, which first asks VpnService for consent
 * and resumes through onActivityResult with request code 1. The shared dialog field holds the
 * dialog most recently shown by several builders, so the next one can close it, and static helpers
 * let anonymous callbacks reach fields and methods.
 */
package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.service.dex002;
import org.json.JSONArray;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.InputStream;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.RegisterTask;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.StyleIds;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import elvelor.core.dexbuild.org.view.LinearInView;
import elvelor.core.dexbuild.org.view.LinearOutView;
import elvelor.core.dexbuild.org.view.RotateLoading;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.graphics.BitmapFactory;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;
import elvelor.core.dexbuild.org.AppConfig;
import elvelor.core.dexbuild.org.adapter.ConfigSpinnerAdapter;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.thread.RetryingThread;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import com.v2ray.ang.util.harliesAppManager;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import elvelor.core.dexbuild.org.AnimResIds;
import elvelor.core.dexbuild.org.MainApplication;
import elvelor.core.dexbuild.org.SettingsStore;
import elvelor.core.dexbuild.org.service.dex003;
import elvelor.core.dexbuild.org.utils.dnsUtil.dnsActivity;
import elvelor.core.dexbuild.org.wifi.MainActivityWifi;
import net.openvpn.openvpn.OpenVPNPrefs;
import org.json.JSONException;
import android.content.ActivityNotFoundException;
import android.net.VpnService;
import elvelor.core.dexbuild.org.ConnectionState;
import androidx.appcompat.widget.PopupMenu;
import elvelor.core.dexbuild.org.TrafficMonitor;
import elvelor.core.dexbuild.org.core.vpnutils.TunnelUtils;
import android.app.ActivityManager;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import elvelor.core.dexbuild.org.thread.checkUpdate;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import elvelor.core.dexbuild.org.ColorRes;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Main screen activity: drawer navigation, remote config update and profile import. It also
 * serves as the navigation, color-chooser, log, tunnel and click callback. NewApi is suppressed
 * for the whole class, so calls such as View.setBackgroundTintList (API 21) are not flagged here.
 */
@SuppressLint("NewApi")
public class mtk0002 extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback , TunnelCallback, AppLog.ActionCallback ,View.OnClickListener{

    /**
     * Created in onCreate on the main thread. The notice popup's typing animation, updateState and
     * onStatusChanged all post through it, so it must be set before a status update or notice can
     * arrive. Posts run on the main looper, so views may be touched inside them.
     */
    public Handler mainHandler;

    /**
     * Static, so every instance in the process shares it. onStatusChanged sets it true only for
     * ConnectionState.CONNECTED and false for any other state. refreshViews, updateConnectButton
     * and refreshTrafficStats branch on it.
     */
    public static boolean connected;

    /**
     * Wraps the default shared preferences. It is built in onCreate before anything reads it, and
     * startConnection writes one value through it just before reading others back.
     */
    public PrefsHelper prefsHelper;

    /**
     * Set in initNavigation as the action view of a navigation menu item. saveDialogSettings ticks
     * it, disableCheckBoxAndDismiss unticks it, and onCheckBoxChanged either stores its new state
     * or restores it from preferences while the tunnel runs.
     */
    public CheckBox checkBox;

    /**
     * Loop position shared between startTypingAnimation and its posted updates. It starts at 0 and
     * ends equal to the text length once a run finishes.
     */
    public int typingPosition = 0;

    /**
     * The same role as typingPosition, but for startSecondTypingAnimation, which the typing dialog
     * built by showDialog uses.
     */
    public int secondTypingPosition = 0;

    /**
     * Running total of outbound bytes for the tunnel types whose counter reports per-tick deltas.
     * resetTraffic and resetAndConnect zero it. Being static, it outlives a recreated activity.
     */
    public static long totalBytesOut;
    /**
     * The dialog most recently shown by showConnectDialog, showWarningDialog,
     * showClipboardImportDialog, showInfoDialog, showConnectingDialog, showDialog and the
     * back-press exit dialog. Each of these dismisses the one still showing before replacing it.
     * Several button handlers close whatever this field holds at click time.
     */
    public AlertDialog dialog;

    /**
     * The row built from the current network entry. bindViews looks it up under ViewIds.ID_Y2, and
     * updateNetworkInfo shows or hides it.
     */
    public LinearLayout connectLayout;

    /**
     * connectText shows the mode label from TunnelCallback.MODE_LABELS, downloadTotalText a raw
     * rate, and hostView a formatted host string.
     */
    public TextView connectText, downloadTotalText, hostView;

    /**
     * False until checkForUpdates finds a network or checkForUpdatesWithProgress starts.
     * refreshOnResume calls checkForUpdates only while it is still false.
     */
    public boolean initialized = false;

    /**
     * Set true in onStop and false in onStart. animateViews skips its rate updates while it is
     * true, so the rate views are not driven while the screen is hidden.
     */
    public boolean animating = false;



    /**
     * Positive button of showClipboardImportDialog. It reads the clipboard, runs it through
     * FileIoUtils.decryptIfPossible and parses one JSON object. When getConfig().shouldUpdate
     * accepts a field of that object against a stored string, the servers and networks are merged
     * and stored, the drag order reloaded, preferences written, optional profiles imported and the
     * views refreshed. Otherwise a message from preferences is shown. Any exception shows its
     * message and leaves the import dialog open for another try.
     */
    public final void importConfigFromJson(AlertDialog alertDialog, View view) {
        String clipboardData = FileIoUtils.readClipboardText(this);
        // An empty clipboard shows a notice and returns before any parsing, so nothing is stored
        // and the dialog stays up.
        if(clipboardData.isEmpty()){
            NetworkUtil.showMessage(new ObfuscatedString(new long[]{-5059420671211935424L,334487078172830454L}).toString(),new ObfuscatedString(new long[]{-7869590082926858727L,7848566522533687446L,-3504833886063322654L,-6730537426012268493L,-9146336754802715512L}).toString());
            return;
        }
        // Everything below parses the output of FileIoUtils.decryptIfPossible rather than the raw
        // clipboard text, so plain JSON works only if that call hands such text back.
        String clipboard = FileIoUtils.decryptIfPossible(clipboardData);

        try {


            // ss collects servers and networkData collects networks. Both start empty, so the
            // merge order is fixed: locally added or edited entries first, then those from the
            // clipboard. For example, 2 local servers and 3 imported ones give a 5-entry array
            // with the local pair at indices 0 and 1.
            JSONArray ss = new JSONArray();
            JSONArray networkData = new JSONArray();

            JSONObject in = new JSONObject(clipboard);

            String configType_clipboard = in.getString(new ObfuscatedString(new long[]{4890276591449978718L,-8378707382768113655L}).toString());
            String current = getPref().getString(new ObfuscatedString(new long[]{5719794949985434243L,-4359208860324558097L,-1325889655008478526L,3961031020350599897L}).toString(), new ObfuscatedString(new long[]{-8373739397538394456L,-7516520574280239063L}).toString());
            // The decision is made inside AppConfig.shouldUpdate from the incoming field and the
            // stored string, which falls back to a fixed default when absent. A false result skips
            // every write below.
            boolean configType_main = getConfig().shouldUpdate(configType_clipboard, current);

            if (configType_main) {

                // addOrEditedServers() is called again for each test and each read in the loop, so
                // the loop relies on it returning the same contents every time.
                if(addOrEditedServers().length() != 0) {
                    for(int i = 0; i < addOrEditedServers().length(); i++) {
                        ss.put(addOrEditedServers().getJSONObject(i));
                    }
                }

                // getJSONArray throws when the key is absent. Because this happens before the
                // updateValue calls, a config without these arrays changes no stored data.
                if(in.getJSONArray(new ObfuscatedString(new long[]{1238515623465181635L,8849277038334099481L}).toString()).length() != 0) {
                    for(int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{2305551985736198889L,-3298776296294793787L}).toString()).length(); i++) {
                        ss.put(in.getJSONArray(new ObfuscatedString(new long[]{2641658471806891833L,612384085049004574L}).toString()).getJSONObject(i));
                    }
                }

                // Networks follow the same order as servers: local additions and edits first, then
                // the imported entries.
                if(addOrEditedNetwork().length() != 0) {
                    for(int i = 0; i < addOrEditedNetwork().length(); i++) {
                        networkData.put(addOrEditedNetwork().getJSONObject(i));
                    }
                }
                // A missing network array throws here, after the server arrays were read but
                // before anything is stored, so storage stays as it was.
                if(in.getJSONArray(new ObfuscatedString(new long[]{4898482607547912360L,8594032638935200664L,-498354088655144906L}).toString()).length() != 0) {
                    for(int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{9212635207533234156L,5079981622089077366L,2362995030468870175L}).toString()).length(); i++) {
                        networkData.put(in.getJSONArray(new ObfuscatedString(new long[]{-6323615527070745118L,9057564601104906072L,-311374463023637274L}).toString()).getJSONObject(i));
                    }
                }

                // Servers and networks are written to two separate stores, each under a fixed key.
                // Both writes happen only after every merge above has succeeded.
                getServerData().updateValue(new ObfuscatedString(new long[]{448373135405025311L,-5719711389319704416L}).toString(), ss.toString());
                // The merged network array replaces the stored one. It becomes the source for
                // networkArrayDragaPosition once the drag order is reloaded below.
                getNetworkData().updateValue(new ObfuscatedString(new long[]{-2254878734837594507L,-2846278568619915263L}).toString(), networkData.toString());

                /*
                 * configs draggable
                 */

                loadServerArrayDragaPosition();
                // Runs after both updateValue calls so the drag order is read from the merged lists.
                loadNetworkArrayDragaPosition();


                // Reads one stored int, 0 when absent, and writes it under the key given first.
                // The same pair of copies appears in every import path.
                getEditor().putInt(new ObfuscatedString(new long[]{-4562932307254355681L,-6220789609629084635L,-6811556412195048762L,5613333091338448871L}).toString(), getPref().getInt
                        (new ObfuscatedString(new long[]{-2930116946363650038L,1223757194635206459L,-6846193252366885794L,-1288783811708078537L}).toString(), 0)).apply();
                getEditor().putInt(new ObfuscatedString(new long[]{8312200022182019230L,-4899991202940773614L,-7512507981953698996L,-6895005791073173787L}).toString(), getPref().getInt
                        (new ObfuscatedString(new long[]{4320202532588903525L,42915072395367070L,-7007516806351559587L,-7425227290440666612L}).toString(), 0)).apply();
                // These string fields are required. getString throws when a key is absent, which
                // aborts the import midway, with the list and earlier preference writes already
                // applied.
                getEditor().putString(new ObfuscatedString(new long[]{-5292776571502051226L,-827564421381114570L,-4533777628066392824L,-6540300612390717022L}).toString(), in.getString(new ObfuscatedString(new long[]{5164419281746789744L,9138521930173196942L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-3763997427644955483L,9217468409319302359L,801260223922387708L,-8770896831598220967L}).toString(),
                        in.getString(new ObfuscatedString(new long[]{4787865388404468975L,-2343903207325918067L,3501019704863455027L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-2263835052876985203L,-6914273289605604107L,5604641677873161925L,8059389693638090800L}).toString(), in.getString(new ObfuscatedString(new long[]{2984020057269035104L,6572121729234139181L,-5258816333140642648L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-3681068925674456981L,8473521830778795331L,-6589632840020346580L}).toString(), in.getString(new ObfuscatedString(new long[]{-6497951592173588093L,-6172372451488900385L,6534140609707385947L}).toString())).apply();


                // This required field is passed through FileIoUtils.decryptIfPossible before it is
                // stored, just as the whole clipboard text was.
                getEditor().putString(new ObfuscatedString(new long[]{526387237590221659L,-4025954051172921759L,-1472127317244888846L}).toString(), FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{470419540080909989L,-2037609371808324834L,-2427635092857329080L}).toString()))).apply();
                // Each of the four optional fields is transformed when present. When absent, a
                // fixed fallback is written, so an import that omits a key still replaces the
                // value from the previous config.
                getEditor().putString(new ObfuscatedString(new long[]{4349568242075948499L,-8196508282622863326L,1533667867040764257L}).toString(), in.has(new ObfuscatedString(new long[]{-2267266696714228652L,6750124132615064199L,-5940930778181747122L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-1029767273728421234L,4454066089899068893L,5258587728667682120L}).toString())) : new ObfuscatedString(new long[]{-8789711520806987589L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{7336697671150372920L,4175546478020550511L,-4493821303175369176L}).toString(), in.has(new ObfuscatedString(new long[]{2888770531819596882L,4595980792065661073L,8046846438104062781L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-8022865064927604224L,-5423713478192947052L,-642389546787088989L}).toString())) : new ObfuscatedString(new long[]{-6228716667369014704L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{2445621313007784461L,830445607786204330L,-6400825001426703924L}).toString(), in.has(new ObfuscatedString(new long[]{-6770756539981726792L,-8008771103041351107L,8182961459765059874L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-3989591368538041749L,8688120448647533411L,3863205057692476218L}).toString())) : new ObfuscatedString(new long[]{5290019534840915209L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{3591111827753315142L,3563320700398312110L,2919676439646336232L,1624727570161427917L}).toString(), in.has(new ObfuscatedString(new long[]{-6592677098507125122L,1506995743917350893L,-792683546697719550L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{4819953931294861342L,7353645330143154106L,8438020230694989364L}).toString())) : new ObfuscatedString(new long[]{-859795751394420548L}).toString()).apply();

                // The profiles array is optional. importConfig applies its elements in order to
                // the same config, so with several entries the last one's values remain.
                if(in.has(new ObfuscatedString(new long[]{-5643569915439051557L,-2835946258225826354L,102806712370674180L}).toString())) {
                    importConfig(in.getJSONArray(new ObfuscatedString(new long[]{1492538861772846032L,-7251627333159263729L,-6290613679899906653L}).toString()).toString());
                }


                // Two stored flags are cleared on every accepted import, whatever the config
                // contained.
                getEditor().putBoolean(new ObfuscatedString(new long[]{-715301501508857299L,228805564007496130L}).toString(), false).apply();

                getEditor().putBoolean(new ObfuscatedString(new long[]{-8757810975382503492L,-2441919053215907483L,4847357180118409834L}).toString(), false).apply();


                // showDialog dismisses whatever the shared dialog field holds, which is the
                // clipboard dialog itself, since showClipboardImportDialog stored it there. The
                // alertDialog.dismiss call below then finds it already closed.
                showDialog(new ObfuscatedString(new long[]{6716294924286289125L,3418456026382880297L,-4980572964520412082L}).toString(), in.getString(new ObfuscatedString(new long[]{7571841362562692366L,7561112385342179143L,9016106206379539115L}).toString()));

                // The lists are reloaded first, then the server and network rows are redrawn from
                // the stored selection indexes against the merged lists.
                reLoad_Configs();
                updateServerInfo();
                updateNetworkInfo();
                // The host label is built from a fixed format and a stored string, read after this
                // import wrote its preferences.
                hostView.setText(String.format(new ObfuscatedString(new long[]{431077241423923359L,-4716616354440739362L,3702357839747043509L}).toString(), getPref().getString
                        (new ObfuscatedString(new long[]{8385094438761468868L,-35524707398557902L,-75225112869567144L,2825785026060096743L}).toString(), new ObfuscatedString(new long[]{-6807698885204816990L,-4563199616072281553L}).toString())));

                // The stored int indexes MODE_LABELS directly and must lie in
                // 0..MODE_LABELS.length - 1. An out-of-range value throws into the catch below
                // after all prefs are written, and the import dialog stays open.
                connectText.setText(TunnelCallback.MODE_LABELS[getPref().getInt(new ObfuscatedString(new long[]{-7505219617373588021L,-5350763175273868836L,-1000720884347240215L,-6171228862060129930L}).toString(), 0)]);
                // A reload intent is submitted with a stored string, falling back to a fixed
                // default, so the service side receives the new settings.
                submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-1611565342463143392L,-5450732554648001558L,-6812690177072735202L}).toString(), new ObfuscatedString(new long[]{4533972432835732698L,-8003734032738161805L}).toString()));

                // When the VPN is running, resetTraffic zeroes the counters and submits a
                // disconnect, so the session does not go on with the old settings.
                if (dex002.isVPNRunning()) resetTraffic();

                alertDialog.dismiss();
            } else {
                // A rejected config shows a message read from preferences and closes the import
                // dialog without storing anything from the clipboard.
                showDialog(new ObfuscatedString(new long[]{5836860925490802671L,7718748313011836258L,-1780405618679549090L,-8789742514498132619L,-6028701180936149117L}).toString(), getPref().getString(new ObfuscatedString(new long[]{-3105401497298800999L,-5726035201376606416L,-2391541770994349059L,-4567502372012164282L}).toString(), new ObfuscatedString(new long[]{7142594230959832689L}).toString()));
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            // Bad JSON, a missing required key, a failed profile import or a bad mode index all
            // end here. The notice shows the exception message and the import dialog stays open.
            NetworkUtil.showMessage(new ObfuscatedString(new long[]{107417869667373406L,-8974576292762291670L,4706309956411384220L}).toString(), e.getMessage());
        }
    }

    /**
     * The runnable passes the position it was posted with, so a late run still shows its own
     * prefix, and the last one shows the whole text.
     */
    public final void showTypingPrefix(TextView textView, String text, int end) {
        try {
            // Any exception from substring or setText is swallowed, and the view keeps whatever it
            // showed before.
            textView.setText(text.substring(0, end + 1));
        } catch (Exception e) {
        }
    }

    // Reveals the text one character at a time, every 30 ms
    public final void startTypingAnimation(final String text, TextView textView) {
        // Blocks the caller for 30 ms per character, so it must run off the main thread;
        // showInsecureModePopup starts it on a new thread. A 10-character text takes about 300 ms,
        // and each visible change is posted through mainHandler.
        int i = 0;
        while (true) {
            // The position lives in the shared field typingPosition, so two animations running at
            // once overwrite each other's progress.
            typingPosition = i;
            if (typingPosition < text.length()) {
                // Copied into a final local, because the lambda needs an effectively final value
                // that does not change as the loop moves on.
                final int end = typingPosition;
                // Each post carries its own end index, so the main thread may apply several
                // prefixes in a burst but always finishes on the full text.
                mainHandler.post(() -> {
                    showTypingPrefix(textView, text, end);
                });
                try {
                    // An interrupt only shortens one pause. The loop keeps going until the whole
                    // text has been posted.
                    Thread.sleep(30L);
                } catch (InterruptedException ignored) {

                }
                // The loop resumes from the field rather than the local counter, so a change to
                // typingPosition from elsewhere moves this loop too.
                i = typingPosition + 1;
            } else {
                return;
            }
        }

    }

    /**
     * Exit button of the back-press dialog. It finishes the task and ends the process.
     */
    public final void exitApp(View v) {

        // Traffic is reset and a disconnect submitted first, because System.exit below ends the
        // process and nothing after it gets a chance to clean up.
        if (dex002.isVPNRunning()) resetTraffic();

        finishAndRemoveTask();
        System.exit(0);
        dialog.dismiss();
    }

    /**
     * Positive button of the back-press dialog. It starts an activity built from a fixed action
     * and category, then closes the shared dialog.
     */
    public final void openLauncherHome(View view) {

        Intent startMain = new Intent(new ObfuscatedString(new long[]{-5496226965653973335L,-1394030885766749963L,6577911286013889767L,-5324625655873463351L,6625608301854866073L}).toString());
        startMain.addCategory(new ObfuscatedString(new long[]{8956667843206248847L,-8624109194515378292L,-7179237897945477330L,-4315822985778194728L,-6808499031444313246L}).toString());
        // FLAG_ACTIVITY_NEW_TASK makes the target start in its own task rather than on top of this
        // one.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);

        dialog.dismiss();
    }

    /**
     * Runs every 120 seconds through refreshOnUiThread. The update check is attempted only until
     * one has started, and registration is resubmitted only while connected. Exceptions are
     * logged, so a failure here does not crash the UI thread that runs it.
     */
    public final void refreshOnResume() {
        try {
            if (!initialized) checkForUpdates();

            if (connected) {
                submitRegistration();
            }
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
    }

    public final void refreshOnUiThread() {
        // The scheduled executor thread must not touch views, so the refresh is posted to the UI
        // thread. If runs queue up, they execute back to back there.
        runOnUiThread(() -> refreshOnResume());
    }

    /**
     * Same pattern as startTypingAnimation, but it keeps its position in secondTypingPosition and posts
     * to the given handler.
     */
    public final void startSecondTypingAnimation(final String text, final Handler handler, TextView textView) {
        // Started by showDialog on a new thread. It sleeps there for 30 ms per character and posts
        // each prefix through the handler passed in, which showDialog created on the main thread.
        int i = 0;
        while (true) {
            secondTypingPosition = i;
            if (secondTypingPosition < text.length()) {
                final int end = secondTypingPosition;
                // The posted end is a fixed copy, so a late post still shows its own prefix rather
                // than a later one.
                handler.post(() -> {
                    showSecondTypingPrefix(textView, text, end);
                });
                try {
                    Thread.sleep(30L);
                } catch (InterruptedException ignored) {

                }
                i = secondTypingPosition + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Shows the prefix up to the position it was posted with.
     */
    public final void showSecondTypingPrefix(TextView textView, String text, int end) {
        // For text "abc" and end 1 this shows "ab". The last post, with end = length - 1, shows
        // the whole text.
        try {
            textView.setText(text.substring(0, end + 1));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the checkbox flag and the two trimmed fields before parsing the line count. A count
     * that does not parse, such as "12a" or one past the int range, is caught here, which leaves
     * those writes in place and the dialog open.
     */
    public final void saveDialogSettings(EditText enterLinesInput, EditText firstInput, EditText secondInput, AlertDialog alertDialog, View view) {
        // The count is trimmed before the empty check, so a field holding only spaces counts as
        // empty and gets the fixed fallback.
        String linesCount = enterLinesInput.getText().toString().trim();

        // Ticking the box fires onCheckBoxChanged when its state changes, and that listener may
        // write the same preference before the explicit write on the next line.
        checkBox.setChecked(true);
        getEditor().putBoolean(new ObfuscatedString(new long[]{1667730831309823119L,-496664461406187862L,-388772713333594895L}).toString(), true).apply();
        getEditor().putString(new ObfuscatedString(new long[]{7778837579434397830L,3921355026573297508L,5930863633512624990L}).toString(), firstInput.getText().toString().trim()).apply();
        getEditor().putString(new ObfuscatedString(new long[]{6758781307277742195L,-2323720986727610669L,-2109212612152111016L}).toString(), secondInput.getText().toString().trim()).apply();


        // An empty count is replaced by a fixed string, then parsed like typed input.
        if (linesCount.isEmpty()) {
            linesCount = new ObfuscatedString(new long[]{5845997301307295611L,7219240869236049957L}).toString();
        }
        // setLineCount runs only with a successfully parsed int. A negative number such as "-5"
        // still parses and is passed on unchanged.
        try {
            getConfig().setLineCount(Integer.parseInt(linesCount));
        } catch (NumberFormatException e) {
            return;
        }
        alertDialog.dismiss();

    }

    /**
     * Cancel button of showSettingsDialog. It unticks the checkbox and stores false, leaving the
     * two text preferences and the line count as they were.
     */
    public final void disableCheckBoxAndDismiss(AlertDialog alertDialog, View view) {
        checkBox.setChecked(false);
        getEditor().putBoolean(new ObfuscatedString(new long[]{1550882229615711759L,4084427023056960527L,7486196698104334355L}).toString(), false).apply();
        alertDialog.dismiss();
    }

    /**
     * Callback handed to RetryingThread by startVerifyThread. Id 1 resubmits registration, id 2
     * runs the silent update check, and any other id does nothing.
     */
    public final void dispatchStateAction(int newStateId) {

        switch (newStateId) {
            case 1:
                submitRegistration();
                break;
            case 2:
                checkForUpdates();
                break;

        }
    }

    /**
     * Button of the typing dialog built by showDialog. It closes whatever the shared field holds
     * when clicked.
     */
    public final void dismissCurrentDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Runs only while a stored boolean, which defaults to true when absent, is still true. It
     * writes default preferences, reads a bundled config text, stores its networks and servers
     * with insertValue instead of merging, and writes the same fields the imports do. Success ends
     * by writing false under a key and returning true. A failure shows a message and returns false
     * before that write.
     */
    public final boolean restoreDefaultConfig() {
        if (getPref().getBoolean(new ObfuscatedString(new long[]{-5630168304874971331L,7258465690343419776L,2296287340939164246L,-7872342417953845915L}).toString(), true)) {

            // Default preferences are written before the bundled text is read, so they are in
            // place even if parsing fails below.
            init_default_preferences(prefsHelper, getDEditor());

            try {
                // The bundled text is parsed directly, without the whole-text
                // FileIoUtils.decryptIfPossible step the three import paths apply.
                String configContent = FileIoUtils.readFileOrAssetText(this, new ObfuscatedString(new long[]{-2428528937481376955L,5827647832758997452L}).toString());
                JSONObject in = new JSONObject(configContent);
                JSONArray networks_new = new JSONArray();


                // getJSONArray throws when this key is absent. That skips every insert below and
                // ends in the catch.
                if (in.getJSONArray(new ObfuscatedString(new long[]{-6614964429839542290L,8908015347731511262L,-8655254548501943913L}).toString()).length() != 0) {
                    for (int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{6993131945943948861L,6900676405923605424L,7995411281771933569L}).toString()).length(); i++) {
                        networks_new.put(in.getJSONArray(new ObfuscatedString(new long[]{8621911380270339996L,4149379006410150047L,5161846429427072757L}).toString()).getJSONObject(i));
                    }
                }


                // An empty network array makes it store a fixed fallback string instead of "[]". A
                // non-empty one is stored as its JSON text.
                if (networks_new.length() == 0) {
                    getNetworkData().insertValue(new ObfuscatedString(new long[]{6099795830856430604L,-3111059960358627151L}).toString());
                } else if (networks_new.length() != 0) {

                    getNetworkData().insertValue(networks_new.toString());
                }

                // Servers are stored exactly as bundled, with no merge with addOrEditedServers(),
                // and a missing server array throws after the networks were already inserted.
                getServerData().insertValue(in.getJSONArray(new ObfuscatedString(new long[]{-9173775132228026955L,4305618898066375047L}).toString()).toString());

                // The drag order is loaded after both inserts, so it reads the new lists.
                loadServerArrayDragaPosition();
                loadNetworkArrayDragaPosition();

                getEditor().putString(new ObfuscatedString(new long[]{-8580511687774178608L,-6953572752576024398L,8862970633806158808L,-5863128244342805246L}).toString(), in.getString(new ObfuscatedString(new long[]{-680478195371320545L,458898418992782034L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{3550395132470811908L,63946055352001614L,-4263457172134570017L,1247279737278039069L}).toString(),
                        in.getString(new ObfuscatedString(new long[]{4571027501538600336L,3304043760149589264L,-7081088054308970671L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{1000044639221234318L,-2102212748731143417L,1587736740796188567L,388664182093869221L}).toString(), in.getString(new ObfuscatedString(new long[]{7900032776590772802L,1364068618313676020L,6610275242135992346L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-2868279441624798148L,-2872707116263786910L,-1601533212770049326L}).toString(), in.getString(new ObfuscatedString(new long[]{-4407855707450027844L,7065785952698154891L,3622652958320002375L}).toString())).apply();

                getEditor().putString(new ObfuscatedString(new long[]{7493664950105806850L,7181771443609792275L,866915796001840063L}).toString(), FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-4095590236388333372L,392287230456120526L,3583389376184117715L}).toString()))).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-8057130664187546146L,3986729334901034501L,4230853523488822795L}).toString(), in.has(new ObfuscatedString(new long[]{5305026273872051170L,3738759972305119383L,4194592788147750574L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-8372635925290865551L,7050544014633828639L,-1006652548530402558L}).toString())) : new ObfuscatedString(new long[]{2937726149299648412L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-3793469485210850858L,2173111897392340418L,-1814896689432704266L}).toString(), in.has(new ObfuscatedString(new long[]{-585287806903811669L,-3271344681578025778L,-2933486268036140394L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{7167587158100278444L,2815119608836323842L,1115164608515157518L}).toString())) : new ObfuscatedString(new long[]{-326684686195392693L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-6227389543543805417L,2366235250925569190L,5234624462093238696L}).toString(), in.has(new ObfuscatedString(new long[]{-2167415943411703762L,-1785725730013440039L,-8722959924674224934L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-4160913020372915381L,5681298030389244692L,-7573129243439696770L}).toString())) : new ObfuscatedString(new long[]{5476885874475328899L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{2092886938638355192L,8615695030118151171L,7945708460662131883L,-5237938264647013968L}).toString(), in.has(new ObfuscatedString(new long[]{2588079972587965422L,4836621794112563620L,-8036583486758531626L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-3463267361921396395L,-8614819161625852165L,-4702922679790662625L}).toString())) : new ObfuscatedString(new long[]{-2369479623985918426L}).toString()).apply();

                // Profiles are optional here too. importConfig catches its own JSON errors, so a
                // bad profiles array shows a notice but still lets this method return true.
                if (in.has(new ObfuscatedString(new long[]{573389931944788086L,7961637214382763210L,-2873244537317173044L}).toString())) {
                    importConfig(in.getJSONArray(new ObfuscatedString(new long[]{3699531906690007111L,8734050749251744468L,-1527413642976120111L}).toString()).toString());
                }


                getEditor().putBoolean(new ObfuscatedString(new long[]{-4486701809853940027L,7089503191885848568L}).toString(), false).apply();

                getEditor().putBoolean(new ObfuscatedString(new long[]{-4032455698393154664L,1126771968385354867L,-1405342229804131859L}).toString(), false).apply();

                // Runs after the profile import and flag writes, so it sees those values.
                reLoad_Configs();

                // The last write before success. A failure before it skips this, so the stored
                // flag it writes keeps its previous value.
                getEditor().putBoolean(new ObfuscatedString(new long[]{-6087149596229855386L,4685662789577729787L,6490992276977343683L,1410054519472937956L}).toString(), false).apply();

                return true;
            } catch (Exception e) {
                NetworkUtil.showMessage(new ObfuscatedString(new long[]{6934325637110040474L,-8395972270464370246L,8331048273567676591L,2218840319291166452L}).toString(), e.getMessage());
                // onCreate ignores the result and carries on with whatever was stored before.
                return false;
            }
        } else {
            return false;
        }
    }

    public ImageView logoImage;
    public LinearInView inView;
    public EditText hostInput;
    public LinearOutView linearOutView;
    public EditText portInput;
    public ImageView flagImage;
    public BottomSheetBehavior bottomSheet2;
    public ImageView menuIcon;
    public LinearLayout serverLayout;
    public NavigationView navigationView;
    public TextView connectionStateText;
    public RotateLoading loadingView;
    public TextView statusText;
    public TextView ipView;
    public TextView ipText;
    public CircleProgressBar progressBar;
    /**
     * Last inbound per-tick delta from updateByteCount. animateViews passes it to inView, and
     * resetLayouts and resetConnectionState zero it.
     */
    public float uploadRate = 0.0F;
    /**
     * Last outbound per-tick delta, passed to linearOutView the same way.
     */
    public float downloadRate = 0.0F;
    /**
     * Flipped by togglePasswordVisibility on each tap of flagImage.
     */
    public boolean passwordShown = false;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it posts to the main looper. It carries updateRunnable for the one-second tick.
     */
    public final Handler uiHandler = new Handler();
    public int counter = 0;

    /**
     * Fills the network row from the network entry at the stored index in the drag-ordered list.
     * The row first copies the server row's visibility and is hidden when ipView is gone. Any
     * failure, such as an index past the list, a missing key or a missing flag asset, hides the
     * row and still resets the counters.
     */
    public final void updateNetworkInfo() {
        try {
            // Copies the server row's state, GONE or VISIBLE. A successful fill later forces
            // VISIBLE, whatever was copied here.
            connectLayout.setVisibility(serverLayout.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            // With ipView gone there is no server text to pair with, so the row is hidden and no
            // entry is read.
            if (ipView.getVisibility() == View.GONE) {
                connectLayout.setVisibility(View.GONE);
                return;
            }

            // The stored index, 0 when absent, picks the entry. An index past the end throws
            // JSONException, which the catch turns into a hidden row.
            JSONObject currentNetwork = networkArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{3556357222807483252L, 1085593626792885548L, 1809164643079601212L, 2226922782965285508L}).toString(), 0));

            ipText.setText(currentNetwork.getString(new ObfuscatedString(new long[]{-1943466498196087072L, 1147907849345063463L}).toString()));

            TextView tv_cestname = findViewById(ViewIds.networkName);

            // A name that is present but empty also falls back to StringIds.defaultNetworkName.
            if (currentNetwork.has(new ObfuscatedString(new long[]{-8618381707220508030L, 2595499129206332549L}).toString()) && !currentNetwork.getString(new ObfuscatedString(new long[]{-8966733747007811419L, 5869052509346352828L}).toString()).isEmpty()) {
                tv_cestname.setText(currentNetwork.getString(new ObfuscatedString(new long[]{4860481688659861787L, 653642661140959308L}).toString()));
            } else {
                tv_cestname.setText(StringIds.defaultNetworkName);
            }

            TextView ipRole = findViewById(ViewIds.networkDescription);

            // describeStatus throws when the status code key is missing, which also ends in the
            // catch and hides the row.
            ipRole.setText(describeStatus(currentNetwork));

            // Load flag image
            InputStream flagStream = getAssets().open(new ObfuscatedString(new long[]{109054361983228344L, 1861081514120722301L, 9111286577321000523L}).toString() + currentNetwork.getString(new ObfuscatedString(new long[]{6443115644508769494L, -7276730061811712740L}).toString()) + new ObfuscatedString(new long[]{-691027983170233866L, -4182651551446712852L}).toString());
            // The asset opened just above is found by a fixed prefix, one field of the entry and a
            // fixed suffix. A missing file throws before any of these views change.
            ImageView flagImage = findViewById(ViewIds.networkFlag);
            Drawable drawable = Drawable.createFromStream(flagStream, null);
            flagImage.setImageDrawable(drawable);

            // Sizes are in dip, so they scale with screen density: 10 for the address text and 7
            // for the description.
            ipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            ipRole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);

            // Visibility is set only after every lookup and the image load have succeeded.
            connectLayout.setVisibility(View.VISIBLE);
            resetCounters();
            flagStream.close();
        } catch (Exception e) {
            // Hiding the row on any failure keeps a half-filled row off the screen.
            connectLayout.setVisibility(View.GONE);
            resetCounters();
        }
    }

    /**
     * Acts only when the start drawer is open. closeDrawers then closes every drawer in the
     * layout.
     */
    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Fills the server row from the server entry at the stored index in the drag-ordered list.
     * When two stored booleans are both true, the address, description and flag are replaced with
     * fixed values and a drawable, and a third boolean overrides the description once more. On
     * failure the row is hidden and updateNetworkInfo recomputes the network row from that new
     * state.
     */
    public final void updateServerInfo() {
        try {
            // The index defaults to 0 when absent. An index past the list throws JSONException
            // into the catch below.
            JSONObject currentServer = serverArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{-3345241526676392543L, 6951676575951343037L, 5528427439192332097L, -7372510385747104917L}).toString(), 0));

            ipView.setText(currentServer.getString(new ObfuscatedString(new long[]{7089294852302574357L, 5297929217288369467L}).toString()));

            TextView tv_desc = findViewById(ViewIds.serverDescription);
            // describeType maps an int field to a fixed label. A missing field throws and hides
            // the row.
            tv_desc.setText(describeType(currentServer));
            InputStream ims = getAssets().open(new ObfuscatedString(new long[]{5060673899674203647L, -1852723807828923586L, -6959251377443143879L}).toString() + currentServer.getString(new ObfuscatedString(new long[]{-6475779626433395578L, 5333458514862505680L}).toString()) + new ObfuscatedString(new long[]{-3553738024637926894L, -7517123844835754091L}).toString());
            ImageView image = findViewById(ViewIds.serverFlag);
            Drawable d = Drawable.createFromStream(ims, null);
            image.setImageDrawable(d);
            ipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            // Both booleans must be true. Each defaults to false, so an absent key keeps the
            // normal display.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{-6442466068031075752L, -2699617592199423075L}).toString(), false) && getPref().getBoolean(new ObfuscatedString(new long[]{-7053706337131135339L, -2570281379414853727L, 6398798063810020378L, 8444974011841850335L}).toString(), false)) {
                ipView.setText(new ObfuscatedString(new long[]{-7599200702370731371L, 5861616443495921987L, -5726325950588334596L, 4490750296116206697L}).toString());
                tv_desc.setText(new ObfuscatedString(new long[]{-3252803259361105276L, -4921815443128806662L}).toString());
                image.setImageResource(DrawableIds.customServerFlag);
            }

            // Visible only after the entry, description and flag were all read without error.
            serverLayout.setVisibility(View.VISIBLE);

            // Checked after the override above, so this description wins when both conditions
            // hold.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{-6251163099827921756L, -3142528237430951L, -8811115777781849747L}).toString(), false)) {
                tv_desc.setText(new ObfuscatedString(new long[]{2633876286595134487L, 6890016561842555350L, 3701637468278346928L}).toString());
            }
            resetCounters();
            ims.close();

        } catch (Exception e) {
            serverLayout.setVisibility(View.GONE);
            // The network row copies this row's new GONE state at its start, so it is redrawn here
            // too.
            updateNetworkInfo();
            resetCounters();
        }
    }

    /**
     * Builds a regular expression from a fixed octet pattern wrapped in a fixed prefix and suffix.
     * String.matches requires the whole input to match, not just a part of it.
     */
    public final boolean isValidAddress(String addr) {
        String octet = new ObfuscatedString(new long[]{30311570892799644L, 7824325454077491425L, -4945934732626829926L}).toString();
        String ipRegex = new ObfuscatedString(new long[]{4477004587754182239L, 8006970235194360342L}).toString() + octet + new ObfuscatedString(new long[]{-3106038416206076331L, -834231037037198437L}).toString();
        return addr.matches(ipRegex);
    }

    /**
     * Reached from primary menu item 1. Its positive area calls onClearDataClick, which asks the
     * system to clear the app's user data, and its negative button closes the shared dialog. It is
     * not cancelable, so one of these buttons must close it.
     */
    public final void showConnectDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Reuses the shared message layout. The header and positive area take the primary color,
        // and the title and positive text are black on a light theme and white otherwise.
        View view = LayoutInflater.from(this).inflate(LayoutIds.messageDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();

        RelativeLayout md_background = view.findViewById(ViewIds.dialogPositive);
        TextView md_title = view.findViewById(ViewIds.dialogTitle);
        TextView md_content = view.findViewById(ViewIds.dialogContent);
        TextView md_btnOk = view.findViewById(ViewIds.dialogPositiveText);
        TextView md_btnNo = view.findViewById(ViewIds.dialogNegativeText);

        md_content.setTextColor(getConfig().getTextColor());
        md_btnNo.setTextColor(getConfig().getColorPrimary());
        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getColorPrimary());

        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));


        md_title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        md_btnOk.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        md_title.setText(new ObfuscatedString(new long[]{7061231565510499555L, 61895427162574885L, 3619301100325748094L}).toString());

        md_content.setText(new ObfuscatedString(new long[]{1860294512389412474L, 8652934080850123118L, 9011605522704445798L, 739012187150586905L, -4975060316921934598L, 6071076509664021507L, -7395305727495051661L}).toString());
        md_btnOk.setText(new ObfuscatedString(new long[]{-7035404141904289014L, 3994461717490756044L}).toString());
        md_btnNo.setText(new ObfuscatedString(new long[]{2063553331436848054L, 3012820152898523371L}).toString());

        // The positive area clears app data. The negative button only calls button.
        md_background.setOnClickListener(v -> onClearDataClick(v));
        view.findViewById(ViewIds.dialogNegative).setOnClickListener(v -> button(v));

        dialog.setView(view);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    /**
     * Reads three stored strings, each with a fixed default. Only when the second and third are
     * non-empty does it build a request URL from the first, fixed separators, a Settings.Secure
     * value and Build.MODEL, and run RegisterTask. The callbacks store either a formatted reply or
     * an error text, and show it in configText.
     */
    public final void submitRegistration() {


        String androidVersion = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{-2419154756740933269L, -7718491134198737879L, 5560981997698430023L}).toString(), new ObfuscatedString(new long[]{-8814404461062258687L}).toString());

        String appVersion = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{6695445960761456860L, -2160249147657780902L, -4087238619766568613L, 3097234813641921515L}).toString(), new ObfuscatedString(new long[]{-4186507684586142751L}).toString());

        String ipAddress = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{-2155853566258264190L, -7853411842589599622L, -9108189279628974791L, -3147784637840866750L}).toString(), new ObfuscatedString(new long[]{7342390491549149150L}).toString());

        // The first string is not checked here, so an empty one makes the URL begin with the first
        // fixed separator.
        if (!appVersion.isEmpty() && !ipAddress.isEmpty()) {
            String deviceModel = Build.MODEL;
            // Settings.Secure.getString may return null for an unknown key. Null is concatenated
            // as the text "null".
            String deviceId = Settings.Secure.getString(mtk0002.this.getContentResolver(), new ObfuscatedString(new long[]{-3405787802621244342L, 2065400207806842679L, 3316946233109636814L}).toString());
            String url = androidVersion + new ObfuscatedString(new long[]{-2308574531762571459L, -3257446105149020820L, -8905733391677426561L}).toString() + appVersion + new ObfuscatedString(new long[]{-226661812075993681L, 8532551942589315715L, 4923991626359138466L}).toString() + ipAddress + new ObfuscatedString(new long[]{8675728097037359552L, 5413577721828953162L, 4062017428536134198L}).toString() + deviceId + new ObfuscatedString(new long[]{1849978493881827523L, 1807652313535771287L, -4977780969151211261L}).toString() + deviceModel;
            RegisterTask regTask = new RegisterTask(url, new RegisterTask.RegisterCallback() {
                @Override
                public void onStart() {


                }

                @Override
                public void onResponse(String result) {
                    final String responseFinal = result;

                    // Any reply other than one fixed string is treated as a date. formatDate
                    // reformats it and daysUntil supplies a day count, and the two are joined
                    // between fixed pieces.
                    if (!responseFinal.equals(new ObfuscatedString(new long[]{8465327908876350127L, 4999008365027396186L}).toString())) {

                        String ia = new ObfuscatedString(new long[]{927074175470732056L, 948474915347101576L}).toString() + decodePrimary(mtk0002.this, responseFinal) + new ObfuscatedString(new long[]{-2606511828415275675L, 3133441063285296539L}).toString() + mtk0002.decodeSecondary(mtk0002.this, responseFinal);
                        // setSessionKey stores the joined text in defaultConfigName. onResume uses
                        // that field as the fallback label when no config name is stored.
                        setSessionKey(mtk0002.this, ia);
                        mtk0002.this
                                .getEditor()
                                .putString(new ObfuscatedString(new long[]{2140863452396216294L, -4752786546573629279L, 1657523734981908708L}).toString(), getSessionKey(mtk0002.this)).apply();
                        // getDownloadText returns configText, so the reply lands in the config
                        // label.
                        getDownloadText(mtk0002.this).setText(getSessionKey(mtk0002.this));
                    }
                }

                @Override
                public void onError() {
                    // onError stores and shows a string resource. When the VPN is running,
                    // resetTraffic also submits a disconnect.
                    mtk0002.this
                            .getEditor().putString(new ObfuscatedString(new long[]{3934474728617351703L, 4937272959553573492L, -5566296209327977785L}).toString(), mtk0002.this.resString(StringIds.registerErrorMessage)).apply();
                    getDownloadText(mtk0002.this).setText(mtk0002.this.resString(StringIds.registerErrorMessage));

                    // A failed registration ends a running session through resetTraffic, which
                    // zeroes the counters before disconnecting.
                    if (dex002.isVPNRunning()) {
                        mtk0002.this.resetTraffic();
                    }
                }

                @Override
                public void onFailure() {
                    // onFailure does the same as onError, but stores and shows a fixed text
                    // instead of the resource.
                    mtk0002.this
                            .getEditor()
                            .putString(new ObfuscatedString(new long[]{-9174204769400917317L, -9217347234051710900L, 2746772411555441414L}).toString(), new ObfuscatedString(new long[]{-4491654334384741713L, 4309910644601400002L, -3418795845315731317L, -7110609751294456794L, -2128979764996565131L}).toString()).apply();
                    getDownloadText(mtk0002.this)
                            .setText(new ObfuscatedString(new long[]{3068413072523296500L, 5199540819151014764L, 7605872677515128910L, -5101987982508387439L, 2447275427612585080L}).toString());
                    if (dex002.isVPNRunning()) {
                        mtk0002.this.resetTraffic();
                    }
                }
            });
            // How execute runs the request and which thread delivers the callbacks is up to
            // RegisterTask. The callbacks set view text directly.
            regTask.execute();
        }
    }

    /**
     * Shows a one-button, non-cancelable dialog held only in a local variable. The shared dialog
     * field is not changed, so a later dialog builder will not close this one.
     */
    public final void showMessageDialog(String message) {
        View view = LayoutInflater.from(this).inflate(LayoutIds.messageDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        TextView md_title = view.findViewById(ViewIds.dialogTitle);
        TextView md_content = view.findViewById(ViewIds.dialogContent);
        TextView md_btnOk = view.findViewById(ViewIds.dialogPositiveText);
        RelativeLayout md_background = view.findViewById(ViewIds.dialogPositive);


        md_content.setTextColor(getConfig().getTextColor());

        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getColorPrimary());
        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
        md_btnOk.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        md_title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        md_title.setText(new ObfuscatedString(new long[]{-3449440389550658507L, -5779064251026419245L, 4592631568731195696L}).toString());
        md_content.setText(message);
        md_btnOk.setText(new ObfuscatedString(new long[]{6318904094261276665L, -6246925454429550447L}).toString());
        // Only the positive button is used, so the negative text is hidden.
        view.findViewById(ViewIds.dialogNegativeText).setVisibility(View.GONE);

        // dismissLogDialog closes the local dialog captured here.
        md_background.setOnClickListener((v) -> dismissLogDialog(dialog, v));
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    public final void refreshViews() {
        // AppLog.isTunnelActive() and connected are independent. During a connect attempt the
        // inputs are locked while the indicators are still red, and they turn green only on a
        // CONNECTED state.
        boolean serviceRunning = AppLog.isTunnelActive();
        serverLayout.setEnabled(!serviceRunning);
        connectLayout.setEnabled(!serviceRunning);
        hostInput.setEnabled(!serviceRunning);
        portInput.setEnabled(!serviceRunning);

        // Green means connected and red covers every other state, including a tunnel that is still
        // starting.
        loadingView.setColor(connected ? Color.GREEN : Color.RED);
        progressBar.setColor(connected ? Color.GREEN : Color.RED);
        connectText.setEnabled(!serviceRunning);

        ((ImageView)findViewById(ViewIds.statusIcon)).setColorFilter(connected ? Color.GREEN : Color.RED, PorterDuff.Mode.SRC_IN);

        // Disabled colors show the locked inputs. The hint colors below stay disabled in both
        // states.
        ipView.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        ipText.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        hostInput.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        portInput.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        hostInput.setHintTextColor(getConfig().getDisabledTextColor());
        portInput.setHintTextColor(getConfig().getDisabledTextColor());
        ((TextView)findViewById(ViewIds.networkStatus)).setText(NetworkUtil.getStatusText());

        // The primary color is applied again on every refresh, which also resets the text sizes
        // applyThemeColor sets.
        applyThemeColor(getConfig().getColorPrimary());
        // Passes the active flag as starting, so updateConnectButton starts the spinner while the
        // tunnel is coming up.
        updateConnectButton(serviceRunning);
    }

    /**
     * Opens a document picker with a fixed action and MIME type.
     */
    public final void openFilePicker() {
        Intent intent = new Intent(new ObfuscatedString(new long[]{-4356240459256173012L, 2066428224106350017L, 3710894392684498159L, -1650980655832361589L, 1266340090914736546L, 6020993449525825979L}).toString());
        intent.setType(new ObfuscatedString(new long[]{-7847926189618947551L, -5665926396488315335L}).toString());
        // Request code 2 routes the picked file to the import branch of onActivityResult. A
        // cancelled pick recreates the activity there.
        startActivityForResult(intent, 2);
    }

    /**
     * Stops the spin started by showProgress and hides the second sheet. The null check allows a
     * call before bindViews has set menuIcon.
     */
    public final void hideProgress() {
        if (menuIcon != null) {
            menuIcon.clearAnimation();
        }
        bottomSheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Called with the alias resolved by pickPkiAlias. It gathers settings from AppConfig and
     * prefsHelper and passes them, with many nulls and a GUI version string, to
     * submitConnectIntent.
     */
    public final void startConnection(String url) {
        String appName = new ObfuscatedString(new long[]{-2647852450958126886L, -6621471523594002701L, 6455972669496886066L, -2544271793030712167L, 6690864884772807324L}).toString();

        // This copies a config value into prefsHelper before the reads below, so those reads see
        // it.
        prefsHelper.putString(new ObfuscatedString(new long[]{-4743997973089823819L, -873174501372434882L, -4350301151871048632L}).toString(), getConfig().getSetting(new ObfuscatedString(new long[]{-5428070933596256608L, 3095658206575301981L, 4105141235386062047L}).toString()));
        // Proxy and host come straight from AppConfig settings. Empty values are passed on
        // unchecked.
        String proxy = getConfig().getSetting(new ObfuscatedString(new long[]{359207596517937402L, -7723650072952986261L, -1628733076979226215L}).toString());
        String host = getConfig().getSetting(new ObfuscatedString(new long[]{-994520490933012699L, -3424034458428321028L, 7775751981791294147L}).toString());
        // The local named port holds getProfileName(), and it fills the first argument of
        // submitConnectIntent.
        String port = getConfig().getProfileName();
        String user = prefsHelper.getString(new ObfuscatedString(new long[]{8351288663033656050L, -16579196285416829L, -4929952588537412048L}).toString());
        String pass = prefsHelper.getString(new ObfuscatedString(new long[]{-8589573854099990641L, 6540216959061736457L, 5768798967512465291L}).toString());
        String serverPort = prefsHelper.getString(new ObfuscatedString(new long[]{-5592270287712761456L, -6143658301225120826L, -3977415631395897025L}).toString());
        // The url argument is the alias string, given in the slot after the server port.
        submitConnectIntent(port, null, user, prefsHelper.getString(new ObfuscatedString(new long[]{8015220537397653822L, 2680762836251896271L}).toString()), pass, proxy, host, false, null, null, url, serverPort, null, null, null, true, get_gui_version(appName));
    }

    /**
     * Offers a connection check. The positive area calls onCheckClick with the content and
     * positive text views, and the negative button closes the shared dialog. Not cancelable.
     */
    public final void showWarningDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(LayoutIds.messageDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();

        TextView md_title = view.findViewById(ViewIds.dialogTitle);
        TextView md_content = view.findViewById(ViewIds.dialogContent);
        RelativeLayout md_background = view.findViewById(ViewIds.dialogPositive);
        TextView md_btnNo = view.findViewById(ViewIds.dialogNegativeText);
        TextView md_btnOk = view.findViewById(ViewIds.dialogPositiveText);

        md_content.setTextColor(getConfig().getTextColor());
        md_btnNo.setTextColor(getConfig().getColorPrimary());
        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getColorPrimary());

        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));


        md_title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        md_btnOk.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        md_title.setText(new ObfuscatedString(new long[]{5571341510053569423L, -3079595944284094307L, 5583358216716774488L}).toString());
        md_content.setText(new ObfuscatedString(new long[]{3933962839866232323L, 8407982877630720183L, 1145806693955040855L, 836822157108753128L, 4304501086708950410L, -6028009112734722083L, -6652144200246529527L, 5280233405650786851L, 5101822580457000933L, -9169577209946962095L, -2844977623678991090L, 4854608325922973034L, -2258879162308310240L, -9045973370534669822L, -8868461295319069618L, -756409623244966070L}).toString());


        md_btnOk.setText(new ObfuscatedString(new long[]{7696832819504330958L, -4572826512099765615L, -6437853667680385689L}).toString());
        md_btnNo.setText(new ObfuscatedString(new long[]{126295734639916603L, 8458270290409238245L}).toString());

        // The check reuses the dialog's own views: md_content shows the result text and md_btnOk
        // the button label, which is disabled until the check ends.
        md_background.setOnClickListener((v) -> onCheckClick(md_content, md_btnOk, v));
        // closeDialog closes the shared field, which is this dialog unless another builder
        // replaced it in the meantime.
        md_btnNo.setOnClickListener((v) -> closeDialog(v));

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    /**
     * Called on each tick from updateRunnable while the tunnel is active, and through
     * callAnimateViews. The rates are whatever updateByteCount stored last.
     */
    public final void animateViews() {
        // Skipped between onStop and onStart, so the views keep their last rates while hidden.
        if (!animating) {
            inView.setRate(uploadRate);
            linearOutView.setRate(downloadRate);
        }
    }

    public final void showClipboardImportDialog() {
        // The shared field is dismissed here, then pointed at the local dialog shown below, so
        // the next dialog closes this one.
        if (dialog != null && dialog.isShowing()) {
            // Dismisses the previous dialog before the local one below takes the shared field.
            dialog.dismiss();
        }

        // The layout is the info dialog. Its message text color follows the theme, like its title.
        View view = LayoutInflater.from(this).inflate(LayoutIds.infoDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        this.dialog = dialog;

        view.findViewById(ViewIds.dialogHeader).setBackgroundColor(getConfig().getColorPrimary());
        ((TextView)view.findViewById(ViewIds.dialogNegativeText)).setTextColor(getConfig().getColorPrimary());
        ((TextView)view.findViewById(ViewIds.dialogTitle)).setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        ((TextView)view.findViewById(ViewIds.dialogMessage)).setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        view.findViewById(ViewIds.dialogPositive).setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));

        // Both listeners capture the local dialog, so each closes this one even if the shared
        // field has moved on.
        view.findViewById(ViewIds.dialogNegative).setOnClickListener((v) -> dismissWarningDialog(dialog, v));
        // importConfigFromJson may open a result dialog through showDialog, which also dismisses
        // this dialog through the shared field.
        view.findViewById(ViewIds.dialogPositive).setOnClickListener((v) -> importConfigFromJson(dialog, v));

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

  /**
   * Behavior of the config list sheet. onBackPressed and onResume collapse it, and
   * toggleBottomSheet opens or closes it.
   */
  public BottomSheetBehavior bottomSheet;


  /**
   * The connect button. onClick routes its id to resetAndConnect, and updateConnectButton spins or
   * stops it.
   */
  public Button connectButton;
  /**
   * Shows the formatted uptime or a fixed string, from updateRunnable.
   */
  public TextView uptimeText;


  /**
   * Holds the color value passed to onColorSelection until onFragmentDone either commits it or
   * reverts to the stored color.
   */
  public int selectedIndex;

  /**
   * The AppConfig adapter created in bindViews for the recycler view. onSecondaryMenuItem and
   * resetAndConnect call reset on this field directly, while other code goes through getConfig().
   */
  public AppConfig config;

  // Builds and shows a dialog with three editable fields. The fields are prefilled from
  // preferences and from getConfig().getLineCount(). Save hands the fields, the dialog and the clicked view
  // to saveDialogSettings, and cancel goes through disableCheckBoxAndDismiss.
  public final void showSettingsDialog() {
    // Uses the layout named LayoutIds.x and a new local dialog, so the shared dialog field is not
    // changed.
    View view = View.inflate(this, LayoutIds.x, null);
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    TextInputLayout vs = view.findViewById(ViewIds.id_n0);
    vs.setBoxStrokeColor(getConfig().getColorPrimary());

    EditText etN = view.findViewById(ViewIds.id_w0);
    etN.setTextColor(getConfig().getTextColor());
    TextInputLayout tn = view.findViewById(ViewIds.id_l4);
    tn.setBoxStrokeColor(getConfig().getColorPrimary());

    EditText etU = view.findViewById(ViewIds.ID_I0);
    etU.setTextColor(getConfig().getTextColor());
    TextInputLayout nt = view.findViewById(ViewIds.id_k4);
    nt.setBoxStrokeColor(getConfig().getColorPrimary());

    EditText etPv = view.findViewById(ViewIds.ID_H0);

    View cancel = view.findViewById(ViewIds.id_n);
    view.findViewById(ViewIds.id_c0).setBackgroundColor(getConfig().getColorPrimary());

    RelativeLayout rsave = view.findViewById(ViewIds.id_t3);
    TextView ok = view.findViewById(ViewIds.id_o);
    ok.setTextColor(getConfig().getColorPrimary());

    TextView message = view.findViewById(ViewIds.ID_U2);
    TextView cancelText = view.findViewById(ViewIds.id_u3);
    // The text color follows getConfig().isLightTheme(): black when it returns true, white otherwise. The
    // same rule is used for the exit dialog in onBackPressed.
    message.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
    cancelText.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

    // Both text fields fall back to fixed strings when their keys are absent.
    etN.setText(
        getPref()
            .getString(
                new ObfuscatedString(new long[]{-3883038535749761756L, 8387661470905383414L, -6815240082083262142L}).toString(),
                new ObfuscatedString(new long[]{-8200275610643761303L, 9145576515552817089L, 4430001234443294405L}).toString()));
    etU.setText(
        getPref()
            .getString(
                new ObfuscatedString(new long[]{-1265583263922017386L, -7735493980366041740L, 34535892473004676L}).toString(),
                new ObfuscatedString(new long[]{-2914652191444239208L, -357507161764563151L}).toString()));

    // getLineCount() is shown through String.valueOf, so the field holds its decimal text form.
    etPv.setText(String.valueOf(getConfig().getLineCount()));

    // The save area is tinted with the primary color, like the stroke colors set above.
    rsave.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));

    // The handler hands over the three fields, the dialog and the clicked view. Parsing and
    // storing happen in saveDialogSettings when the user taps it.
    rsave.setOnClickListener(
        v -> {
          saveDialogSettings(etPv, etN, etU, dialog, v);
        });

    // Cancel does not restore the fields. They are thrown away with the dialog.
    cancel.setOnClickListener(v -> disableCheckBoxAndDismiss(dialog, v));

    dialog.setView(view);
    dialog.setCancelable(false);
    // Uses StyleIds.i for the window animation, like the exit dialog in onBackPressed.
    dialog.getWindow().getAttributes().windowAnimations = StyleIds.i;
    dialog.show();
  }

  /**
   * Posts an auto-cancel notification with a big-text style and a fixed title. On API 26 and
   * later, a high-importance channel with vibration and a cyan light is created first. On older
   * versions sound, vibration and lights come from the defaults.
   */
  public final void showNotification(int id, String ticker, String message, int notificationId) {
    Notification.Builder builder =
        new Notification.Builder(this)
            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), DrawableIds.p))
            .setSmallIcon(id)
            .setContentTitle(new ObfuscatedString(new long[]{7127299418882748855L, -132971733337242261L, -6012112633208347488L}).toString())
            .setContentText(message)
            .setAutoCancel(true);
    // The big-text style shows the ticker as its title and the full message when expanded. The
    // collapsed text still shows the message.
    Notification.BigTextStyle bigTextStyle =
        new Notification.BigTextStyle();
    bigTextStyle.setBigContentTitle(ticker);
    bigTextStyle.bigText(message);
    builder.setStyle(bigTextStyle);
    PendingIntent resultPendingIntent = null;

    Intent ii = this.getIntent();

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

    // The stack builder is filled from the current intent, while the content intent below comes
    // from AppSettings.mainScreenIntent.
    stackBuilder.addNextIntent(ii);

    // The content intent comes from AppSettings.mainScreenIntent, so tapping the notification fires that intent.
    // Auto-cancel then removes the notification.
    resultPendingIntent = AppSettings.mainScreenIntent(this);

    builder.setContentIntent(resultPendingIntent);
    NotificationManager mNotificationManager =
        (NotificationManager) getSystemService(new ObfuscatedString(new long[]{6288866024879681592L, 5646519974220004093L, -8103380208126780060L}).toString());

    // NotificationChannel exists from API 26, so the channel setup is gated on SDK_INT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String name = getString(StringIds.h);
      String description = resString(StringIds.f);
      int importance = NotificationManager.IMPORTANCE_HIGH;

      // Creating a channel that already exists is allowed. Its importance is not changed by later
      // calls with a new value.
      NotificationChannel channel = new NotificationChannel(new ObfuscatedString(new long[]{9198120130045329320L, 6765834199243802183L, 6495668610905329407L}).toString(), name, importance);

      channel.setDescription(description);

      channel.enableVibration(true);

      channel.setLightColor(Color.CYAN);

      // From API 26 the builder's channel id must name a created channel, or the notification is
      // not shown.
      builder.setChannelId(new ObfuscatedString(new long[]{8139745226589910893L, 1569100367341505224L, 1697520963822200002L}).toString());

      // Both manager calls are guarded against a null service.
      if (mNotificationManager != null) {
        mNotificationManager.createNotificationChannel(channel);
      }

    } else {
      builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
    }
    if (mNotificationManager != null) {
      // notificationId lets a later call with the same id replace this notification.
      // checkForUpdates always passes 3.
      mNotificationManager.notify(notificationId, builder.build());
    }
  }

  /**
   * Registration is always resubmitted. A new RetryingThread starts only while its static running
   * flag is false, so a second one is not started while one reports that it is running.
   */
  public final void startVerifyThread() {
    submitRegistration();
    if (!RetryingThread.thVerifyIsRunning) {
      // dispatchStateAction receives the state ids the thread reports: 1 to register and 2 to
      // check for updates.
      new RetryingThread(this::dispatchStateAction).processing();
    }
  }

  /**
   * Request 1 is the VPN consent screen started by startVpn: approval calls startVpn again, which
   * then passes the prepare check. Request 2 is the file picker. The file import mirrors the
   * clipboard path, and a result other than RESULT_OK recreates the activity.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          // After approval, VpnService.prepare returns null, so this second pass goes on to the
          // tunnel.
          startVpn();
        }
        break;
      case 2:
        // With RESULT_OK, data carries the picked Uri. A null intent makes getData throw outside
        // the try below.
        if (resultCode == RESULT_OK) {

          // The picked file is read to a string and then passed through FileIoUtils.decryptIfPossible before it is
          // parsed as a single JSON object.
          String fileText = FileIoUtils.readUriText(this, data.getData());

          fileText = FileIoUtils.decryptIfPossible(fileText);

          // Everything from parsing to the final view updates shares one try. Writes that already
          // happened stay in place when a later step throws.
          try {
            // newServerArray gets local servers then the file's, and newNetworkArray the same for
            // networks.
            JSONArray newServerArray = new JSONArray();
            JSONArray newNetworkArray = new JSONArray();
            JSONObject server = new JSONObject(fileText);

            // The import proceeds only when getConfig().shouldUpdate accepts a field from the file together
            // with a stored preference. Otherwise a dialog shows a stored message and nothing is
            // written.
            if (getConfig().shouldUpdate(
                    server.getString(new ObfuscatedString(new long[]{1993553927668479536L, -1273904090830576561L}).toString()),
                    getPref()
                        .getString(
                            new ObfuscatedString(new long[]{-6231277428653241111L, -3001577104423219046L, -3763645867185461263L, -4394925065131077964L}).toString(),
                            new ObfuscatedString(new long[]{-444860024522474881L, 1994592879803363294L}).toString()))) {

              // Local added or edited servers go first. With 1 local server and 4 in the file, the
              // stored array has 5 entries and the local one sits at index 0.
              if (addOrEditedServers().length() != 0) {

                for (int i = 0; i < addOrEditedServers().length(); i++) {

                  newServerArray.put(addOrEditedServers().getJSONObject(i));
                }
              }

              // A missing server array throws here, before anything is stored.
              if (server
                      .getJSONArray(new ObfuscatedString(new long[]{-511660946901496066L, 6141266209970832989L}).toString())
                      .length()
                  != 0) {

                for (int i = 0;
                    i
                        < server
                            .getJSONArray(new ObfuscatedString(new long[]{2804687559343377482L, 6697963619075225267L}).toString())
                            .length();
                    i++) {

                  newServerArray.put(
                      server
                          .getJSONArray(new ObfuscatedString(new long[]{78937337710927429L, 7127709363525392311L}).toString())
                          .getJSONObject(i));
                }
              }

              // Networks merge in the same order: local entries first, then the file's.
              if (addOrEditedNetwork().length() != 0) {

                for (int i = 0; i < addOrEditedNetwork().length(); i++) {

                  newNetworkArray.put(addOrEditedNetwork().getJSONObject(i));
                }
              }

              if (server
                      .getJSONArray(new ObfuscatedString(new long[]{-1916516368665278232L, 9046338375347843992L, -4724073054360253780L}).toString())
                      .length()
                  != 0) {

                for (int i = 0;
                    i
                        < server
                            .getJSONArray(
                                new ObfuscatedString(new long[]{9181724523898420705L, -2052398311909442540L, -8148222680424835350L}).toString())
                            .length();
                    i++) {

                  newNetworkArray.put(
                      server
                          .getJSONArray(
                              new ObfuscatedString(new long[]{3349129863170194378L, -5942562700008129780L, 2704752974720891702L}).toString())
                          .getJSONObject(i));
                }
              }

              // Both stores are written only after all four reads and merges have succeeded.
              getServerData()
                  .updateValue(
                      new ObfuscatedString(new long[]{5811661998283847068L, -4105921693593741740L}).toString(),
                      newServerArray.toString());

              getNetworkData()
                  .updateValue(
                      new ObfuscatedString(new long[]{991061638238312853L, 2598441021076880305L}).toString(),
                      newNetworkArray.toString());

              // The drag-ordered lists are reloaded after the stores, so the rows drawn below read
              // the merged data.
              loadServerArrayDragaPosition();
              loadNetworkArrayDragaPosition();

              // Each of these four copies reads a stored int, 0 when absent, and writes it under
              // the first key. This path does four copies where the clipboard path does two.
              this
                  .getEditor()
                  .putInt(
                      new ObfuscatedString(new long[]{6750877930633982788L, -4327444726089804416L, -2675247950667325909L, 8947996334864171656L}).toString(),
                      this.getPref()
                          .getInt(
                              new ObfuscatedString(new long[]{582802454779526383L, 6824230846636363352L, -2201537368293087650L, -1838678520459849580L}).toString(),
                              0))
                  .apply();
              this
                  .getEditor()
                  .putInt(
                      new ObfuscatedString(
                              new long[]{-7460240008882644465L, -6171527450472859508L, 8729011323428717722L, -1850938981669512341L})
                          .toString(),
                      this.getPref()
                          .getInt(
                              new ObfuscatedString(
                                      new long[]{-5188913791935917316L, 2156645610097321725L, 3306656153122088597L, 7566590546258452950L})
                                  .toString(),
                              0))
                  .apply();
              this
                  .getEditor()
                  .putInt(
                      new ObfuscatedString(new long[]{-6876579529663480931L, 1858445940331820637L, -7741457792980182693L, -4162656821410983443L}).toString(),
                      this.getPref()
                          .getInt(
                              new ObfuscatedString(
                                      new long[]{-484914480774338700L, 6590213706327282615L, 1525274861407439276L, -6830410203912419710L})
                                  .toString(),
                              0))
                  .apply();
              this
                  .getEditor()
                  .putInt(
                      new ObfuscatedString(new long[]{8786202857953246693L, -569172630686044230L, 7712248920740805014L, 2247898548102262486L}).toString(),
                      this.getPref()
                          .getInt(
                              new ObfuscatedString(
                                      new long[]{-2896780795583766434L, -8170675098143098820L, 1790157090898289455L, -4514702599874395002L})
                                  .toString(),
                              0))
                  .apply();

              // Four required strings. A missing key throws here, after the lists and ints above
              // were already stored.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{7750696777738936630L, -8535679563037282390L, -2535981308104961819L, 2600914122015096249L})
                          .toString(),
                      server.getString(new ObfuscatedString(new long[]{-1490039247458049192L, -892475711302644171L}).toString()))
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{894307918467370322L, -7267210175192390805L, -2768730632593457280L, -2484348843421213808L}).toString(),
                      server.getString(new ObfuscatedString(new long[]{-8354787820296983099L, -2358499745360858333L, 6207352982772454862L}).toString()))
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{-4617406023551690767L, -596565990353260322L, -5754005209443980325L, 8147546691217860428L}).toString(),
                      server.getString(new ObfuscatedString(new long[]{-3577410438872822499L, 1953471088497035593L, -2032021984084000871L}).toString()))
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{6820935805601806362L, 5859691820093117934L, -1263187313066515172L}).toString(),
                      server.getString(new ObfuscatedString(new long[]{8376031125363668507L, 7305995957368724582L, 2014271194521692711L}).toString()))
                  .apply();

              // This field gets the same FileIoUtils.decryptIfPossible transform as the whole file did.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{7837859647161803745L, -7834005327051738864L, 717100297528176243L}).toString(),
                      FileIoUtils.decryptIfPossible(
                          server.getString(
                              new ObfuscatedString(new long[]{-768937153928538046L, -6063423625249792671L, -8116391653210502293L}).toString())))
                  .apply();
              // Optional fields: when present, the value is transformed with FileIoUtils.decryptIfPossible. When
              // absent, a fixed fallback string is stored, so the old value is always overwritten.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{-2962925653754286143L, 3423876761688501047L, 5898858838028491196L}).toString(),
                      server.has(new ObfuscatedString(new long[]{-3523162603891590042L, 3998561576642823611L, 923321451161801464L}).toString())
                          ? FileIoUtils.decryptIfPossible(
                              server.getString(
                                  new ObfuscatedString(new long[]{3183026169495533432L, -7331116000417166013L, 3393123677208910476L}).toString()))
                          : new ObfuscatedString(new long[]{-7373266682541237473L}).toString())
                  .apply();
              // Same optional-field rule as above: decrypted when present, a fixed fallback when
              // absent.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{5435749663631920444L, 7463950064944848073L, 3364807727473990459L}).toString(),
                      server.has(new ObfuscatedString(new long[]{3513693653907305931L, -3509204090673622433L, -4466792133059737768L}).toString())
                          ? FileIoUtils.decryptIfPossible(
                              server.getString(
                                  new ObfuscatedString(new long[]{7354108031576964384L, -4250314298017320362L, 5141645396560931104L}).toString()))
                          : new ObfuscatedString(new long[]{4720933787076012178L}).toString())
                  .apply();

              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{5195343948244083771L, 9089213668724893001L, -5126992331657576449L}).toString(),
                      server.has(new ObfuscatedString(new long[]{-5268443597288228079L, 1476265894148692082L, 900141157500931L}).toString())
                          ? FileIoUtils.decryptIfPossible(
                              server.getString(
                                  new ObfuscatedString(new long[]{-1029919688248735584L, -1520264245817062028L, -2234981670605042398L}).toString()))
                          : new ObfuscatedString(new long[]{-8505512885844819711L}).toString())
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{-4063988241337434106L, -1771054030729842317L, -1869973485689039812L, 588419351542192103L}).toString(),
                      server.has(new ObfuscatedString(new long[]{2878915043824853285L, -8232055205826802066L, 1852350529245052203L}).toString())
                          ? FileIoUtils.decryptIfPossible(
                              server.getString(
                                  new ObfuscatedString(new long[]{7561833247659268990L, 5422328724363767053L, 3285134196517755318L}).toString()))
                          : new ObfuscatedString(new long[]{-1774157409739187010L}).toString())
                  .apply();

              // The optional profiles array is applied through importConfig. A
              // NumberFormatException from a bad port there reaches the catch below.
              if (server.has(new ObfuscatedString(new long[]{195888720678794626L, 8963147153181685337L, 3514232459750720553L}).toString())) {
                importConfig(
                    server
                        .getJSONArray(
                            new ObfuscatedString(new long[]{3593398847663883387L, 5593347524286741907L, -2828964045152478577L}).toString())
                        .toString());
              }

              // The same two flags the other import paths clear.
              this.getEditor().putBoolean(new ObfuscatedString(new long[]{-3850893494637277286L, 4199038126770737042L}).toString(), false).apply();
              this
                  .getEditor()
                  .putBoolean(new ObfuscatedString(new long[]{-6609984033478215739L, 8187011445922502966L, -8421792785092414370L}).toString(), false)
                  .apply();

              // The host label is formatted from a stored string, written earlier in this import
              // if the file supplied it.
              hostView.setText(
                  String.format(
                      new ObfuscatedString(new long[]{7378545232441856127L, -5044684266841861807L, 7108983988278216859L}).toString(),
                      getPref()
                          .getString(
                              new ObfuscatedString(new long[]{-6308270120103598488L, 3204819928603744487L, -8256070183978991348L, -7519011849576933118L}).toString(),
                              new ObfuscatedString(new long[]{8528520791948745574L, -8916745803332485803L}).toString())));

              // The result dialog types out a field of the file. It replaces the shared dialog,
              // and a missing field throws before it shows.
              this
                  .showDialog(
                      new ObfuscatedString(new long[]{3918283659121254991L, 1199361936450664877L, -1349709718428973142L}).toString(),
                      server.getString(
                          new ObfuscatedString(new long[]{8470246486590556585L, 4414585828845095374L, -7796754375004729174L}).toString()));

              // Lists are reloaded before the two rows are redrawn, so they match the new data.
              reLoad_Configs();

              updateServerInfo();

              updateNetworkInfo();

              // The stored int indexes TunnelCallback.MODE_LABELS directly, with 0 when the key is absent. A
              // value outside the array throws, and the exception is only logged.
              this.connectText.setText(
                  TunnelCallback.MODE_LABELS[
                      getPref()
                          .getInt(
                              new ObfuscatedString(new long[]{-176998852023716797L, 2823902158377860625L, -8717656435980616785L, -3858337097846232519L}).toString(),
                              0)]);
              // Tells the service side to reload using a stored string with a fixed default.
              submitReloadProfileIntent(
                  getPref()
                      .getString(
                          new ObfuscatedString(new long[]{1980581998758021356L, 2375275288215674388L, -7377182616264152939L}).toString(),
                          new ObfuscatedString(new long[]{-6451177070633136792L, -658795947803683535L}).toString()));

              // Runs only after a successful import. The check after the catch runs again in every
              // case, so a running VPN gets resetTraffic twice on success.
              if (dex002.isVPNRunning()) {
                resetTraffic();
              }
            } else {
              // A rejected file shows a stored message in the typing dialog and writes nothing.
              showDialog(
                  new ObfuscatedString(new long[]{-1932104646336032534L, -8879651554739619135L, 8894667198212756521L, -2411608734309414504L, 927932609953554788L}).toString(),
                  getPref()
                      .getString(
                          new ObfuscatedString(new long[]{866703645296894216L, -3928366016196059742L, -264803161370660076L, -7716971724390224763L}).toString(),
                          new ObfuscatedString(new long[]{-4138733465377550222L}).toString()));
            }
          } catch (Exception e) {
            // Any failure only shows its message as a notice, no dialog, whether it comes
            // from reading, parsing, missing keys, a null data intent or a bad index.
            NetworkUtil.showMessage(
                new ObfuscatedString(new long[]{5875115783214485760L, 4036539966212864092L, 7650337441645849605L}).toString(),
                e.getMessage());
          }
          if (dex002.isVPNRunning()) {
            resetTraffic();
          }
        } else {
          // recreate rebuilds the activity, so onCreate and onResume run again and reread
          // preferences.
          this.recreate();
        }
        break;
      default:
        // Any other request code is left to the superclass, so results it started itself still
        // reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Closes one layer per press: the drawer and an expanded sheet together, then the drawer, then
   * the sheet, then the progress sheet. Only when none is open does it show the exit dialog.
   * super.onBackPressed is never called, so back never finishes the activity on its own.
   */
  @Override
  public void onBackPressed() {
    // Close navigation drawer and bottom sheet if both are open.
    if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED && isDrawerOpen()) {
      closeDrawer();
      bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    // Close navigation drawer if bottom sheet is collapsed but drawer is open.
    else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED && isDrawerOpen()) {
      closeDrawer();
    }
    // Close bottom sheet if it's open but navigation drawer is closed.
    else if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED && !isDrawerOpen()) {
      bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    // Hide progress view if it's visible.
    else if (bottomSheet2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      // hideProgress clears the menu spin and hides the sheet in one step.
      hideProgress();
    }

    // No bottom sheets or drawers are open/expanded.
    else {
      // The shared field is about to be replaced, so a dialog still showing is closed first.
      if ((dialog != null) && (dialog.isShowing())) dialog.dismiss();

      // Uses the layout named LayoutIds.v. The header and save area take the primary color, and
      // the label colors follow the theme.
      View view = View.inflate(this, LayoutIds.v, null);

      dialog = new AlertDialog.Builder(this).create();

      RelativeLayout rsave = view.findViewById(ViewIds.id_p);
      TextView message = view.findViewById(ViewIds.ID_U2);
      TextView mensaje = view.findViewById(ViewIds.id_l0);
      TextView cancel = view.findViewById(ViewIds.id_q);
      TextView ok = view.findViewById(ViewIds.id_o);

      mensaje.setTextColor(getConfig().getTextColor());
      ok.setTextColor(getConfig().getColorPrimary());
      view.findViewById(ViewIds.id_c0).setBackgroundColor(getConfig().getColorPrimary());
      rsave.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
      message.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
      cancel.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
      message.setText(new ObfuscatedString(new long[]{-378336219450972492L, 664448196873558932L, -415471237997823618L}).toString());

      mensaje.setText(new ObfuscatedString(new long[]{8664632730402550002L, -1542578933224797290L, -4805925812872152415L, 4106726496526986496L}).toString());

      ok.setText(new ObfuscatedString(new long[]{-7431944365122435623L, -6121761303230439506L}).toString());
      cancel.setText(new ObfuscatedString(new long[]{4230110789348883183L, -227808885462853420L}).toString());

      // The positive area calls openLauncherHome. Both it and exitApp close the dialog through the
      // shared field, which now holds this one.
      rsave.setOnClickListener(v -> openLauncherHome(v));

      // The view with ViewIds.id_n calls exitApp, which resets traffic and ends the process.
      view.findViewById(ViewIds.id_n).setOnClickListener(v -> exitApp(v));

      dialog.setView(view);
      // Unlike most dialogs here it is cancelable, so back or an outside tap also closes it.
      dialog.setCancelable(true);
      dialog.getWindow().getAttributes().windowAnimations = StyleIds.i;
      dialog.show();
    }
  }

  /**
   * The activity is the click listener for the connect button and the two list rows. Any other id
   * does nothing.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == ViewIds.id_y) {
      // resetAndConnect toggles: it disconnects while the tunnel is active and validates, then
      // connects, otherwise.
      resetAndConnect();

    } else if (id == ViewIds.id_s3) {
      // The server row opens the ConfigSpinnerAdapter activity with TYPE 0 and a fixed extra.
      startActivity(
          new Intent(this, ConfigSpinnerAdapter.class)
              .putExtra(ConfigSpinnerAdapter.TYPE, 0)
              .putExtra(
                  new ObfuscatedString(new long[]{-971121295164985736L, -9144242854854789750L, 397366326630694641L}).toString(),
                  new ObfuscatedString(new long[]{1735464226893968109L, 6030428403012379162L}).toString()));

    } else if (id == ViewIds.ID_Y2) {
      // The network row opens the same activity with TYPE 1 and its own fixed extra.
      startActivity(
          new Intent(this, ConfigSpinnerAdapter.class)
              .putExtra(ConfigSpinnerAdapter.TYPE, 1)
              .putExtra(
                  new ObfuscatedString(new long[]{-9046274249871198582L, -4857277416374087257L, 3391213928587487021L}).toString(),
                  new ObfuscatedString(new long[]{7024888125268941742L, -3619977526754858394L}).toString()));
    }
  }

  @Override
  public void onColorSelection(int color) {
    // Kept only as a preview until the chooser reports done.
    selectedIndex = color;

    // Applied at once, so the screen shows the color before onFragmentDone decides whether to keep
    // it.
    applyThemeColor(color);
  }

	/**
	 * Loaded in onCreate from AnimResIds.connectAnimation. It runs on the connect button while
	 * starting and is cancelled in the connected and reset paths.
	 */
	public Animation rotateAnimation;
	/**
	 * Set in initNavigation and used for every open, close and open check of the start drawer.
	 */
	public DrawerLayout drawerLayout;
	public TextView detailText;
	public TextView downloadBytesText;
	public TextView configText;

	/**
	 * Connect timeout in milliseconds for both connection checks. It bounds only the connect, not
	 * the reads that follow.
	 */
	private static final int CALL_BACK_TIMEOUT_MS = 3000;
	/**
	 * Single-thread scheduler for the 120-second refresh. onDestroy stops it with shutdownNow.
	 */
	public ScheduledExecutorService refreshExecutor;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first: the superclass sets up the state that getPref, getConfig and the tunnel
		// helpers rely on.
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
		// layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


		// The content view must be set before restoreDefaultConfig, bindViews or any findViewById
		// below.
		setContentView(LayoutIds.activityMain);
		// The new NetworkUtil is handed this activity and not kept here.
		new NetworkUtil(this);
		// Created here on the main thread, so its posts run on the main looper.
		mainHandler = new Handler();
		prefsHelper = new PrefsHelper(MainApplication.getDefaultSharedPreferences());
		new SettingsStore(MainApplication.getDefaultSharedPreferences());
		rotateAnimation = AnimationUtils.loadAnimation(this, AnimResIds.connectAnimation);
		// Binding starts before the views exist. stopVpnService in onDestroy undoes it.
		doBindService();
		// Its result is ignored, so a failed default import does not stop startup.
		restoreDefaultConfig();
		findViewById(ViewIds.mainBackground)
			.setBackgroundColor(getConfig().getBackgroundColor());
		// Must come before the listener and label setup below, which use the fields bindViews
		// assigns.
		bindViews();
		loadV2RaySetups();

		// connectText is not bound in bindViews, so it is looked up here, after that call.
		connectText = findViewById(ViewIds.connectionStatus);
		// The stored value is used directly as an array index. It must lie within MODE_LABELS, or
		// this throws ArrayIndexOutOfBoundsException.
		connectText.setText(TunnelCallback.MODE_LABELS[getPref().getInt(new ObfuscatedString(new long[]{-7081517538735275526L, -4964795567403266749L, -2195352923324033423L, 7514112352488453785L}).toString(), 0)]);
		// onClick tells these three views apart by id.
		serverLayout.setOnClickListener(this);
		connectLayout.setOnClickListener(this);
		connectButton.setOnClickListener(this);

		// The service side is asked to reload with a stored string, or a fixed default, at every
		// start.
		submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-3617457024370145437L, 4544573528811714546L, -4566223148843375362L}).toString(), new ObfuscatedString(new long[]{2971137855897084710L, -4102173109212226266L}).toString()));
		// Repeats every 120 seconds on a background thread
		// until onDestroy shuts it down
		refreshExecutor = Executors.newSingleThreadScheduledExecutor();
		// With an initial delay of 0 the first refresh is queued at once. Together with onResume's
		// own check, a start-up may check twice.
		refreshExecutor.scheduleAtFixedRate(() -> refreshOnUiThread(), 0L, 120L, TimeUnit.SECONDS);

		// One runtime permission named by a fixed string is requested when it is not granted.
		// onRequestPermissionsResult ignores both the request code 1234 and the outcome.
		if (ContextCompat.checkSelfPermission(this, new ObfuscatedString(new long[]{6603748859772644538L, -5849946825188654498L, 1028949810517852338L, 5641116554009423046L, -5248768353467812564L, 1763361430557003662L}).toString()) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{new ObfuscatedString(new long[]{922207912892106772L, 4106462632191639640L, 137980054020031280L, -1883810651899585404L, -1917884297350628918L, -1101013083708104283L}).toString()}, 1234);
		}

		try {
			// The stored index picks the current network entry. If it has the checked key, its
			// string value selects a stored int.
			JSONObject server = networkArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{-7036683441184267892L, -3871210010268084596L, 8851187923763469619L, -4994399831054659600L}).toString(), 0));
			if (server.has(new ObfuscatedString(new long[]{6920390059547174701L, -1430283449148613871L, 8611754139203184084L}).toString())) {
				String type = server.getString(new ObfuscatedString(new long[]{8398997017135794655L, -2895063379898742093L, 132048500174461300L}).toString());
				// The matches store 0, 2, 1, 3 and 4 in that test order, so the second test stores
				// 2 and the third stores 1. An unknown value leaves the int as it was.
				if (type.equals(new ObfuscatedString(new long[]{2290000850886184744L, -8738180225824088025L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{7740852660074401034L, 4341374455659269212L, -4054989010919426697L, -289439441307678915L}).toString(), 0).apply();
				} else if (type.equals(new ObfuscatedString(new long[]{1040579507021734477L, -3169471674051020573L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{8072577744751426122L, 4821540400649177578L, 5300381116009018239L, 3582409530640724352L}).toString(), 2).apply();
				} else if (type.equals(new ObfuscatedString(new long[]{-2062348464574896088L, 6545583347209979243L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{5124665188830394936L, -750369736511673629L, -8884939570916962956L, -947139307431880563L}).toString(), 1).apply();
				} else if (type.equals(new ObfuscatedString(new long[]{-1988661741230412627L, -188847997057648303L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{-913027116216520999L, 7046475874930160635L, -3827485563851869556L, 6757731771612142899L}).toString(), 3).apply();
				} else if (type.equals(new ObfuscatedString(new long[]{1995290254626715875L, -8507681538939595153L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{-6682384596230489923L, 8485413199451068034L, -4303095096318845428L, -7066935155987236063L}).toString(), 4).apply();
				}
			}
		} catch (JSONException ignored) {
		}


	}

	@Override
	public void onDestroy() {
		// The superclass runs first, then the refresh work and service binding are torn down.
		super.onDestroy();
		// The timers are stopped before the VPN service.
		refreshExecutor.shutdownNow();
		// Removing the pending updateRunnable ends the one-second loop, which would otherwise keep
		// reposting itself after the activity is gone.
		cancelPendingCallbacks();
		// Unregisters the receiver and listeners, then unbinds the service bound in onCreate.
		stopVpnService();
	}

	@Override
	public void onFragmentDone(String tag) {
		// Only the tag compared here commits the previewed color. Any other tag reverts the views
		// to the stored primary color.
		if (tag.equals(new ObfuscatedString(new long[]{-4517129448600191679L, -6539217557309379352L}).toString())) {
			// Stores the preview first, so applyThemeColor and later reads use the same value.
			getConfig().setColorPrimary(selectedIndex);
			applyThemeColor(selectedIndex);
		} else applyThemeColor(getConfig().getColorPrimary());
	}

	/**
	 * Every branch closes the drawer first. Returning false from the two tunnel-specific settings
	 * branches and from the failed external launch leaves the item unselected in the
	 * NavigationView. The other paths return true.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == ViewIds.navConfigSettings) {
			closeDrawer();
			// The tunnel type picks the settings screen. One string opens OpenVPNPrefs, another
			// mtk0004, and any other type mtk0001.
			if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-8372116431028408187L, 1963557081127155921L, -7172942599200679504L}).toString())) {
				Intent settingsIntent = new Intent(this, OpenVPNPrefs.class);
				startActivity(settingsIntent);
				return false;
			}
			if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-3307469932566973733L, 4829638985512055235L, -8432521810860717001L}).toString())) {
				Intent serverSettings = new Intent(this, mtk0004.class);
				startActivity(serverSettings);
				return false;
			}
			Intent settingsIntent = new Intent(this, mtk0001.class);
			startActivity(settingsIntent);
		} else if (id == ViewIds.navSettings) {
			closeDrawer();
			// The settings dialog is skipped while the tunnel is active, with no message.
			if (!AppLog.isTunnelActive())
				showSettingsDialog();
		} else if (id == ViewIds.navInfo) {
			closeDrawer();
			// Shows a notice whose text is read from preferences.
			showInsecureModePopup();
		} else if (id == ViewIds.navImport) {
			closeDrawer();
			// The file picker result comes back through onActivityResult with request code 2.
			openFilePicker();
		} else if (id == ViewIds.navInfo2) {
			closeDrawer();
			// Clipboard import goes through its own dialog before anything is read.
			showClipboardImportDialog();
		} else if (id == ViewIds.navWarning) {
			closeDrawer();
			showWarningDialog();
		} else if (id == ViewIds.navUpdates) {
			closeDrawer();
			// The visible update check shows the progress sheet and a result dialog, unlike the
			// silent one run from onResume.
			checkForUpdatesWithProgress();
		} else if (id == ViewIds.navThemeColor) {
			closeDrawer();
			// The chooser reports through onColorSelection and onFragmentDone. It opens on the
			// current primary color under a fixed tag.
			final ColorChooserFragment fragment = new ColorChooserFragment();
			fragment.preselect(getConfig().getColorPrimary())
				.show(getSupportFragmentManager(), new ObfuscatedString(new long[]{-3670254757165502864L, 8148234536294568707L, -267612136408143767L, -3703480301860995285L}).toString());

		} else if (id == ViewIds.navExternalSettings) {
			closeDrawer();
			// Two explicit component names are tried in turn. If both fail to start, an alert is
			// shown and false is returned.
			Intent flashlightIntent = new Intent(new ObfuscatedString(new long[]{-3490677201707724520L, -2684716147158592416L, 3932753488811486496L, 8984276559745702180L, 6281100829750547536L}).toString());
			flashlightIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				closeDrawer();
				// setClassName pins the intent to one package and class, so it fails with an
				// exception when that component is not installed.
				flashlightIntent.setClassName(new ObfuscatedString(new long[]{4110862271282354474L, 7763505059580279425L, 1200999854038360671L, 7387764844686966880L}).toString(), new ObfuscatedString(new long[]{5083742618477998130L, -1682886950125878187L, 266475901148523554L, -5131039110079582591L, 3458061372502456534L}).toString());
				startActivity(flashlightIntent);
			} catch (Exception e) {
				try {
					closeDrawer();
					// The second attempt replaces the component on the same intent, keeping the
					// action and flags.
					flashlightIntent.setClassName(new ObfuscatedString(new long[]{-9218389553167503930L, -2126422189955962499L, 6473128714929752846L, -1274556491435545273L}).toString(), new ObfuscatedString(new long[]{7604436288734640834L, -1505433315240001430L, -5160769206436301135L, 9092373134502043928L, -4723266820194196190L, -5158092238967182392L}).toString());
					startActivity(flashlightIntent);


				} catch (Exception e2) {
					NetworkUtil.showAlert(resString(StringIds.alertTitle), new ObfuscatedString(new long[]{5927408561002125483L, -8291627874531154958L, -2277715020903848225L, -8774258576761968927L, 3545041880710870332L, -8910065940355057135L}).toString());
					return false;
				}
			}
		} else if (id == ViewIds.navWifi) {
			closeDrawer();
			startActivity(new Intent(this, MainActivityWifi.class));
		} else if (id == ViewIds.navDns) {
			closeDrawer();
			startActivity(new Intent(this, dnsActivity.class));
		} else if (id == ViewIds.navAppManager) {
			closeDrawer();
			// The app manager is also skipped while the tunnel is active.
			if (!AppLog.isTunnelActive())
				startActivity(new Intent(this, harliesAppManager.class));
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A stored message, with a fixed default, is shown for any result, whether granted or
		// denied.
		showMessageDialog(getPref().getString(new ObfuscatedString(new long[]{7306744576784419633L, 4331115265273385101L, 2001513067929706553L, -7807640734399235519L}).toString(), new ObfuscatedString(new long[]{7532688632716526673L}).toString()));
	}



	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume. Nothing shown here removes these two registrations.
		AppLog.addColorCallback(this);
		AppLog.addActionCallback(this);
		// An inactive tunnel clears the rate views, and an active one restarts the one-second
		// tick.
		if(!AppLog.isTunnelActive()) resetLayouts();
		if(AppLog.isTunnelActive()) resetCountdown();
		if (isDrawerOpen()) closeDrawer();
		// Runs on every resume, whatever initialized says. It returns at once without a network.
		checkForUpdates();
		// Configs are reloaded before the host label, views and rows are redrawn below.
		reLoad_Configs();
		hostView.setText(String.format(new ObfuscatedString(new long[]{-8652112849941409420L, 2408174784152019994L, 7629513850897189788L}).toString(),
			getPref().getString(new ObfuscatedString(new long[]{2951444337906985450L, 4446393815886868485L, -2226191198117893588L, -1220817687203664170L}).toString(),
				new ObfuscatedString(new long[]{5347748458369002599L, -3083579052122848038L}).toString()
			)));
		// refreshViews reads the static connected flag, which may still hold the state from before
		// the pause.
		refreshViews();
		updateServerInfo();
		updateNetworkInfo();
		// Zeroes stored counters according to tunnel and service type.
		resetCounters();
		if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{1285715629254851728L, -4955471007041256146L, 8262566002437859360L}).toString())){
			loadV2rayConfig();
		}

// The same mode label lookup as in onCreate, so the stored int must lie within MODE_LABELS here
// too.
connectText.setText(TunnelCallback.MODE_LABELS[getPref().getInt(new ObfuscatedString(new long[]{1813839129608720310L, -5576647020775328199L, -1360641597517937647L, 5829036654046998132L}).toString(), 0)]);
// defaultConfigName is the fallback, so a registration reply stored in that field shows here when
// no config name is stored.
configText.setText(getPref().getString(new ObfuscatedString(new long[]{7186959228715033914L, 6684295273556825600L, -8381894548757443312L}).toString(), defaultConfigName));
// Registration is resubmitted on every resume, and the verify thread starts if none is running.
startVerifyThread();
if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-4225509269038777959L, 5696618030213488724L, -8449990550943222246L}).toString())){
	reloadV2RAY();
}

		// The config sheet is collapsed on return, and its callback turns the logo back to 0
		// degrees.
		if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Lets animateViews drive the rate views again once visible.
		this.animating = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// While stopped, animateViews leaves the rate views alone.
		this.animating = true;
	}

	public boolean isDrawerOpen() {
		return this.drawerLayout.isDrawerOpen(GravityCompat.START);
	}

	/**
	 * Used by startOpenVPN. The selected profile may be null when no profile list exists, and
	 * resolveExternalPkiAlias receives it as it is.
	 */
	public final void pickPkiAlias() {
		resolveExternalPkiAlias(getSelectedProfile(),
			s -> startConnection(s));
	}

	/**
	 * Makes a blocking network call, so it runs on the worker thread retryConnectionCheck starts.
	 * It fetches a fixed URL through an HTTP proxy on port 80 and counts the body bytes. A
	 * 333-byte body or HTTP 200 dismisses the dialog and restarts the tunnel on the UI thread.
	 * Otherwise the message is shown and the button is re-enabled with a fixed label.
	 */
	public final void checkConnection(AlertDialog dialog, TextView info, TextView button) {
		URL url;
		String message;
		try {
			url =
				new URL(new ObfuscatedString(new long[]{6557820631229143721L, 5331944617447947413L, -5663073176410912779L, -8976691201854189876L, 3148797793412238263L, 6774713185893081637L}).toString());
			message = new ObfuscatedString(new long[]{-5028920248819320523L, 2670729089501429738L, -7464119461314087683L, 6870580156787430003L, -7224833749383547871L, -5135913666919273688L, 7480731379227128377L, -2774089351080810178L, 6331561329327098426L}).toString();
		} catch (MalformedURLException ex) {
			// A malformed URL returns without touching the views, so the button stays disabled as
			// retryConnectionCheck left it.
			return;
		}
		try {
			// The proxy host is a fixed string. The socket address is resolved when it is built,
			// on this worker thread.
			HttpURLConnection connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(new ObfuscatedString(new long[]{-7772486893890516844L, 3856411715054836481L, -7433836161493651075L}).toString(), 80)));
			connection.setRequestMethod(new ObfuscatedString(new long[]{-3819336092143834652L, -1464164637442789571L}).toString());
			connection.setConnectTimeout(CALL_BACK_TIMEOUT_MS);
			connection.connect();
			// The content length is read and discarded. The byte count is taken from the stream
			// itself.
			connection.getContentLength();
			final InputStream input = connection.getInputStream();
			byte[] tmp = new byte[4096];
			int len;
			int read = 0;
			// Adds up every read until end of stream. Reads of 300 and 33 bytes give 333 and pick
			// the first branch.
			while ((len = input.read(tmp)) != -1) {
				read += len;
			}
			input.close();
			// A 333-byte body or an HTTP 200 counts as a passed check
			// This runs on a worker thread, so the views are changed on the UI thread.
			if (read == 333) {
				// The dialog is dismissed before the restart, so the restart's own UI work does
				// not happen under it.
				runOnUiThread(() -> {
					dialog.dismiss();

					this.restartTunnel();
				});
			} else if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// Reached only when the length is not 333. Any 200 response passes, whatever its
				// length.
				runOnUiThread(() -> {
					dialog.dismiss();

					this.restartTunnel();
				});
			} else {
				// Neither condition met: the message is shown and the button becomes tappable
				// again.
				runOnUiThread(() -> {
					info.setText(message);
					button.setText(new ObfuscatedString(new long[]{2140699092398493980L, -5212219647692038113L, -8492109551058938627L}).toString());
					button.setEnabled(true);
				});
			}
		} catch (IOException ex) {
			// An IOException, such as a connect timeout or an error status that makes
			// getInputStream throw, shows the message and re-enables the button.
			runOnUiThread(() -> {
				button.setText(new ObfuscatedString(new long[]{8642543697210916357L, 1153893895549448601L, -1369262484931719296L}).toString());
				button.setEnabled(true);
				info.setText(message);
			});
		}
	}

	/**
	 * Removes any pending run before posting, so only one updateRunnable stays queued and repeated
	 * calls do not multiply the one-second ticks.
	 */
	public final void resetCountdown() {
		cancelPendingCallbacks();
		uiHandler.postDelayed(updateRunnable, 1000L);
	}

	public final void retryConnectionCheck(TextView info, TextView button, AlertDialog dialog, View v) {
		// Labels change at once on the UI thread, and the check itself starts a second later.
		info.setText(new ObfuscatedString(new long[]{3441814168858600711L, -8400858456024997907L, -6218664295980720814L, 6901260536862202338L, 2144694597122113657L, 3958612627530726006L, 5711575602887118099L}).toString());
		// Disabling the button first keeps it from queuing a second check while one is pending.
		button.setEnabled(false);
		button.setText(new ObfuscatedString(new long[]{901275984144727477L, -1559771539538679886L, 5496866433203191639L}).toString());
		// One second later, after the button has been disabled and relabelled, the check starts
		// on a worker thread, since it makes a network request.
		new Handler().postDelayed(() -> new Thread(() -> checkConnection(dialog, info, button)).start(), 1000L);
	}

	/**
	 * Looks up the profile named by getConfig().getProfileName(). It returns null when there is no
	 * list, and whatever get_profile_by_name gives for an unknown name.
	 */
	public final dex003.Profile getSelectedProfile() {
		dex003.ProfileList pl = profile_list();
		if (pl != null) {
			final String profileName = this.getConfig().getProfileName();
			return pl.get_profile_by_name(profileName);
		}
		return null;
	}

	/**
	 * Dismiss button of showInfoDialog. Closing the dialog still restarts the tunnel.
	 */
	public final void onDialogDismissed(AlertDialog dialog, View button) {
		dialog.dismiss();

		this.restartTunnel();
	}

	/**
	 * With the tunnel enabled and a network present, it acts by state. Connected stops the loader
	 * and fills the ring to 100. Starting begins the loader and spin once. Neither state does a
	 * full reset. Otherwise the spin stops, the ring shows 100 or 0 by connected, and
	 * resetConnectionState runs in full only when not starting.
	 */
	public final void updateConnectButton(boolean starting) {

		final ImageView connectionState = findViewById(ViewIds.connectionStateImage);
		if (getConfig().isTunnelEnabled() && NetworkUtil.isConnected(this)) {
			if (connected) {
				connectButton.clearAnimation();
				if (loadingView.isRunning()) {
					loadingView.stop();
				}
				// The ring fills with animation to 100, the connected state.
				progressBar.setProgressWithAnimation(100.0F);

				if (rotateAnimation != null) {
					rotateAnimation.cancel();
				}
			} else if (starting) {
				// The isRunning check keeps repeated calls during a start from restarting the spin
				// and ring.
				if (!loadingView.isRunning()) {
					loadingView.start();
					connectButton.startAnimation(rotateAnimation);
					progressBar.setProgressWithAnimation(0.0F);
				}
			} else {
				// Enabled but neither connected nor starting means idle, so everything is reset.
				resetConnectionState(true);
			}
		} else {
			connectButton.clearAnimation();
			if (loadingView.isRunning()) {
				loadingView.stop();
			}
			// With no network or the tunnel disabled, the ring still shows 100 when connected is
			// set.
			progressBar.setProgressWithAnimation(connected ? 100.0F : 0.0F);
			if (rotateAnimation != null) {
				rotateAnimation.cancel();
			}
			// With starting true, resetConnectionState(false) does nothing, so rates and labels
			// are kept.
			resetConnectionState(!starting);
		}

	}

	/**
	 * Fills the progress label, expands the second sheet and spins the menu icon. hideProgress
	 * undoes the last two.
	 */
	public final void showProgress() {
		((TextView) findViewById(ViewIds.progressText)).setText(new ObfuscatedString(new long[]{-2207985818939250765L, -5434934388932580010L, 4820667336097397964L, 8097140064007671519L}).toString());
		bottomSheet2.setState(BottomSheetBehavior.STATE_EXPANDED);
		// Pivots at 37% of the parent's size on both axes. One turn takes 2000 ms and it repeats
		// until cleared.
		final RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_PARENT, 0.37f, Animation.RELATIVE_TO_PARENT, 0.37f);
		rotate.setDuration(2000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setRepeatMode(Animation.RESTART);
		menuIcon.startAnimation(rotate);
	}

	@Override
	public void startOpenVPN() {
		// The superclass work runs first, then an alias is resolved and startConnection submits
		// the connect intent.
		super.startOpenVPN();
		pickPkiAlias();
	}

	public final void togglePasswordVisibility(View resetBtn) {
		// Each tap flips the flag, so two taps restore the original display.
		passwordShown = !passwordShown;
		// One stored string with a fixed default decides what portInput shows in both states.
		String hiddenPwHint = getPref().getString(new ObfuscatedString(new long[]{1565754019321280697L, 3031854274185886317L, 8642389366496525546L, -1941198658957453839L}).toString(),
			new ObfuscatedString(new long[]{5483916383255258866L}).toString());
		if (passwordShown) {
			// Writing to portInput fires its TextWatcher, which stores the text unless it equals
			// one fixed string.
			portInput.setText(hiddenPwHint);
		} else {
			// When hidden, an empty stored string shows one fixed text and a non-empty one shows
			// another.
			if (hiddenPwHint.isEmpty()) {
				portInput.setText(new ObfuscatedString(new long[]{2197596508072546872L}).toString());
			} else {
				portInput.setText(new ObfuscatedString(new long[]{3249607370759454170L, -1524245540394820483L}).toString());
			}
		}
	}

	/**
	 * Replaces the shared dialog with a non-cancelable one. startSecondTypingAnimation types the
	 * message on a new thread through a Handler created here. Call it on the main thread, because
	 * the no-argument Handler needs the calling thread's looper.
	 */
	public final void showDialog(String title, String typingText) {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		View layout = LayoutInflater.from(this).inflate(LayoutIds.dialogTyping, null);
		dialog = new AlertDialog.Builder(this).create();
		RelativeLayout parentLayout = layout.findViewById(ViewIds.dialogButton);
		TextView titleText = layout.findViewById(ViewIds.dialogTitle);
		TextView typingTextView = layout.findViewById(ViewIds.dialogMessage);
		TextView positive = layout.findViewById(ViewIds.dialogButtonText);
		typingTextView.setTextColor(getConfig().getTextColor());
		layout.findViewById(ViewIds.dialogHeader)
			.setBackgroundColor(getConfig().getColorPrimary());
		parentLayout.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
		// The title and button text share one color: black on a light theme and white otherwise.
		int textColor = getConfig().isLightTheme() ? Color.BLACK : Color.WHITE;
		positive.setTextColor(textColor);
		titleText.setTextColor(textColor);
		titleText.setText(title);
		positive.setText(new ObfuscatedString(new long[]{8588300682639067169L, 1445785091614437725L}).toString());
		// A single-button dialog, so the secondary button is hidden.
		layout.findViewById(ViewIds.dialogSecondaryButton).setVisibility(View.GONE);
		parentLayout.setOnClickListener((View v) -> {
			dismissCurrentDialog(v);
		});
		// Bound to the calling thread's looper. Posts from the typing thread land there.
		Handler typingHandler = new Handler();
		Thread typingThread = new Thread(() -> {
			startSecondTypingAnimation(typingText, typingHandler, typingTextView);
		});
		// The thread starts before show, and its first posts simply wait in the queue until the
		// dialog is up.
		typingThread.start();
		dialog.setView(layout);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
		dialog.show();
	}

    public ImageView connectIcon;
    public TextView detailView;
    public TextView dateView;
    /**
     * Running inbound total, paired with totalBytesOut and zeroed together with it.
     */
    public static long totalBytesIn = 0L;

    /**
     * Item 1 resets the config adapter. Item 2 copies the log text and shows a notice only when
     * the copy reports success. Any id returns true, so the popup treats every click as handled.
     */
    public final boolean onSecondaryMenuItem(MenuItem it) {
        switch (it.getItemId()) {
            case 1:
                config.reset();
                break;

            case 2:
                if (FileIoUtils.copyToClipboard(this, AppLog.getLogText()))
                    NetworkUtil.showMessage(resString(StringIds.logCopied), new ObfuscatedString(new long[]{-3428919571137547282L, 8632623283995570154L, -3371107062616470987L, 6876088354077990485L}).toString());
                break;
        }
        return true;
    }

    /**
     * Reached from primary menu item 2. It uses StyleIds.dialogTheme and a local dialog, so the
     * shared dialog field is untouched.
     */
    public final void showExitDialog() {
        View inflate = getLayoutInflater().inflate(LayoutIds.exitDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleIds.dialogTheme);
        builder.setView(inflate);
        Button exitButton = inflate.findViewById(ViewIds.btnExit);
        final AlertDialog alertDialog = builder.create();
        Button minimizeButton = inflate.findViewById(ViewIds.btnMinimize);
        // Exit ends the task and the process.
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                try {
                    finishAndRemoveTask();
                    // When the process ends here, the finally block does not run. It runs only if
                    // finishAndRemoveTask throws.
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    alertDialog.dismiss();
                }
            }
        });
        minimizeButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                try {
                    // The minimize button starts an activity from a fixed action and category with
                    // the new-task flag, then closes the dialog in finally.
                    Intent homeIntent = new Intent(new ObfuscatedString(new long[]{4076128563683350951L, 8660116398084073528L, -5675002629020263803L, 5822396725276332811L, -4838975548832739870L}).toString());
                    homeIntent.addCategory(new ObfuscatedString(new long[]{-3634901751382785914L, 6181220419929697332L, -4735875521960902150L, -2368714174925550993L, 3666674023841768937L}).toString());
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    alertDialog.dismiss();
                }
            }
        });
        // Cancelable, so back or an outside tap closes it with no action.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Receives totals and per-tick deltas. The deltas become the rates animateViews uses. Totals
     * are formatted with humanReadableByteCount(..., false) and deltas with true. The traffic
     * status label depends on whether both formatted deltas equal one fixed string.
     */
    @Override

    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // The per-tick deltas are stored as the rates the animation uses. Note that the outbound
        // delta goes to downloadRate.
        uploadRate = diffIn;
        downloadRate = diffOut;
        String upload = AppSettings.humanReadableByteCount(diffIn, true);
        String download = AppSettings.humanReadableByteCount(diffOut, true);
        detailText.setText(AppSettings.humanReadableByteCount(in, false));
        downloadBytesText.setText(AppSettings.humanReadableByteCount(out, false));
        statusText.setText(upload);
        detailView.setText(download);
        // These two show the float rates as raw numbers: a delta of 1024 becomes "1024.0" before
        // the fixed suffix.
        dateView.setText(uploadRate + new ObfuscatedString(new long[]{-4528578665153269963L, 4036940069829309519L}).toString());
        downloadTotalText.setText(downloadRate + new ObfuscatedString(new long[]{-3451391682023999537L, -5464586989304701165L}).toString());
        TextView trafficStatusView = findViewById(ViewIds.trafficStatus);
        // The ternary picks between two fixed strings before toString is called, so the comparison
        // uses the formatted delta text.
        trafficStatusView.setText((upload.equals(new ObfuscatedString(new long[]{2282689597534133025L, -8738393839260957796L}).toString()) && download.equals(new ObfuscatedString(new long[]{-1577639522056497921L, -2404442970809987554L}).toString()) ? new ObfuscatedString(new long[]{2638455596739908520L, 218161400555619943L, 7498602309869072406L}) : new ObfuscatedString(new long[]{2024761913807380383L, 8045942130407775717L, 4559876344126384635L})).toString());
    }

    @Override

    public void updateState(final String status, final String msg, final int localizedResId, final ConnectionState state) {
        // May be called on any thread, so the work is posted to mainHandler. Only state and status
        // are used.
        mainHandler.post(() -> onStatusChanged(state, status));
    }

    public final void showSecondaryMenu(View view) {
        PopupMenu popup = new PopupMenu(mtk0002.this, view);
        // Ids 1 and 2 match the cases in onSecondaryMenuItem.
        popup.getMenu().add(1, 1, 1, new ObfuscatedString(new long[]{892270469033741265L, 1640618403701234850L, 54623551400673752L}).toString());
        popup.getMenu().add(2, 2, 2, new ObfuscatedString(new long[]{-6731877578327390457L, 7286798383885035950L, -6439743571687197060L}).toString());
        popup.setOnMenuItemClickListener(item -> onSecondaryMenuItem(item));
        popup.show();
    }

    /**
     * Shown by validateConfig when a stored flag is set, in place of connecting. Its button opens
     * the server editor, which closes this dialog through the shared field.
     */
    public final void showConnectingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(LayoutIds.connectingDialog, null);
        dialog = new AlertDialog.Builder(this).create();

        RelativeLayout button_layout = view.findViewById(ViewIds.buttonLayout);
        TextView title = view.findViewById(ViewIds.dialogTitle);
        TextView summary = view.findViewById(ViewIds.dialogSummary);
        TextView proxy = view.findViewById(ViewIds.dialogProxy);

        summary.setTextColor(getConfig().getTextColor());
        view.findViewById(ViewIds.dialogHeader).setBackgroundColor(getConfig().getColorPrimary());
        button_layout.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
        proxy.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        title.setText(new ObfuscatedString(new long[]{4823002364657475491L, 5593406874540267754L, -8322340571996493773L}).toString());
        proxy.setText(new ObfuscatedString(new long[]{1981291882445360576L, -4368181706466174648L}).toString());
        // The extra view is hidden, so only the summary and the button remain.
        view.findViewById(ViewIds.dialogExtraView).setVisibility(View.GONE);
        button_layout.setOnClickListener(v -> openServerEditor(v));

        // The summary text is written out on a background thread
        String text = new ObfuscatedString(new long[]{1212824725817378368L, 7914135990683695558L, -4958497029469916520L, 3320289280427375779L, -8450543191948021725L, -6524686002280466616L, -6145081428830709074L, 7122176988891845814L, 4740186875259896413L, -2832739377911647558L}).toString();
        // Created on the calling thread, so typeText's posts land on that looper.
        Handler handler = new Handler();
        // typeText sleeps 30 ms per character, so it runs on a new thread and the dialog shows
        // while the text is still appearing.
        new Thread(() -> typeText(text, handler, summary)).start();

        dialog.setView(view);
        // Cancelable, so back or an outside tap closes it without opening the editor.
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;

        dialog.show();
    }
    public final void toggleBottomSheet(View view) {
        // The sheet callback turns the logo to 0 when collapsed and 180 when expanded, so exactly
        // 0 means collapsed. Mid-animation values count as expanded and collapse the sheet.
        if (logoImage.getRotation() == 0f) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
    /**
     * Every exception is swallowed, so a failed read leaves the displayed totals as they were for
     * this tick. For these tunnel types, totalBytesIn and totalBytesOut are running totals built
     * from the inbound and outbound per-tick differences.
     */
    public void refreshTrafficStats() {
        try {
            // Two separate tests, not an else chain. With the tunnel active and not yet connected,
            // one type reads connection stats and every other type adds deltas.
            if (AppLog.isTunnelActive() && !connected) {
                if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{8535913642671709000L, -8109469974140670980L, 6051054269455011630L}).toString())) {
                    // Connection stats are absolute counts, so they are passed on as is, not added
                    // to the static totals.
                    dex003.ConnectionStats stats = get_connection_stats();
                    long bytes_out = stats.bytes_out;
                    long bytes_in = stats.bytes_in;
                    AppLog.updateByteCount(bytes_in, bytes_out);
                } else {
                    // Each tick adds takeRxDelta and takeTxDelta. For example, ticks of 100 and 250
                    // bytes give totalBytesIn = 350.
                    totalBytesIn += getUpDateBytes().takeRxDelta();
                    totalBytesOut += getUpDateBytes().takeTxDelta();
                    AppLog.updateByteCount(totalBytesIn, totalBytesOut);
                }
            }
            // The connected branch keeps two of the paths above and adds a third, for the
            // remaining types, that reports the counter's own totals.
            if (AppLog.isTunnelActive() && connected) {
                if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{4302552208343975162L, -7533579658407410001L, -8097162755518956271L}).toString())) {
                    dex003.ConnectionStats stats = get_connection_stats();
                    long bytes_out = stats.bytes_out;
                    long bytes_in = stats.bytes_in;
                    AppLog.updateByteCount(bytes_in, bytes_out);
                } else if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-8579849789740666166L, -4258988917277366971L, -2614770164205127810L}).toString()) || getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{4052349345581433542L, -1282414955211834260L, 4689889210082817071L}).toString())) {
                    // These two types add deltas, so the totals keep growing from their last
                    // reset.
                    totalBytesIn += getUpDateBytes().takeRxDelta();
                    totalBytesOut += getUpDateBytes().takeTxDelta();
                    AppLog.updateByteCount(totalBytesIn, totalBytesOut);
                } else {
                    // Here the counter's download and upload totals go to AppLog, in that order.
                    AppLog.updateByteCount(getUpDateBytes().getDownloadTotal(), getUpDateBytes().getUploadTotal());
                }
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Bound to connectIcon in bindViews. It hides the progress sheet and opens the drawer.
     */
    public final void onProgressDismissClick(View view) {
        hideProgress();
        openDrawer();
    }
    /**
     * Works as a toggle. Both paths first clear a stored int, the static totals and the rate
     * views. With the tunnel active it resets traffic, which submits a disconnect, and stops the
     * tick loop. Otherwise it resets the config when auto-reset is on, and startVpn runs only when
     * validateConfig passes.
     */
    public final void resetAndConnect() {
        getEditor().putInt(new ObfuscatedString(new long[]{5358495806271546351L, 2310905013690505159L}).toString(), 0).apply();
        totalBytesOut = (0L);
        totalBytesIn = (0L);
        resetLayouts();
        // Tunnel state comes from AppLog, not the connected flag, so a tunnel that is still
        // starting also takes the disconnect path.
        if (AppLog.isTunnelActive()) {
            resetTraffic();
            cancelPendingCallbacks();
        } else {
            // config.reset() runs on the adapter field before validation, so the checks see the
            // reset values.
            if (getConfig().isAutoReset()) {
                config.reset();
            }
            if (validateConfig()) {
                // Both arms call startVpn, so this string and tunnel type test does not change
                // what happens.
                if (!getPref().getString(new ObfuscatedString(new long[]{8023421070568925255L, -483926735459457777L, -6932836457541113076L}).toString(), new ObfuscatedString(new long[]{4669886966116789189L}).toString()).isEmpty() &&
                        !getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-890204725562979137L, 1288109361330890310L, 2093979573126223454L}).toString())) {
                    startVpn();
                } else {
                    startVpn();
                }
            }
        }
    }
    public final boolean onPrimaryMenuItem(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            case 0:
                // Item 0 opens mtk0005 and passes the profile name under a fixed key.
                startActivity(new Intent(this, mtk0005.class).putExtra(new ObfuscatedString(new long[]{2024147428023931583L, -6637782821679100700L, -3939443607077782748L, -7453185970651636109L}).toString(), getConfig().getProfileName()));
                break;

            case 1:
                // Item 1 is the clear-data dialog.
                showConnectDialog();
                break;

            case 2:
                // Item 2 is the exit dialog.
                showExitDialog();
                break;
        }
        return true;
    }

    /**
     * Resets tunnel rotation state, restarts the tick loop, clears the traffic monitor stats,
     * schedules verification 5 seconds later, reloads one tunnel type's config, then sends an
     * action intent to the dex002 service.
     */
    public final void restartTunnel() {
        TunnelUtils.restartRotateAndRandom();
        resetCountdown();
        TrafficMonitor.getInstance().getStats().reset();

        // Verification waits 5 seconds, long enough for the restart below to be underway first.
        mainHandler.postDelayed(() -> startVerifyThread(), 5000);
        if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-1312784670352241969L, -510655081904248647L, 5829561567988019341L}).toString())) {
            loadV2rayConfig();
        }

        // Sent last, so the state resets above have happened before the service acts on the
        // action.
        startService(new Intent(this, dex002.class).setAction(new ObfuscatedString(new long[]{4884040201386585496L, 2551144754913936792L, -3431393609879660456L, -7091405921147617187L, 5869347821263454185L, -7566923740661478011L, 5700102183802014994L}).toString()));
    }

    public final void showPrimaryMenu(View view) {
        PopupMenu popup = new PopupMenu(mtk0002.this, view);

        // Menu ids 0, 1 and 2 are the ones onPrimaryMenuItem switches on.
        popup.getMenu().add(0, 0, 0, new ObfuscatedString(new long[]{2038296414556095313L, -9008181635840420518L}).toString());
        popup.getMenu().add(1, 1, 1, new ObfuscatedString(new long[]{-1497795929565145307L, -3562662685297358138L, 3949300426928256924L}).toString());
        popup.getMenu().add(2, 2, 2, new ObfuscatedString(new long[]{-7660279410288339108L, 3891479422093929593L}).toString());

        popup.setOnMenuItemClickListener(item -> onPrimaryMenuItem(item));

        popup.show();
    }

    public final void startVpn() {
        // prepare returns an intent while the user has not approved this app as the VPN, and null
        // once approved.
        Intent protect = VpnService.prepare(this);
        if (protect != null) {
            try {
                // The consent screen reports back with request code 1, and onActivityResult calls
                // startVpn again on approval.
                startActivityForResult(protect, 1);
            } catch (ActivityNotFoundException ignored) {
            }
            // A missing consent activity is ignored and nothing starts. The method returns in
            // either case.
            return;
        }
        if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-3880808495073288424L, -7184930775943480930L, 4698201155596198587L}).toString())) {
            // For one tunnel type, a true result from removeServer restarts at once and skips the
            // substring check below.
            if (removeServer()) {
                restartTunnel();
                return;
            }
        }

        // A stored string with a fixed default is checked for six fixed substrings.
        String foggy = getPref().getString(new ObfuscatedString(new long[]{-3968168797102793863L, -2403748942417952933L, 5028740618663402629L}).toString(), new ObfuscatedString(new long[]{5191571177304405284L}).toString());

        if (foggy.contains(new ObfuscatedString(new long[]{7287056686125504595L, 3927300630384400979L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{2199119725617090370L, 3120428490598217627L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{7682108784600298924L, 3176572236741153152L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-7820829313375088181L, 1644843189123407749L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-208700815479363255L, -5070949601933804955L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-1185048631431309462L, 1511553316228460245L}).toString())) {
            // Any match shows the connection-check dialog instead of restarting. Its dismiss
            // button restarts anyway.
            showInfoDialog();
            return;
        }
        restartTunnel();
    }

    public RecyclerView recyclerView;
    public ImageView helpIcon;
    public RelativeLayout mainLayout;
    public TextView txtTotalDownloads;
    public TextView txtTotalUploads;
    public TextView messageText;
    public TextView connectionText;
    public TextView infoText;
    /**
     * Not read by any shown method.
     */
    public int currentMode = 0;
    public boolean statusFlag = false;
    /**
     * This can be replaced through setSessionKey and is read back through getSessionKey.
     * Used as the fallback label when no config name is stored.
     */
    public String defaultConfigName = new ObfuscatedString(new long[]{-4304844515145284699L, -1392211092750721714L, 6490708054231622466L, -7475547264546735813L, -7574878061242463778L}).toString();
    /**
     * The one-second tick. While the tunnel is active it updates the rate animation and uptime. It
     * then refreshes traffic totals and reposts itself through resetCountdown, until
     * cancelPendingCallbacks removes it.
     */
    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (AppLog.isTunnelActive()) {
                mtk0002.this.animateViews();
                // Uptime shows only while the counter reports running. Otherwise a fixed string is
                // shown.
                mtk0002.this.uptimeText.setText(mtk0002.this.getUpDateBytes().isRunning() ? mtk0002.this.getUpDateBytes().formatDuration(mtk0002.this.getUpDateBytes().getUptime()) : new ObfuscatedString(new long[]{5491971545055592212L, 7746810654484205838L, -5815798670886381943L}).toString());
            }
            // Runs even when inactive. refreshTrafficStats then does nothing, because both of its
            // tests need an active tunnel.
            mtk0002.this.refreshTrafficStats();
            // Reposting last means a throw above ends the loop until something calls
            // resetCountdown again.
            mtk0002.this.resetCountdown();
        }
    };

    public int clickedPosition = 0;

    /**
     * Static helpers like this one let the anonymous listeners and callbacks reach fields and
     * methods through the activity they are given.
     */
    public static RelativeLayout getMainLayout(mtk0002 mainActivity) {
        return mainActivity.mainLayout;
    }

    /**
     * Reverses onCreate's setup: drops the V2Ray receiver, removes this activity as state and log
     * listener, and unbinds the service.
     */
    private void stopVpnService() {
        v2rayRegisterUnregisterReceiver(false);
        unregisterVpnListeners();
        doUnbindService();
    }

    /**
     * Returns defaultConfigName, which submitRegistration overwrites with the formatted reply.
     */
    public static String getSessionKey(mtk0002 mainActivity) {
        return mainActivity.defaultConfigName;
    }

    public static TextView getUptimeText(mtk0002 mainActivity) {
        return mainActivity.uptimeText;
    }

    public static AppConfig getAppConfig(mtk0002 mainActivity) {
        return mainActivity.config;
    }

    public static void dismissConfirmDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static ImageView getConnectIcon(mtk0002 mainActivity) {
        return mainActivity.connectIcon;
    }

    /**
     * Requests the fixed endpoint through an HTTP proxy and shows the outcome in the two views.
     */
    public static void runConnectionCheck(TextView info, TextView button) {
        // Same check as checkConnection but static. It only updates the two views and never
        // dismisses a dialog or restarts the tunnel.
        URL url;
        String success;
        String fail;
        try {
            url = new URL(new ObfuscatedString(new long[]{7976676024615899323L, -4337337912895534546L, -8436100740262970254L, 4968170393941243971L, 1409603833778340652L, -6192183885178378136L}).toString());
            success = new ObfuscatedString(new long[]{4818035154009758753L, -2034453530286244519L, -6597491001811663103L, -5194873715121443895L, 8197561288738380384L, -275221405624258113L, -3913444361234821658L, 7785500509370318660L}).toString();
            fail = new ObfuscatedString(new long[]{7258622152225186833L, -8803619944060384668L, -2720920524356558474L, -2809758553939623578L, -1819631515430397422L, 5668255084452283806L, 3265009735070687986L, -5280253826065086600L, 6763448689857294172L}).toString();
        } catch (MalformedURLException e) {
            return;
        }
        try {
            // The proxy is a fixed host on port 80, so the request goes through it rather than
            // directly.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(new ObfuscatedString(new long[]{-8374568027016806493L, 1063604907694024872L, -896912556541751006L}).toString(), 80)));
            httpURLConnection.setRequestMethod(new ObfuscatedString(new long[]{1146850779442118895L, -7364627423667658505L}).toString());
            // Bounds only the connect. A slow body can still hold this thread indefinitely.
            httpURLConnection.setConnectTimeout(CALL_BACK_TIMEOUT_MS);
            httpURLConnection.connect();
            // The length header is read and ignored. The count below decides.
            httpURLConnection.getContentLength();
            InputStream inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[4096];
            // The total is an int, which is enough for a single response body.
            int total = 0;
            // Reads to end of stream and adds up the byte counts. The 4096-byte buffer only caps
            // each single read, not the total; for example, reads of 4096, 4096 and 100 give total =
            // 8292.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // The stream is closed before the branch, and the connection is kept only for
            // getResponseCode.
            inputStream.close();
            // A body of exactly 333 bytes counts as success before the response code is even read.
            // Any other length falls back to the status code. Only the summed length is compared;
            // the content is never inspected.
            // This runs on a worker thread, so the views are changed on the UI thread.
            if (total == 333) {
                // info.post runs the update on info's UI thread, which a static method needs
                // because it has no Activity to call runOnUiThread on.
                info.post(() -> {
                    info.setText(success);
                    button.setText(new ObfuscatedString(new long[]{-4635622515207371514L, 5346630043053852951L, 2174066498389795674L}).toString());
                    button.setEnabled(true);
                });
            } else if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Any 200 response passes when the length is not 333. The button label is the same
                // as in the 333 case.
                info.post(() -> {
                    info.setText(success);
                    button.setText(new ObfuscatedString(new long[]{-1871016737842064035L, -262429604322275671L, -4244801596670023115L}).toString());
                    button.setEnabled(true);
                });
            } else {
                // Neither rule passed: the fail text is shown and the button re-enabled with its
                // own label.
                info.post(() -> {
                    info.setText(fail);
                    button.setText(new ObfuscatedString(new long[]{4716401249223360851L, 131964126586868351L, 6754498799679441732L}).toString());
                    button.setEnabled(true);
                });
            }
        } catch (IOException e) {
            // Connection and read failures end here with the same fail text.
            info.post(() -> {
                button.setText(new ObfuscatedString(new long[]{6879652336282900259L, 5675040315200107254L, -2785424848291200927L}).toString());
                button.setEnabled(true);
                info.setText(fail);
            });
        }
    }

    public static TextView getStatusText(mtk0002 mainActivity) {
        return mainActivity.statusText;
    }

    public static void onCheckClick(TextView info, TextView button, View view) {
        // The labels are set at once, on the calling thread, before the delayed check starts.
        info.setText(new ObfuscatedString(new long[]{-1398146753882801051L, 5669327833160920722L, 5830704003984756810L, -2045884713645204605L, -4367331232159731864L, -2671071475392244290L, -2654678572127793998L}).toString());
        button.setEnabled(false);
        button.setText(new ObfuscatedString(new long[]{-3155585937113829638L, 1099313515695426674L, -1415479748526374477L}).toString());
        // One second later the check starts on a worker thread, since it makes a network request.
        // Disabling the second view first keeps it from being triggered again while the check is
        // pending.
        new android.os.Handler().postDelayed(() -> new Thread(() -> runConnectionCheck(info, button)).start(), 1000L);
    }

    public static ImageView getLogoImage(mtk0002 mainActivity) {
        return mainActivity.logoImage;
    }

    public static EditText getPortInput(mtk0002 mainActivity) {
        return mainActivity.portInput;
    }

    public static void dismissLogDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static EditText getHostInput(mtk0002 mainActivity) {
        return mainActivity.hostInput;
    }

    /**
     * Any string, including null, replaces the fallback label shown by onResume.
     */
    public static void setSessionKey(mtk0002 mainActivity, String str) {
        mainActivity.defaultConfigName = str;
    }

    public static void dismissWarningDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Set to false by every update callback shown here.
     */
    public static void setStatusFlag(mtk0002 mainActivity, boolean flag) {
        mainActivity.statusFlag = flag;
    }

    public static void callRefreshViews(mtk0002 mainActivity) {
        mainActivity.refreshViews();
    }

    public static void callAnimateViews(mtk0002 mainActivity) {
        mainActivity.animateViews();
    }

    /**
     * decodePrimary and decodeSecondary only forward to formatDate and daysUntil.
     */
    public static String decodePrimary(mtk0002 mainActivity, String str) {
        return mainActivity.formatDate(str);
    }

    public static String decodeSecondary(mtk0002 mainActivity, String str) {
        return mainActivity.daysUntil(str);
    }

    public static void callShowMessage(mtk0002 mainActivity, String message) {
        mainActivity.showMessageDialog(message);
    }

    public static void callHideProgress(mtk0002 mainActivity) {
        mainActivity.hideProgress();
    }

    public static void callShowNotice(mtk0002 mainActivity, int iconId, String ticker, String message, int notificationId) {
        mainActivity.showNotification(iconId, ticker, message, notificationId);
    }

    /**
     * Does the same as callRefreshViews, under another name.
     */
    public static void callUpdateState(mtk0002 mainActivity) {
        mainActivity.refreshViews();
    }

    public static void callResetCountdown(mtk0002 mainActivity) {
        mainActivity.resetCountdown();
    }

    public static void callShowDialog(mtk0002 mainActivity, String title, String typingText) {
        mainActivity.showDialog(title, typingText);
    }

    /**
     * Returns configText, which the registration callbacks write into.
     */
    public static TextView getDownloadText(mtk0002 mainActivity) {
        return mainActivity.configText;
    }

    public static TextView getHostView(mtk0002 mainActivity) {
        return mainActivity.hostView;
    }

    public static TextView getConnectText(mtk0002 mainActivity) {
        return mainActivity.connectText;
    }

    /**
     * Maps the status code held in the given object to a display string.
     */
    public final String describeStatus(JSONObject jSONObject) throws JSONException {
        // contains is true when one string field holds either of two fixed substrings. It only
        // matters for code 0.
        boolean contains = jSONObject.getString(new ObfuscatedString(new long[]{-4784615006329731796L, 2646796702637288143L}).toString()).contains(new ObfuscatedString(new long[]{7458353825014410961L, -5366588972455999704L}).toString()) || jSONObject.getString(new ObfuscatedString(new long[]{-6282499181762182427L, -9146126356423308040L}).toString()).contains(new ObfuscatedString(new long[]{3439335184568554412L, 3092372128773005586L}).toString());
        // getInt throws JSONException when the code is missing, and updateNetworkInfo's catch then
        // hides the row.
        if (jSONObject.getInt(new ObfuscatedString(new long[]{-4191556737040935822L, 3525730218345008228L, 5489893008506631229L}).toString()) == 0) {
            // For code 0 with a match, a non-empty field picks one label and an empty one another.
            if (contains) {
                return !jSONObject.getString(new ObfuscatedString(new long[]{6966757197502522858L, 1039731869963649246L, 2010756397960616913L}).toString()).isEmpty() ? new ObfuscatedString(new long[]{828354889455856489L, -8231954576827285438L, -5342811999836606122L}).toString() : new ObfuscatedString(new long[]{4851137059474442749L, -9085119284089657560L}).toString();
            }
            // Code 0 without a match gets a third label.
            return new ObfuscatedString(new long[]{3432346476782498447L, 3144667369011683397L, 625000017760783701L, -9151883638256891199L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{9148108002797484991L, 6249480742706681614L, -2221217182397601616L}).toString()) == 1) {
            // Each else-if reads the int field again. Codes 1 to 6 map to six fixed labels.
            return new ObfuscatedString(new long[]{-231233301621727315L, 4098574302201046013L, 8317954307210216847L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{-1932022985180089773L, -2801028797546716452L, -7552304523301716639L}).toString()) == 2) {
            return new ObfuscatedString(new long[]{-2840162427871351548L, 3276577907292422923L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{-7245636098125123295L, -5124240762364339372L, -7140495945817128340L}).toString()) == 3) {
            return new ObfuscatedString(new long[]{-3848949678877461425L, -4035863498692912941L, 8132867772736509907L, -985336371449908655L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{-5348400818440803151L, 6974089931513884492L, -286523055021396769L}).toString()) == 4) {
            return new ObfuscatedString(new long[]{-6175398846632521558L, 7980045080649190214L, -6788923018357767593L, -6657200988494404865L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{1844764184779505414L, -5456433636156202522L, -7633679812715654057L}).toString()) == 5) {
            return new ObfuscatedString(new long[]{7172117517174226797L, 3013313907929284626L, 1609141721195498120L, 5050025863781977480L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{-800708441253863465L, -3975892192992282551L, 8586100360763308372L}).toString()) == 6) {
            return new ObfuscatedString(new long[]{-4606905263202052932L, 1620171075882506014L, 8412201723214302481L}).toString();
        } else {
            // Any other code, including negatives such as -1, gets this label.
            return new ObfuscatedString(new long[]{-4109066081635962111L, -2183401161102719003L}).toString();
        }
    }

    // While the tunnel runs the stored value is restored instead of saved.
    public final void onCheckBoxChanged(CompoundButton compoundButton, boolean checked) {
        if (!AppLog.isTunnelActive()) {
            // Stored with apply, so the write is asynchronous.
            getEditor().putBoolean(new ObfuscatedString(new long[]{2013365377385555968L, 4841844977101993291L, 6187213938663597540L}).toString(), checked).apply();
        } else {
            // This restore fires the listener once more when the state changes. That call sets the
            // same value again, which does not fire, so it stops.
            checkBox.setChecked(getPref().getBoolean(new ObfuscatedString(new long[]{5166220846530431365L, 2872024331521864908L, 2185705089707527695L}).toString(), false));
        }
    }

    /**
     * Positive area of showConnectDialog.
     */
    public final void onClearDataClick(View view) {
        // clearApplicationUserData wipes this app's data and kills its process on success, so the
        // dismiss below may not run.
        try {
            ((ActivityManager) getSystemService(new ObfuscatedString(new long[]{2069381289604075715L, 6205837954847847682L}).toString())).clearApplicationUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a failure, which is printed, or if the process survives the call.
        dialog.dismiss();
    }

    public void resetTraffic() {
        // These totals are static, so the reset applies to every instance in the process. They
        // and the stored counter are zeroed before the disconnect is submitted, so a new session
        // starts from zero.
        totalBytesOut = 0L;
        totalBytesIn = 0L;
        // A stored int is zeroed along with the totals. resetAndConnect writes 0 under a key too.
        getEditor().putInt(new ObfuscatedString(new long[]{-3985165284874732168L, -4666365890210118308L}).toString(), 0).apply();
        // The disconnect is submitted last, after the counters are clear.
        submitDisconnectIntent();
    }

    /**
     * Negative button of showConnectDialog. It closes whatever the shared field holds.
     */
    public final void button(View view) {
        dialog.dismiss();
    }

    /**
     * Removes this activity as AppLog state and log listener. stopVpnService calls it on destroy.
     */
    public final void unregisterVpnListeners() {
        AppLog.removeStateListener(this);
        AppLog.removeLogListener(this);
    }

    /**
     * Negative button of showWarningDialog.
     */
    public final void closeDialog(View view) {
        dialog.dismiss();
    }

    public TextView uploadBytesText;
    /**
     * Not read by any shown method.
     */
    public int mode = 0;
    public boolean onService = false;

    public final void openServerEditor(View v) {
        // The editor is opened with one stored string, or a fixed default, as an extra under a
        // fixed key.
        Intent intent = new Intent(this, ServerEditorActivity.class);
        intent.putExtra(new ObfuscatedString(new long[]{-3150656247724484395L, -7347303434185851782L, 4232605485963851518L, -1440847160961625636L}).toString(), getPref().getString(new ObfuscatedString(new long[]{3665902083666387593L, 1571616666172699972L, 3549472123883026046L, 1737023943921843304L}).toString(), new ObfuscatedString(new long[]{-9086978169667587531L}).toString()));
        startActivity(intent);
        // The connecting dialog, whose button led here, is closed after the editor has started.
        dialog.dismiss();
    }

    public final void resetCounters() {
        // For tunnel types other than the two listed, two stored ints are zeroed.
        if (!getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-4041155102055996427L, 7059014104599516354L, -793505125082532021L}).toString()) && !getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-5308095689784358732L, 6191764126565750076L, 8116560328745197315L}).toString())) {
            getEditor().putInt(new ObfuscatedString(new long[]{-7662014669757779081L, -8217592120470353748L, -3365324207972816309L, 8515379323450607011L}).toString(), 0).apply();
            getEditor().putInt(new ObfuscatedString(new long[]{-2738143401996760657L, 486239149322614985L, 7254997703463622226L, 3618236201075514095L}).toString(), 0).apply();
        } else {
            int serviceType = getConfig().getServiceType();
            // For those two types, one int is zeroed only when the service type is 1, 2, 4, 5 or
            // 8. Any other type, such as 3, keeps its value.
            if (serviceType == 8 || serviceType == 1 || serviceType == 2 || serviceType == 4 || serviceType == 5) {
                getEditor().putInt(new ObfuscatedString(new long[]{-3171447249008733999L, -218833905653021293L, -1181842526519230437L, -6517059591997692045L}).toString(), 0).apply();
            }
        }
    }

    /**
     * typeText's loop index, so two typing runs at once would overwrite each other's position.
     */
    public int typedTextPosition = 0;

    public final void showTypedText(TextView tw, String text, int end) {
        // Any exception is swallowed and the view keeps its previous text.
        try {
            // For text "hello" and end = 1, this shows "he".
            String c = text.substring(0, end + 1);
            tw.setText(c);
        } catch (Exception e) {
        }
    }

    /**
     * Reached from startVpn when the stored string contains one of its substrings. The action
     * button reruns the connection check through retryConnectionCheck, and the dismiss button
     * closes the dialog and restarts the tunnel anyway.
     */
    public final void showInfoDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final View confirmView = LayoutInflater.from(this).inflate(LayoutIds.dialog_info, null);
        // The click lambdas below capture this local dialog; the field is pointed at it too, so
        // the next dialog closes it.
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        dialog = confirmDialog;
        TextView title = confirmView.findViewById(ViewIds.dialog_title);
        TextView msg = confirmView.findViewById(ViewIds.dialog_message);
        RelativeLayout nox = confirmView.findViewById(ViewIds.dialog_action);
        // The button_connect text view belongs to the dismiss button. Its listener is set on
        // ViewIds.dialog_dismiss below.
        TextView button_connect = confirmView.findViewById(ViewIds.dialog_dismiss_text);
        TextView nox_text = confirmView.findViewById(ViewIds.dialog_action_text);
        msg.setTextColor(getConfig().getTextColor());
        button_connect.setTextColor(getConfig().getColorPrimary());
        confirmView.findViewById(ViewIds.dialog_divider).setBackgroundColor(getConfig().getColorPrimary());
        nox.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
        title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        nox_text.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        // The title, message and both button labels are fixed strings.
        title.setText(new ObfuscatedString(new long[]{-1295975045154820470L, -5047814738931714119L, 4559938035134153504L}).toString());
        msg.setText(new ObfuscatedString(new long[]{6188757951322991358L, 494939237215632858L, -4307147208298472348L, -8942734471968160480L, 3998981397683725598L, -7719872820244233175L, -8026570907828783311L, 6225520066441391863L, 7524190569558835636L, 5006189825040927718L, -7711103414433931472L, 875483225947756382L, 7600364160378550816L, 7317595874931205357L, -3024220509334225169L, 8885025218766687858L}).toString());
        nox_text.setText(new ObfuscatedString(new long[]{4972191821986558604L, 3339655779263824835L, -918785256407297447L}).toString());
        button_connect.setText(new ObfuscatedString(new long[]{5319047578630836203L, -8982424103922248396L}).toString());


        // The check runs with this dialog's message and action label. A passing check dismisses
        // the dialog and restarts the tunnel.
        nox.setOnClickListener((ev) -> retryConnectionCheck(msg, nox_text, confirmDialog, ev));
        // Dismiss also restarts, so the user can go ahead without a passing check.
        confirmView.findViewById(ViewIds.dialog_dismiss).setOnClickListener((v) -> onDialogDismissed(confirmDialog, v));


        confirmDialog.setView(confirmView);
        // Cancelable: back or an outside tap closes it without restarting.
        confirmDialog.setCancelable(true);
        // Uses StyleIds.DialogAnimation for the window animation.
        confirmDialog.getWindow().getAttributes().windowAnimations = StyleIds.DialogAnimation;
        confirmDialog.show();
    }

    // Reveals the text one character at a time, 30 ms apart.
    public final void typeText(String text, Handler handler, TextView tw) {
        // The field itself is the loop counter, so after the loop it equals text.length().
        for (typedTextPosition = 0; typedTextPosition < text.length(); typedTextPosition++) {
            // The posted lambda takes typedTextPosition as it is when posted. Call this off the handler's
            // thread, because Thread.sleep blocks the caller. If it runs on the same looper,
            // every post runs after the loop ends.
            final int end = typedTextPosition;
            // Each post carries its own end index, so the final post shows the whole text however
            // late it runs.
            handler.post(() -> showTypedText(tw, text, end));
            try {
                // An interrupt only shortens this pause. The loop still covers every character.
                Thread.sleep(30);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Fetches the stored update URL with checkUpdate. When shouldUpdate accepts the response, it
     * is applied like the other imports but quietly: a notification is posted and the progress
     * sheet hidden, instead of a dialog. Rejections and errors only clear the status flag.
     */
    public final void checkForUpdates() {
        // With no network this returns silently, and initialized stays unchanged.
        if (!NetworkUtil.isConnected(this)) return;
        // Set before the request, so even a failed check stops refreshOnResume from trying again.
        initialized = true;
        // The URL is read from preferences with a fixed default and used as is.
        String url = getPref().getString(new ObfuscatedString(new long[]{-5289745604918857853L, 1734786395712254148L, -2979289327070453384L}).toString(), new ObfuscatedString(new long[]{-1776484471200197776L}).toString());
        new checkUpdate(url, new checkUpdate.Listener() {
            @Override
            public void onCompleted(String response) {
                setStatusFlag(mtk0002.this, false);
                // The response is run through FileIoUtils.decryptIfPossible before parsing, like
                // the file and clipboard texts.
                String processedResponse = FileIoUtils.decryptIfPossible(response);
                try {
                    JSONArray mergedServers = new JSONArray();
                    JSONArray mergedNetworks = new JSONArray();
                    JSONObject jsonObject = new JSONObject(processedResponse);
                    // A rejection here is silent. Unlike the visible check, no message is shown.
                    if (getConfig().shouldUpdate(jsonObject.getString(new ObfuscatedString(new long[]{-6318312267161052305L, 663049250750635486L}).toString()), getPref().getString(new ObfuscatedString(new long[]{-2767954146629430636L, 4482176432545612738L, 8773494648163665799L, -2030764336757292649L}).toString(), new ObfuscatedString(new long[]{5102386087385910271L, -6464534194139193808L}).toString()))) {
                        // Merges in the same order as the other paths: local edits first, then the
                        // response's entries.
                        if (addOrEditedServers().length() != 0) {
                            for (int i = 0; i < addOrEditedServers().length(); i++) {
                                mergedServers.put(addOrEditedServers().getJSONObject(i));
                            }
                        }
                        if (jsonObject.getJSONArray(new ObfuscatedString(new long[]{4369842931475557326L, -3763344356266304893L}).toString()).length() != 0) {
                            for (int i = 0; i < jsonObject.getJSONArray(new ObfuscatedString(new long[]{5990837027487336019L, -1105788005513907593L}).toString()).length(); i++) {
                                mergedServers.put(jsonObject.getJSONArray(new ObfuscatedString(new long[]{-5885918429297916484L, 5729447594810528128L}).toString()).getJSONObject(i));
                            }
                        }

                        if (addOrEditedNetwork().length() != 0) {
                            for (int i = 0; i < addOrEditedNetwork().length(); i++) {
                                mergedNetworks.put(addOrEditedNetwork().getJSONObject(i));
                            }
                        }
                        if (jsonObject.getJSONArray(new ObfuscatedString(new long[]{3318935784596779300L, -4547862059219812124L, -7180280226851974905L}).toString()).length() != 0) {
                            for (int i = 0; i < jsonObject.getJSONArray(new ObfuscatedString(new long[]{7433221685458857623L, 2325127778787847804L, -65858122947936328L}).toString()).length(); i++) {
                                mergedNetworks.put(jsonObject.getJSONArray(new ObfuscatedString(new long[]{-6139942848748779840L, 4262160831199841549L, -3981478235614368797L}).toString()).getJSONObject(i));
                            }
                        }
                        // The listener writes storage and then updates views directly, so
                        // checkUpdate must deliver onCompleted on the main thread.
                        getServerData().updateValue(new ObfuscatedString(new long[]{-966916772288486031L, 6565491599354676453L}).toString(), mergedServers.toString());
                        getNetworkData().updateValue(new ObfuscatedString(new long[]{-9008017699962444244L, -4086434215516413267L}).toString(), mergedNetworks.toString());
                        loadServerArrayDragaPosition();
                        loadNetworkArrayDragaPosition();
                        // Copies two stored ints, like the clipboard path.
                        getEditor().putInt(new ObfuscatedString(new long[]{1331406344167384724L, -4978418146000224604L, 1880620688374259408L, -6327730823730217120L}).toString(), getPref().getInt(new ObfuscatedString(new long[]{7974011289811418179L, -5779160065991638781L, -5985637061354505409L, 5193932419000803097L}).toString(), 0)).apply();
                        getEditor().putInt(new ObfuscatedString(new long[]{-6145680844006880619L, -4540169363151373064L, 1193688246687852299L, 3514478102377631784L}).toString(), getPref().getInt(new ObfuscatedString(new long[]{4131293480289037556L, -1232196731830585141L, 4559236799370837008L, -2040367137262989408L}).toString(), 0)).apply();
                        // Required strings. A missing one throws into the catch, with the lists
                        // already stored.
                        getEditor().putString(new ObfuscatedString(new long[]{-3229402362185667873L, -172350647661276243L, 4843920268137734545L, 1416142197136657066L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{3817212157424327053L, 3699975533844816741L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-8972956322941628876L, -3935466697848631172L, -2081103681992871956L, -7862287162963127314L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{4127316687429637098L, -6334375182430358108L, 3194310413267509236L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-2182661824973219520L, 7184798395197130685L, 7377340540874389617L, -5998077070840952169L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{-6408800435578020069L, -6463065012504228365L, 2638478945904811642L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-6600526902565434069L, 1819880936105024955L, 5502026180527081535L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{8528075452134049330L, 4547621579118731272L, -2737071090189214565L}).toString())).apply();
                        // This one is passed through FileIoUtils.decryptIfPossible before storing.
                        getEditor().putString(new ObfuscatedString(new long[]{-3412689377149929094L, -166234411961718994L, 583623600364973675L}).toString(), FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-6017651344924623986L, -5038439978794911461L, 2672784349909073493L}).toString()))).apply();
                        // Optional strings get a fixed fallback when absent.
                        getEditor().putString(new ObfuscatedString(new long[]{1078542068383734721L, 5386381172706739673L, 8747796373490043051L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{5053269669365635273L, 6194183513477784076L, -8834937919988123594L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{7968710868245421701L, 3012413108620926536L, 2077977241981702446L}).toString())) : new ObfuscatedString(new long[]{6403061207309487318L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-8333548814094655713L, 8117673944404598435L, -2878703306905947261L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{-2568258701783768066L, -3040410147688539694L, 3316974579708743267L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-6212176435743785360L, 1206555066368135244L, 4233381372837733884L}).toString())) : new ObfuscatedString(new long[]{1653205516612148533L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-170042868698106739L, 3424476109708491345L, -7048055899162460296L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{6582371613073603440L, 8356468330668437536L, -2075645875269744194L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-8593205094581336678L, 1623984668324978275L, -4628098410462544780L}).toString())) : new ObfuscatedString(new long[]{5462581749113566395L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-7760608888426852258L, 7772417995463806923L, 2629303948340449194L, 2405500270048587377L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{4847921065951532303L, 1674084096851468574L, 5116170031963168852L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{1217036522121890306L, -5366800066109717245L, 7103442223834261352L}).toString())) : new ObfuscatedString(new long[]{2230054124044775046L}).toString())).apply();
                        // Profiles apply only when the response has the key.
                        if (jsonObject.has(new ObfuscatedString(new long[]{8441542117383862138L, -624694105921845754L, -6129579828949222833L}).toString())) {
                            importConfig(jsonObject.getJSONArray(new ObfuscatedString(new long[]{415011977188340034L, 3914108716064610488L, 1994370792522672950L}).toString()).toString());
                        }

                        getEditor().putBoolean(new ObfuscatedString(new long[]{-8767442873382172462L, 1247496591620431777L}).toString(), false).apply();
                        getEditor().putBoolean(new ObfuscatedString(new long[]{5554715121381437577L, 4877464601194271307L, 8363639041049515772L}).toString(), false).apply();
                        // refreshViews runs before reLoad_Configs here, the reverse of onResume's
                        // order.
                        callUpdateState(mtk0002.this);
                        reLoad_Configs();
                        updateServerInfo();
                        updateNetworkInfo();
                        // The host label uses a response field directly, not a stored preference
                        // as the file and clipboard paths do.
                        getHostView(mtk0002.this).setText(String.format(new ObfuscatedString(new long[]{-1757332482709477992L, 1824911417718334054L, -3917891988863787788L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{6658887212759356419L, 97477070731777652L}).toString())));
                        // The stored int is used directly as an index into MODE_LABELS. A value
                        // outside its range throws and is caught below.
                        getConnectText(mtk0002.this).setText(TunnelCallback.MODE_LABELS[getPref().getInt(new ObfuscatedString(new long[]{-1092833971138237662L, -6820169776194632434L, 6726761487549663092L, -7237561918054956918L}).toString(), 0)]);
                        // Notification id 3 means each newer update notice replaces the last one.
                        callShowNotice(mtk0002.this, DrawableIds.notice_icon, new ObfuscatedString(new long[]{-8165526227607470644L, 6495608349831195940L, -3507576460670167817L, -7975358753977667511L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{2322566301516261453L, 3949582421716920774L, -8686112766153263316L}).toString()), 3);
                        // The progress sheet may not be showing here. Hiding it again is harmless.
                        callHideProgress(mtk0002.this);
                        // Ends by asking the service side to reload with a stored string or a
                        // fixed default.
                        submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-315258148215519630L, 676678122874470911L, -7275230282574065842L}).toString(), new ObfuscatedString(new long[]{2092420238538546914L, 4352422020432611398L}).toString()));
                    }
                } catch (Exception ex) {
                    // Any failure, including bad JSON or a bad mode index, only clears the flag.
                    // No message is shown.
                    setStatusFlag(mtk0002.this, false);
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are silent too.
                setStatusFlag(mtk0002.this, false);
            }
        }).start();
    }

    public final void onStatusChanged(ConnectionState state, String typeOfConnection) {
        // connected is true only for CONNECTED. Connecting, stopping or error states all count as
        // not connected.
        connected = state.equals(ConnectionState.CONNECTED);
        // The type text is shown after a fixed prefix.
        connectionStateText.setText(new ObfuscatedString(new long[]{5603407042781879126L, -4348831031539631885L}).toString() + typeOfConnection);
        // Views refresh for every state change, before the per-state handling below.
        refreshViews();
        if (connected) {
            // The stored int works as a once-per-session guard: 0 schedules verification and is
            // set to 1. Later CONNECTED updates skip this until a stop resets it to 0.
            if (getPref().getInt(new ObfuscatedString(new long[]{6133772650750310942L, 9220863485456582620L}).toString(), 0) == 0) {
                getEditor().putInt(new ObfuscatedString(new long[]{926866750378711507L, -549077738784405400L}).toString(), 1).apply();
                // The verify thread starts 5 s after connecting, on mainHandler, which must
                // be set before any status arrives.
                mainHandler.postDelayed(()-> startVerifyThread(), 5000L);
            }
        } else if (typeOfConnection.equals(resString(StringIds.state_stopped))) {
            // Matching the stopped string resets the guard, so the next connection verifies again.
            getEditor().putInt(new ObfuscatedString(new long[]{-2700708736351776713L, 6915293652665325045L}).toString(), 0).apply();
            // A stored boolean, false when absent, decides whether configs are reloaded after a
            // stop.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{2762989398848499946L, -6294559879082148395L}).toString(), false)) {
                reLoad_Configs();
            }
        } else if (typeOfConnection.equals(resString(StringIds.state_error))) {
            // The error string shows a notice with a resource title and the error text.
            NetworkUtil.showMessage(resString(StringIds.notice_title), resString(StringIds.state_error));
        }

        if (AppLog.isTunnelActive()) {
            if (!getPref().getString(new ObfuscatedString(new long[]{9118700313757542076L, -4019977670740406741L, -6140560298024915091L, -3397951039723180509L}).toString(), new ObfuscatedString(new long[]{-6703343634077561277L}).toString()).isEmpty()) {
                // Writing to portInput fires its TextWatcher.
                portInput.setText(new ObfuscatedString(new long[]{-3252912893668648642L, 8014879389308121028L}).toString());
            }
        }
    }

    public final void cancelPendingCallbacks() {
        // Removes only updateRunnable. Other posts on uiHandler stay queued.
        uiHandler.removeCallbacks(updateRunnable);
    }

    public LinearLayout infoLayout;
    public LinearLayout detailLayout;
    public TextView tunnelStatusDisplay;
    public TextView primaryInfoText;
    public TextView secondaryInfoText;
    public boolean isActive = false;
    public AlertDialog alertDialog;

    /**
     * Applies the chosen color to indicators, icons and tints, while text, background and icon
     * colors still come from AppConfig. It also sets fixed text sizes, so every call resets them.
     */
    public final void applyThemeColor(int color) {
        tunnelStatusDisplay.setTextColor(getConfig().getTextColor());
        connectIcon.setBackgroundColor(getConfig().getBackgroundColor());
        recyclerView.setBackgroundColor(getConfig().getBackgroundColor());
        helpIcon.setColorFilter(getConfig().getTextColor(), PorterDuff.Mode.SRC_IN);
        connectIcon.setColorFilter(getConfig().getTextColor(), PorterDuff.Mode.SRC_IN);
        // The logo is white on a dark theme and black otherwise, the reverse of the theme test
        // used for dialog text.
        logoImage.setColorFilter(getConfig().isDarkTheme() ? Color.WHITE : Color.BLACK, PorterDuff.Mode.SRC_IN);
        menuIcon.setColorFilter(getConfig().getIconColor(), PorterDuff.Mode.SRC_IN);
        // The ring takes the chosen color, and refreshViews later sets it to green or red.
        progressBar.setColor(color);
        flagImage.setColorFilter(color);
        ((ImageView) findViewById(ViewIds.ipAddressImg)).setColorFilter(color);
        ((ImageView) findViewById(ViewIds.timerIcon)).setColorFilter(color);
        ((TextView) findViewById(ViewIds.dateTxt)).setTextSize(17);
        ((TextView) findViewById(ViewIds.dateTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.lastTxt)).setTextSize(27);
        ((TextView) findViewById(ViewIds.ipAddressTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.ipAddressTxt)).setTextSize(13);
        ((TextView) findViewById(ViewIds.timerTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.timerTxt)).setTextSize(8);
        ((ImageView) findViewById(ViewIds.countryTxt)).setColorFilter(color);
        ((TextView) findViewById(ViewIds.lastTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.connectionStateTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.tvStatus)).setTextColor(color);
        ((TextView) findViewById(ViewIds.tvDetail)).setTextColor(color);
        ((TextView) findViewById(ViewIds.downloadTotalTxt)).setTextColor(color);
        ((TextView) findViewById(ViewIds.dateViewTxt)).setTextColor(color);
        ((ImageView) findViewById(ViewIds.tcpudpstatus)).setColorFilter(getConfig().getTextColor(), PorterDuff.Mode.SRC_IN);
        // Input frames and the cover take the chosen color as a background tint.
        findViewById(ViewIds.editHostFrame).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.editPortFrame).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.cover).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.flagView).setBackgroundTintList(ColorStateList.valueOf(getConfig().getBackgroundColor()));
        findViewById(ViewIds.coverShade).setBackgroundTintList(ColorStateList.valueOf(getConfig().getBackgroundColor()));
        // The container color comes from AppConfig, not from the color passed in.
        findViewById(ViewIds.linear_container).setBackgroundColor(getConfig().getContainerColor());
        // The sheet bar uses one color resource on a dark theme and another otherwise.
        findViewById(ViewIds.bottomSheetBar).setBackgroundColor(getConfig().isDarkTheme() ? getResources().getColor(ColorRes.main_layout) : getResources().getColor(ColorRes.config_layout));
        // flagView's tint was set from the background color above. This later call with the chosen
        // color is the one that stays.
        findViewById(ViewIds.flagView).setBackgroundTintList(ColorStateList.valueOf(color));
        // Failures while styling the navigation view are ignored, so the rest of the screen keeps
        // its new colors.
        try {
            View headerView = navigationView.getHeaderView(0);
            headerView.findViewById(ViewIds.header_full).setBackgroundColor(color);
            navigationView.setItemTextColor(ColorStateList.valueOf(getConfig().getTextColor()));
            navigationView.setItemIconTintList(ColorStateList.valueOf(color));
            // DrawableIds.background_light is used when isDarkTheme is true, and background_dark
            // otherwise.
            navigationView.setBackgroundResource(getConfig().isDarkTheme() ? DrawableIds.background_light : DrawableIds.background_dark);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when every check passes. Each failure shows an alert, logs or opens a
     * dialog, and returns false. Order: network present, configs reload, network again, a stored
     * flag that opens the connecting dialog, then settings and inputs by proxy mode.
     */
    public final boolean validateConfig() {
        if (!NetworkUtil.isConnected(this)) {
            // With no network a disconnect is submitted before the alert and the log line.
            submitDisconnectIntent();
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{7728884828260946619L, 4365123544394056749L, -7696481131993868033L}).toString(),
                    new ObfuscatedString(new long[]{7365851635813673739L, 6818729092765633680L}).toString() + resString(StringIds.legacy_no_server));
            addlogInfo(new ObfuscatedString(new long[]{}).toString() + new ObfuscatedString(new long[]{4154638835850293535L, 8393695158257637866L}).toString() + resString(StringIds.legacy_no_server));
            return false;
        }
        // A false reload stops the start with an alert.
        if (!reLoad_Configs()) {
            // Show error
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{4733775501523547987L, -434166744669660967L, 2145780275984083185L}).toString(), new ObfuscatedString(new long[]{}).toString());
            return false;
        }
        // The network is checked again after the reload, which may take a while.
        if (!NetworkUtil.isConnected(this)) {
            // Show error
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{1048465709032275849L, -2065169101150688459L, 1786990542507716808L}).toString(), new ObfuscatedString(new long[]{}).toString());
            return false;
        }
        // When this stored flag is set, the connecting dialog opens and the start is held back.
        if (getPref().getBoolean(new ObfuscatedString(new long[]{-716297730578667218L, 3151248432518117084L, 3956017916705506646L}).toString(), false)) {
            addlogInfo(new ObfuscatedString(new long[]{}).toString());
            showConnectingDialog();
            return false;
        }
        if (getConfig().isProxyMode()) {
            // In proxy mode the two inputs are read once into locals and reused in the test below.
            String firstInput = getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7708565760424416786L}).toString());
            String secondInput = getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-2545840588614572747L}).toString());
            // Fails when either setting is empty, when either input matches isValidAddress, or
            // when either is shorter than 4 characters. "abc" fails on length alone.
            if (getConfig().getSetting(new ObfuscatedString(new long[]{3529274272021871757L, 2872230185003946797L, 6002506130144701169L}).toString()).isEmpty() || getConfig().getSetting(new ObfuscatedString(new long[]{8972699159331311071L, 6234225128606932393L, -6521078925429653602L}).toString()).isEmpty() || isValidAddress(firstInput) || isValidAddress(secondInput) || firstInput.length() < 4 || secondInput.length() < 4) {
                NetworkUtil.showAlert(new ObfuscatedString(new long[]{-8581291643859437702L, -2442696719902625660L, 7600530599727022990L}).toString(), new ObfuscatedString(new long[]{}).toString());
                return false;
            }
        } else {
            // The non-proxy branch applies the same rule but reads each input from preferences
            // inline.
            if (getConfig().getSetting(new ObfuscatedString(new long[]{-8853143436851982641L, 3338023699446627079L, -8915698717006154330L}).toString()).isEmpty() || getConfig().getSetting(new ObfuscatedString(new long[]{-3398262478675355767L, -8676849589835059378L, 1692696727720406056L}).toString()).isEmpty() || isValidAddress(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7805591459407105155L}).toString())) || isValidAddress(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{1640532343521229815L}).toString())) || getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{2366252960195788301L}).toString()).length() < 4 || getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7110365624097039099L}).toString()).length() < 4) {
                NetworkUtil.showAlert(new ObfuscatedString(new long[]{6254673200523560931L, -8811671453134475078L, 4626653112769322267L}).toString(), new ObfuscatedString(new long[]{}).toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up views and wires listeners, so it must run after setContentView. It also creates the
     * AppConfig adapter for the recycler view and the two bottom sheet behaviors, hiding the
     * second sheet at start.
     */
    public final void bindViews() {
        connectIcon = findViewById(ViewIds.connectView);
        // initNavigation sets drawerLayout, navigationView, mainLayout and checkBox, which later
        // code needs.
        initNavigation();
        primaryInfoText = findViewById(ViewIds.primaryInfoTxt);
        secondaryInfoText = findViewById(ViewIds.secondaryInfoTxt);
        infoLayout = findViewById(ViewIds.infoLayout);
        detailLayout = findViewById(ViewIds.detailLayout);
        serverLayout = findViewById(ViewIds.id_s3);
        connectLayout = findViewById(ViewIds.ID_Y2);
        ipView = findViewById(ViewIds.ipView);
        hostView = findViewById(ViewIds.hostView);
        tunnelStatusDisplay = findViewById(ViewIds.tunnelStatusDisplay);
        loadingView = findViewById(ViewIds.rotateLoading);
        connectButton = findViewById(ViewIds.id_y);
        progressBar = findViewById(ViewIds.progressCircle);
        uptimeText = findViewById(ViewIds.lastTxt);
        detailText = findViewById(ViewIds.detailTxt);
        downloadBytesText = findViewById(ViewIds.downloadBytesTxt);
        connectionStateText = findViewById(ViewIds.connectionStateTxt);
        configText = findViewById(ViewIds.configTxt);
        // Creates an empty dialog for the alertDialog field. Nothing shown here displays it.
        alertDialog = new AlertDialog.Builder(this).create();
        hostInput = findViewById(ViewIds.editHost);
        portInput = findViewById(ViewIds.editPort);
        // These two new instances are replaced on the next lines by the layout's own views.
        inView = new LinearInView(this);
        linearOutView = new LinearOutView(this);
        inView = findViewById(ViewIds.view2);
        linearOutView = findViewById(ViewIds.view3);
        statusText = findViewById(ViewIds.tvStatus);
        detailView = findViewById(ViewIds.tvDetail);
        ipText = findViewById(ViewIds.ipAddressTxt);
        dateView = findViewById(ViewIds.dateViewTxt);
        (downloadTotalText = findViewById(ViewIds.downloadTotalTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        configText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        ((TextView) findViewById(ViewIds.lastLabelTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        ((TextView) findViewById(ViewIds.hostnameTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        connectionStateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        uptimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        downloadBytesText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        // Both inputs are filled before their watchers are attached, so the initial text does not
        // write back to preferences.
        hostInput.setText(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-1571282998998141495L}).toString()));
        hostInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String username = getHostInput(mtk0002.this).getText().toString().trim();
                // Every keystroke stores the trimmed text with apply, which writes asynchronously.
                getEditor().putString(new ObfuscatedString(new long[]{}).toString(), username).apply();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        portInput.setText(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{6455458029421526577L}).toString()));
        portInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = getPortInput(mtk0002.this).getText().toString().trim();
                // Text equal to one fixed string is skipped, so that text is never stored as the
                // input's value.
                if (!password.equals(new ObfuscatedString(new long[]{5773693331469509786L, -3231953757299107883L}).toString())) {
                    getEditor().putString(new ObfuscatedString(new long[]{}).toString(), password).apply();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        (flagImage = findViewById(ViewIds.flagView)).setOnClickListener(this::togglePasswordVisibility);
        // The recycler view hosts the config list inside the first bottom sheet.
        recyclerView = findViewById(ViewIds.recyclerViewFav);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets the layout manager before both are attached to the recycler view.
        config = new AppConfig(layoutManager, this);
        recyclerView.setAdapter(config);
        recyclerView.setLayoutManager(layoutManager);
        View layoutBottomSheet = findViewById(ViewIds.bottomSheetLayout);
        View layoutBottomSheet2 = findViewById(ViewIds.bottomSheetLayout2);
        menuIcon = findViewById(ViewIds.moreView);
        bottomSheet = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheet2 = BottomSheetBehavior.from(layoutBottomSheet2);
        // The second sheet starts hidden. showProgress expands it and hideProgress hides it again.
        bottomSheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
        logoImage = findViewById(ViewIds.tcpudp);
        helpIcon = findViewById(ViewIds.helpView);
        helpIcon.setOnClickListener(this::showSecondaryMenu);
        // Tapping the sheet bar toggles the first sheet by the logo's rotation.
        findViewById(ViewIds.bottomSheetBar).setOnClickListener(this::toggleBottomSheet);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing turns the logo back to 0, which toggleBottomSheet reads as
                    // collapsed.
                    getLogoImage(mtk0002.this).animate().setDuration(200).rotation(0);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getLogoImage(mtk0002.this).animate().setDuration(200).rotation(180);
                    // Expanding also refreshes the adapter, so the list is current when seen.
                    getAppConfig(mtk0002.this).refresh();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // connectIcon closes the progress sheet and opens the drawer.
        connectIcon.setOnClickListener(this::onProgressDismissClick);
        // The status icon opens the primary popup menu.
        findViewById(ViewIds.tcpudpstatus).setOnClickListener(this::showPrimaryMenu);
    }

    public final void resetConnectionState(boolean full) {
        // A call with false does nothing at all.
        if (full) {
            connectButton.clearAnimation();
            progressBar.setProgressWithAnimation(0.0f);
            if (loadingView.isRunning()) {
                loadingView.stop();
            }
            // The rates are zeroed, so the next animateViews call draws idle views.
            uploadRate = 0.0F;
            downloadRate = 0.0F;
            ((TextView) findViewById(ViewIds.hostnameTxt)).setText(new ObfuscatedString(new long[]{-3269052383001683369L, 8966953374542577063L, 5219311759100718024L}).toString());
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            // Clears test delays as the last step of a full reset.
            clearAllTestDelay();
        }
    }

    public final void initNavigation() {
        navigationView = findViewById(ViewIds.nav_view);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        mainLayout = findViewById(ViewIds.main_layout);
        // The header is the first header view. Its two labels get fixed sizes and a theme-based
        // color.
        View headerView = navigationView.getHeaderView(0);
        TextView tealView = headerView.findViewById(ViewIds.textTealView);
        TextView chlweView = headerView.findViewById(ViewIds.textChlweView);
        tealView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        chlweView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // Black on a dark theme and white otherwise.
        tealView.setTextColor(getConfig().isDarkTheme() ? Color.BLACK : Color.WHITE);
        tealView.setText(new ObfuscatedString(new long[]{1534601679435158212L, -6271207144764069031L, 3700411898218403374L}).toString());
        MenuItem menuItem = navigationView.getMenu().findItem(ViewIds.checkonly_data);
        // A new checkbox becomes the menu item's action view, then is read back, so the field
        // holds the view actually attached.
        checkBox = new CheckBox(this);
        menuItem.setActionView(checkBox);
        checkBox = ((CheckBox) menuItem.getActionView());
        // The box starts from a stored boolean, false when absent, before its listener is set, so
        // this does not fire onCheckBoxChanged.
        checkBox.setChecked(getPref().getBoolean(new ObfuscatedString(new long[]{1231590969668089694L, 8632358220370857897L, -2235117301121618049L}).toString(), false));
        checkBox.setOnCheckedChangeListener(this::onCheckBoxChanged);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                try {
                    // Open and close both flip the icon between 0 and 180 degrees, so it stays in
                    // step only while each open is followed by a close.
                    if (getConnectIcon(mtk0002.this).getRotation() == 0) {
                        getConnectIcon(mtk0002.this).animate().setDuration(200).rotation(180);
                    } else {
                        getConnectIcon(mtk0002.this).animate().setDuration(200).rotation(0);
                    }
                } catch (Exception e) {
                }
            }

            // Shrinks and shifts the main content while the drawer slides
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // At slideOffset 0.5 with a 300 px drawer and a 1000 px main layout, slideX = 150,
                // moveFactor = 0.15 and scale = 0.85, so translation = 150 - 1000 * 0.15 / 2 = 75
                // px. Fully open, the content is scaled to 0.7.
                float slideX = drawerView.getWidth() * slideOffset;
                float moveFactor = (.3f * slideOffset);
                float scaleFactor = 1f - moveFactor;
                getMainLayout(mtk0002.this).setScaleX(scaleFactor);
                getMainLayout(mtk0002.this).setScaleY(scaleFactor);
                float translateFactor = slideX - (getMainLayout(mtk0002.this).getWidth() * moveFactor) / 2;
                getMainLayout(mtk0002.this).setTranslationX(translateFactor);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                try {
                    if (getConnectIcon(mtk0002.this).getRotation() == 0) {
                        getConnectIcon(mtk0002.this).animate().setDuration(200).rotation(180);
                    } else {
                        getConnectIcon(mtk0002.this).animate().setDuration(200).rotation(0);
                    }
                } catch (Exception e) {
                }
            }
        });
        // The activity handles item clicks in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Zeroes both stored rates and resets the two rate views. Called when the tunnel is inactive
     * and before each connect or disconnect.
     */
    public final void resetLayouts() {
        uploadRate = 0;
        downloadRate = 0;
        inView.reset();
        linearOutView.reset();
    }

    // ─── Date helpers ─────────────────────────────────────────────────────────

    /**
     * Calculates remaining days until the given year, month, day date string.
     * A trailing suffix is stripped before parsing.
     */
    public final String daysUntil(String raw) {
        // When a fixed separator is present, only the part before it is kept.
        if (raw.contains(new ObfuscatedString(new long[]{-5136802183774127382L, 6541740742039013322L}).toString())) {
            raw = raw.split(new ObfuscatedString(new long[]{4007987035455647272L, 2144861021307543952L}).toString())[0];
        }
        // Needs at least three numeric parts, year first. Fewer parts or a non-number throw to the
        // caller, which is the registration reply handler.
        String[] parts = raw.split(new ObfuscatedString(new long[]{-6874294233184090660L, 2539320072661790573L}).toString());
        // Calendar.getInstance keeps the current time of day and set only changes the date. The
        // difference is measured between the same clock times: three days ahead gives 259200000 ms
        // / 86400000 = 3.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]) - 1,
                Integer.parseInt(parts[2]));
        // Integer division truncates toward zero, so a past date gives a negative count.
        return String.format(new ObfuscatedString(new long[]{2216526352810728443L, 2235286930091785503L}).toString(),
                (cal.getTimeInMillis() - java.util.Calendar.getInstance().getTimeInMillis())
                        / (1000L * 60 * 60 * 24));
    }

    /** Reformats a date string; returns it unchanged when it cannot be parsed. */
    public final String formatDate(String date) {
        try {
            // parse reads from the start of the text and can stop early, so a string with extra
            // trailing text may still parse.
            Date parsed = new SimpleDateFormat(new ObfuscatedString(new long[]{-1612209380890856299L,
                    -3191700041143061982L, 6121844466706941910L, 3830553204577737988L}).toString()).parse(date);
            date = new SimpleDateFormat(new ObfuscatedString(new long[]{7568262702733579600L, 6304788166599213113L,
                    1705555783683215008L}).toString()).format(parsed);
        } catch (ParseException e) {
            // keep the original text
        }
        // Returns the reformatted text on success, or the input unchanged after a ParseException.
        return date;
    }

    // ─── Notice dialog ────────────────────────────────────────────────────────

    public final void showInsecureModePopup() {
        // Opened from the info navigation item. It shows a one-button notice whose stored message
        // is typed out on a new thread. The dialog is local, so the shared field does not track
        // it.
        View dialogView = LayoutInflater.from(mtk0002.this)
                .inflate(LayoutIds.noticeDialog, null);
        final AlertDialog popup =
                new AlertDialog.Builder(mtk0002.this).create();

        TextView titleView     = dialogView.findViewById(ViewIds.dialogTitle);
        TextView contentView   = dialogView.findViewById(ViewIds.dialogText);
        TextView buttonText    = dialogView.findViewById(ViewIds.dialogButtonText);
        RelativeLayout bg      = dialogView.findViewById(ViewIds.dialogButton);
        View header            = dialogView.findViewById(ViewIds.dialogHeader);

        // The header and button area use the primary color.
        header.setBackgroundColor(getConfig().getColorPrimary());
        bg.setBackgroundTintList(ColorStateList.valueOf(getConfig().getColorPrimary()));
        // Text color adapts to light/dark surface
        int txtColor = getConfig().isLightTheme() ? android.graphics.Color.BLACK
                : android.graphics.Color.WHITE;
        buttonText.setTextColor(txtColor);
        // The message takes the primary color, where other dialogs use getTextColor.
        contentView.setTextColor(getConfig().getColorPrimary());
        titleView.setTextColor(txtColor);
        titleView.setText(new ObfuscatedString(new long[]{7601391148117443278L, -5245515914772870585L, 7245255324956654579L})
                .toString());
        buttonText.setText(new ObfuscatedString(new long[]{7205166121202897622L, 2139290313287504610L}).toString());

        // The cancel button is hidden, leaving one way to close the popup.
        dialogView.findViewById(ViewIds.dialogCancelButton).setVisibility(View.GONE);
        bg.setOnClickListener(v -> dismissConfirmDialog(popup, v));

        // The message is read from preferences with a fixed default.
        String noticeText = getPref().getString(new ObfuscatedString(new long[]{-9038763275061568477L, 8401992730605160531L,
                -6736645588233480581L, 4778413961208264057L}).toString(),
                new ObfuscatedString(new long[]{3930228708981991180L}).toString());
        // startTypingAnimation sleeps per character, so it runs on a new thread and posts through
        // mainHandler.
        new Thread(() -> startTypingAnimation(noticeText, contentView)).start();

        popup.setView(dialogView);
        // Not cancelable: only the button closes it.
        popup.setCancelable(false);
        popup.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        popup.show();
    }

    // ─── Update check ─────────────────────────────────────────────────────────

    /**
     * Fetches remote config JSON from the update server and populates all
     * local SharedPreferences, then reloads server lists and profile.
     */
    public final void checkForUpdatesWithProgress() {
        new NetworkUtil(this);
        // Marks initialized without checking the network first, unlike checkForUpdates.
        initialized = true;
        String url = getPref().getString(new ObfuscatedString(new long[]{2824327849961201053L, 5194646928585508001L,
                -6265340038919604448L}).toString(), new ObfuscatedString(new long[]{-7844431398462209953L}).toString());
        // The progress sheet shows while the request runs. Both the success and error callbacks
        // hide it.
        showProgress();

        new checkUpdate(url, new checkUpdate.Listener() {
            @Override
            public void onCompleted(String response) {
                setStatusFlag(mtk0002.this, false);
                // JSON parsing uses the output of FileIoUtils.decryptIfPossible, not the raw
                // response text.
                String decryptedResponse = FileIoUtils.decryptIfPossible(response);
                // Hidden before parsing, so the sheet closes even when the response cannot be
                // used.
                callHideProgress(mtk0002.this);
                try {
                    JSONArray newArray     = new JSONArray();
                    JSONArray newArrayClip = new JSONArray();
                    // Bad JSON throws here, and the catch shows its message.
                    JSONObject jsonObject  = new JSONObject(decryptedResponse);

                    // Apply the remote config only when the check passes
                    boolean allowed = getConfig().shouldUpdate(jsonObject.getString(
                            new ObfuscatedString(new long[]{8448007891666949852L, -2061056571300800220L}).toString()),
                            getPref().getString(new ObfuscatedString(new long[]{-4477081196541214440L, 8447440435978789426L,
                                    -3006700911470406899L, -7748200432087768560L}).toString(),
                                    new ObfuscatedString(new long[]{54325779067863541L, -3694029566614570684L}).toString()));

                    // Accepted responses are merged and stored like the other paths. A rejection
                    // shows a stored message.
                    if (allowed) {
                        // ── Merge server lists ──────────────────────────────
                        if (addOrEditedServers().length() != 0) {
                            for (int i = 0; i < addOrEditedServers().length(); i++)
                                newArray.put(addOrEditedServers().getJSONObject(i));
                        }
                        // A missing server array throws before anything is stored.
                        if (jsonObject.getJSONArray(new ObfuscatedString(new long[]{-619232537990555046L,
                                5431995369832685576L}).toString()).length() != 0) {
                            for (int i = 0; i < jsonObject.getJSONArray(new ObfuscatedString(new long[]{8955990348305120681L,
                                    -4007336218167049631L}).toString()).length(); i++)
                                newArray.put(jsonObject.getJSONArray(new ObfuscatedString(new long[]{8648908450968133374L,
                                        2985887769967430804L}).toString()).getJSONObject(i));
                        }
                        // ── Merge network lists ─────────────────────────────
                        if (addOrEditedNetwork().length() != 0) {
                            for (int i = 0; i < addOrEditedNetwork().length(); i++)
                                newArrayClip.put(addOrEditedNetwork().getJSONObject(i));
                        }
                        if (jsonObject.getJSONArray(new ObfuscatedString(new long[]{-436476847618992127L,
                                1430488546547537807L, -1588343723405755652L}).toString()).length() != 0) {
                            for (int i = 0; i < jsonObject.getJSONArray(new ObfuscatedString(new long[]{9125519847734474726L,
                                    2147873075899978618L, 7532163268448883897L}).toString()).length(); i++)
                                newArrayClip.put(jsonObject.getJSONArray(new ObfuscatedString(new long[]{7997361977602353364L,
                                        4388950081696328645L, 7436640455598953666L}).toString()).getJSONObject(i));
                        }

                        // Persist updated lists
                        getServerData().updateValue(new ObfuscatedString(new long[]{-2183009592286403991L, 7166970276608539277L})
                                .toString(), newArray.toString());
                        // Both stores are written after both merges have finished.
                        getNetworkData().updateValue(new ObfuscatedString(new long[]{2666437957298327855L, -2991442772617702860L})
                                .toString(), newArrayClip.toString());
                        // The drag order reloads from the newly stored lists.
                        loadServerArrayDragaPosition();
                        loadNetworkArrayDragaPosition();

                        // ── Persist all remote config values ────────────────
                        getEditor().putInt(new ObfuscatedString(new long[]{-2751210811586363628L, -361005162366639425L,
                                3113271592736015472L, -1200031291833089275L}).toString(),
                                getPref().getInt(new ObfuscatedString(new long[]{5780303534932814742L, 7970916574147146765L,
                                -1139191866027035734L, 3205064769768244388L}).toString(), 0)).apply();
                        getEditor().putInt(new ObfuscatedString(new long[]{-4010088428698520404L, -2318731357804781704L,
                                -6930987782011902622L, 7689965274407945871L}).toString(),
                                getPref().getInt(new ObfuscatedString(new long[]{1118898918746646079L, -5292414676876562937L,
                                -8025147711048674574L, 4312843688663410322L}).toString(), 0)).apply();

                        // Four required strings. A missing key throws with the lists already
                        // stored.
                        getEditor().putString(new ObfuscatedString(new long[]{-4277137802803302807L, 922574401341851754L,
                                -2740543712025581861L, -845158202899241332L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{8299236233513793397L,
                                -2060604302965263856L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{1322303768133313536L, -7687510967200467640L,
                                -1641692984454979210L, 8960569481238924181L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{98571851473114532L,
                                4750031742571923667L, 1075886561021832503L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-9024491941954858490L, -8904311014316030139L,
                                -4963581028221621106L, -4885826998922043690L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{-5107750733089712834L,
                                -5983276400406731899L, -2216037106931105813L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{4589172951521777889L, 4948325144532128338L,
                                -3152400320333206592L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{7082468519005020469L,
                                -7579979478985242097L, -9037153357299914115L}).toString())).apply();
                        // The value is passed through FileIoUtils.decryptIfPossible before
                        // storing, as the whole response was.
                        getEditor().putString(new ObfuscatedString(new long[]{-4121534366200025597L, -7467604167334941718L,
                                2383982728701951990L}).toString(),
                                FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-2469772429979428708L,
                                1964968434096176333L, -4032902197350298757L}).toString()))).apply();

                        // Optional fields fall back to defaults
                        getEditor().putString(new ObfuscatedString(new long[]{-6374451839581085841L, 8506705382732762134L,
                                -3888107491442308983L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{7189994344540990805L, -1459807948367373163L,
                                7639884009723836752L}).toString())
                                        ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-354000505643236525L,
                                        1767561078095669251L, -383921904495404203L}).toString()))
                                        : new ObfuscatedString(new long[]{5216474218428382384L}).toString()).apply();

                        // The same optional-field rule: decrypted when present, a fixed fallback
                        // when absent.
                        getEditor().putString(new ObfuscatedString(new long[]{681425450798162796L, 5742276446889623359L,
                                -4685986586477321426L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{-7730919618017755566L, -1501590419927503372L,
                                7212656913679208909L}).toString())
                                        ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-1019216894407456058L,
                                        2150144975038274766L, -1341638925855735414L}).toString()))
                                        : new ObfuscatedString(new long[]{3508842077991631010L}).toString()).apply();

                        getEditor().putString(new ObfuscatedString(new long[]{-845378193005307583L, 9020506711097746644L,
                                -6897951293995617856L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{-8854899656769045248L, 9125163444964690781L,
                                -5935240787111995962L}).toString())
                                        ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{5081672046794222299L,
                                        -4846772979546425994L, 7597878679031364151L}).toString()))
                                        : new ObfuscatedString(new long[]{5030320663445262463L}).toString()).apply();

                        getEditor().putString(new ObfuscatedString(new long[]{-9033601311277796437L, -1854941783009087507L,
                                -5215687098928536754L, -9062824376838849171L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{8047785302341363200L, -5798674612251419613L,
                                -8394361643783484558L}).toString())
                                        ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-165315899810368031L,
                                        -2137739233612533439L, -6988065262464067654L}).toString()))
                                        : new ObfuscatedString(new long[]{3281477209944436797L}).toString()).apply();

                        // Profiles are imported only when the key is present.
                        if (jsonObject.has(new ObfuscatedString(new long[]{-5285596274271639746L, -6353942638582811267L,
                                1825421988488247105L}).toString())) {
                            importConfig(
                                    jsonObject.getJSONArray(new ObfuscatedString(new long[]{2244290627395502868L,
                                    4234941831065454670L, -3259673262681163971L}).toString()).toString());
                        }

                        // Clear two stored flags
                        getEditor().putBoolean(new ObfuscatedString(new long[]{-7466890795606447463L,
                                -5314838722869849118L}).toString(), false).apply();
                        getEditor().putBoolean(new ObfuscatedString(new long[]{-3618924633153077555L, 6009989570345212048L,
                                6637399425849680079L}).toString(), false).apply();

                        // Views refresh before the reload, as in checkForUpdates.
                        callUpdateState(mtk0002.this);
                        reLoad_Configs();
                        updateServerInfo();
                        updateNetworkInfo();

                        // The host label uses a response field directly.
                        getHostView(mtk0002.this).setText(String.format(
                                new ObfuscatedString(new long[]{-6476298748417836956L,
                                -6135587096519951675L, -7556248106869556378L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{-5836089999139159153L,
                                -3162655411611048029L}).toString())));

                        // A stored int outside MODE_LABELS throws here, and the catch shows the
                        // message.
                        getConnectText(mtk0002.this).setText(TunnelCallback.MODE_LABELS[
                                getPref().getInt(new ObfuscatedString(new long[]{3742454461805857088L, 3753241427524395767L,
                                -1744729153846551331L, -8866489760731954750L}).toString(), 0)]);
                        // This path shows the result in a typing dialog rather than the
                        // notification checkForUpdates posts.
                        callShowDialog(mtk0002.this,
                                new ObfuscatedString(new long[]{2799576697288358010L, -7023847255186571442L,
                                8218151750177301752L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{2884241112331404781L,
                                -3764727364798512748L, 6769740808722430280L}).toString()));

                        // Ends by asking the service side to reload with a stored string or a
                        // fixed default.
                        submitReloadProfileIntent(getPref().getString(
                                new ObfuscatedString(new long[]{873273937560169197L, 7368021842178864246L,
                                876714788330651552L}).toString(),
                                new ObfuscatedString(new long[]{9206944373631652042L, -7274868502508022802L}).toString()));
                    } else {
                        // Check failed — show a message instead
                        callShowDialog(mtk0002.this,
                                new ObfuscatedString(new long[]{575873397800945671L, -3973674523179459397L,
                                -624419042217902764L, -257500649927258041L, -8515087236847742422L}).toString(),
                                getPref().getString(new ObfuscatedString(new long[]{4795735783525943130L, 3163243960637407662L,
                                -3779261528491564738L, -1179007051666929654L}).toString(),
                                        new ObfuscatedString(new long[]{-2185597461211417569L}).toString()));
                    }
                } catch (Exception e) {
                    // Failures clear the flag and show the exception message.
                    setStatusFlag(mtk0002.this, false);
                    NetworkUtil.showMessage(new ObfuscatedString(new long[]{-3173407650627870162L, -780110801343051940L,
                            -7215857870475038066L}).toString(), e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Network errors clear the flag, hide the sheet and show the error text.
                setStatusFlag(mtk0002.this, false);
                callHideProgress(mtk0002.this);
                NetworkUtil.showMessage(new ObfuscatedString(new long[]{-9192862287282810417L, 5970816884274879402L,
                        2832708347890011503L}).toString(), error);
            }
        }).start();
    }

    // ─── Config import ────────────────────────────────────────────────────────

    /**
     * Restores profiles from a JSON array of profile objects.
     * All fields are written back into the config.
     */
    public final void importConfig(String values) {
        try {
            // The input is trimmed before parsing. Each element's fields go into the same
            // AppConfig in order, so with several elements the last one's values remain.
            JSONArray profileArray = new JSONArray(values.trim());
            for (int i = 0; i < profileArray.length(); i++) {
                JSONObject jsonObject = profileArray.getJSONObject(i);
                // A missing key or wrong type throws JSONException. That stops at this element,
                // with the setters of earlier elements and fields already applied.
                getConfig().setProfileName(jsonObject.getString(new ObfuscatedString(new long[]{-139814298553538191L,
                        -7895016159658631094L, -2574333303508330423L}).toString()));
                getConfig().setSslEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-5510520986668574413L,
                        2114676326921464872L, -8292612380944078279L}).toString()));
                getConfig().setPayloadEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-7690312517795818627L,
                        -7372935962256762995L, 7853415520878776171L, 8440463690583868712L}).toString()));
                getConfig().setProxyEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-7823826478250698899L,
                        2557982497139018595L, -4981121490078381650L}).toString()));
                getConfig().setSniEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-1521302327037234381L,
                        3271352594586125785L, 5346391307387881175L}).toString()));
                getConfig().setSni(jsonObject.getString(new ObfuscatedString(new long[]{1357862084553335703L,
                        7161174249669681040L, -5893261584340825400L}).toString()));
                getConfig().setCustomDnsEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-8715712490947717008L,
                        5369938246005829016L, 279311352838665993L}).toString()));
                getConfig().setCustomDns(jsonObject.getString(new ObfuscatedString(new long[]{-9177001065544922176L,
                        -6366285514329206572L, 443066461213103518L}).toString()));
                // An empty port string is replaced by a fixed default before parsing. A
                // non-numeric one throws NumberFormatException, which this catch does not handle,
                // so it reaches the caller.
                getConfig().setProxyPort(Integer.parseInt(
                        jsonObject.getString(new ObfuscatedString(new long[]{281964456807507059L,
                                6192861601315193503L, -1057058652420219705L}).toString()).isEmpty()
                                ? new ObfuscatedString(new long[]{-8927759525298661327L, -914446100179667256L}).toString()
                                : jsonObject.getString(new ObfuscatedString(new long[]{6644235402220117552L,
                                -6925945716782405992L, 5476833114244924107L}).toString())));
                getConfig().setProxyHost(jsonObject.getString(new ObfuscatedString(new long[]{-5393193898113074446L,
                        2157627457272021775L, 2262431928145324062L}).toString()));
                getConfig().setPayload(jsonObject.getString(new ObfuscatedString(new long[]{16619923128839794L,
                        -5502489051877619294L, -1605411106436304523L}).toString()));
                // The tunnel type is set from an int here, while getTunnelType is compared to
                // strings elsewhere.
                getConfig().setTunnelType(jsonObject.getInt(new ObfuscatedString(new long[]{-3626141927996167586L,
                        548369016346153733L, 2476679496600678577L}).toString()));
                getConfig().setUdpEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-5392744868667943323L,
                        -5620784665120679455L, 6527574104213023101L, -4752997843503856793L}).toString()));
            }
        } catch (JSONException e) {
            // JSON errors show a notice instead of propagating, so callers carry on after a bad
            // profiles array.
            NetworkUtil.showMessage(new ObfuscatedString(new long[]{8361711105528161868L, -6428020741284128109L,
                    30836749454408335L, 4923578111542271198L}).toString(), e.getMessage());
        }
    }

    // ─── Drawer helpers ───────────────────────────────────────────────────────

    public void openDrawer() {
        // GravityCompat.START: the drawer on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    // ─── Type describer ───────────────────────────────────────────────────────

    public final String describeType(JSONObject obj) throws JSONException {
        // Reads the int field up to three times. 0, 1 and 2 map to fixed labels. A missing field
        // throws JSONException to updateServerInfo, which hides the server row.
        if (obj.getInt(new ObfuscatedString(new long[]{-5111143337506623782L, -8196711240453202992L}).toString()) == 0)
            return new ObfuscatedString(new long[]{8525621094725331530L, -222023662523089283L}).toString();
        else if (obj.getInt(new ObfuscatedString(new long[]{-3919545520073165106L, -5419903742061609550L}).toString()) == 1)
            return new ObfuscatedString(new long[]{-3996533829666050268L, -1112899427184099979L}).toString();
        else if (obj.getInt(new ObfuscatedString(new long[]{-3020079177051023070L, 603408886706772646L}).toString()) == 2)
            return new ObfuscatedString(new long[]{-5359529491875107606L, -777840323032787372L}).toString();
        // Any other value, including negatives such as -1, gets this fourth label.
        return new ObfuscatedString(new long[]{9059130803509888631L, 8571732239171918169L}).toString();
    }
}
