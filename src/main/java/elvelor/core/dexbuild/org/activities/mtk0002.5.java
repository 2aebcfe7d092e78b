package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;

import elvelor.core.dexbuild.org.AppConfig;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.ConnectionState;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.PopupMenuHelper;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.StyleIds;
import elvelor.core.dexbuild.org.TrafficMonitor;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.core.vpnutils.TunnelUtils;
import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.service.dex003;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import org.polaric.md_colorfragment.ColorChooserFragment;

@SuppressLint("NewApi")
public class mtk0002 extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback, TunnelCallback, AppLog.ActionCallback, View.OnClickListener {
    /**
     * This field is static, so every instance of this activity shares it.
     */
    public static boolean connected = false;
    public AppConfig config;
    public AlertDialog dialog;
    public ImageView logoImage;
    public BottomSheetBehavior bottomSheet;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Handler mainHandler;
    public ImageView connectIcon;
    public CheckBox checkBox;
    public int connectionMode = 0;
    public int selectedMode = 0;
    public TextView configText;
    public TextView detailText;
    public TextView downloadBytesText;
    public TextView statusText;
    public float downloadRate = 0.0f;
    public TextView downloadTotalText;
    public TextView detailView;
    public TextView dateView;
    public TextView ipView;
    public float uploadRate = 0.0f;
    public TextView ipText;
    public static long lastRefreshTime = 0L;
    public static long lastTapTime = 0L;
    public CircleProgressBar progressBar;

    public final boolean onSecondaryMenuItem(MenuItem it) {
        // These ids must match the ids given to getMenu().add in showSecondaryMenu.
        switch (it.getItemId()) {
            case 1:
                config.reset();
                break;

            case 2:
                // The message is shown only when the copy reports success.
                if (FileIoUtils.copyToClipboard(this, AppLog.getLogText()))
                    NetworkUtil.showMessage(resString(StringIds.logCopied), new ObfuscatedString(new long[]{-3428919571137547282L, 8632623283995570154L, -3371107062616470987L, 6876088354077990485L}).toString());
                break;
        }
        return true;
    }

    public final void showExitDialog() {
        View inflate = getLayoutInflater().inflate(LayoutIds.exitDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleIds.dialogTheme);
        builder.setView(inflate);
        Button exitButton = inflate.findViewById(ViewIds.btnExit);
        final AlertDialog alertDialog = builder.create();
        Button minimizeButton = inflate.findViewById(ViewIds.btnMinimize);
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // System.exit does not return, so the dismiss in finally only runs if
                // finishAndRemoveTask or exit throws first.
                try {
                    finishAndRemoveTask();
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
                    Intent homeIntent = new Intent(new ObfuscatedString(new long[]{4076128563683350951L, 8660116398084073528L, -5675002629020263803L, 5822396725276332811L, -4838975548832739870L}).toString());
                    homeIntent.addCategory(new ObfuscatedString(new long[]{-3634901751382785914L, 6181220419929697332L, -4735875521960902150L, -2368714174925550993L, 3666674023841768937L}).toString());
                    // This flag is needed because the intent targets another app's activity and
                    // must start in its own task.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override

    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // The per-tick differences are stored as floats, so the rate labels print with a decimal.
        // For example, diffIn 1024 shows as "1024.0" followed by the suffix.
        uploadRate = diffIn;
        downloadRate = diffOut;
        String upload = AppSettings.humanReadableByteCount(diffIn, true);
        String download = AppSettings.humanReadableByteCount(diffOut, true);
        detailText.setText(AppSettings.humanReadableByteCount(in, false));
        downloadBytesText.setText(AppSettings.humanReadableByteCount(out, false));
        statusText.setText(upload);
        detailView.setText(download);
        dateView.setText(uploadRate + new ObfuscatedString(new long[]{-4528578665153269963L, 4036940069829309519L}).toString());
        downloadTotalText.setText(downloadRate + new ObfuscatedString(new long[]{-3451391682023999537L, -5464586989304701165L}).toString());
        TextView trafficStatusView = findViewById(ViewIds.trafficStatus);
        // One label is chosen when both formatted rates equal fixed strings, and the other label
        // in every other case.
        trafficStatusView.setText((upload.equals(new ObfuscatedString(new long[]{2282689597534133025L, -8738393839260957796L}).toString()) && download.equals(new ObfuscatedString(new long[]{-1577639522056497921L, -2404442970809987554L}).toString()) ? new ObfuscatedString(new long[]{2638455596739908520L, 218161400555619943L, 7498602309869072406L}) : new ObfuscatedString(new long[]{2024761913807380383L, 8045942130407775717L, 4559876344126384635L})).toString());
    }

    @Override

    public void updateState(final String status, final String msg, final int localizedResId, final ConnectionState state) {
        // This callback may arrive off the main thread, so the view update is posted to
        // mainHandler. mainHandler must be set before the tunnel reports any state.
        mainHandler.post(() -> onStatusChanged(state, status));
    }

    public final void showSecondaryMenu(View view) {
        PopupMenuHelper popup = new PopupMenuHelper(mtk0002.this, view);
        popup.getMenu().add(1, 1, 1, new ObfuscatedString(new long[]{892270469033741265L, 1640618403701234850L, 54623551400673752L}).toString());
        popup.getMenu().add(2, 2, 2, new ObfuscatedString(new long[]{-6731877578327390457L, 7286798383885035950L, -6439743571687197060L}).toString());
        popup.setOnMenuItemClickListener(item -> onSecondaryMenuItem(item));
        popup.show();
    }

    public final void showConnectingDialog() {
        // Only one connecting dialog is kept in the field. An old one still showing is dismissed
        // before the reference is replaced.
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
        view.findViewById(ViewIds.dialogHeader).setBackgroundColor(getConfig().getPrimaryColor());
        button_layout.setBackgroundTintList(ColorStateList.valueOf(getConfig().getPrimaryColor()));
        proxy.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        title.setText(new ObfuscatedString(new long[]{4823002364657475491L, 5593406874540267754L, -8322340571996493773L}).toString());
        proxy.setText(new ObfuscatedString(new long[]{1981291882445360576L, -4368181706466174648L}).toString());
        view.findViewById(ViewIds.dialogExtraView).setVisibility(View.GONE);
        button_layout.setOnClickListener(v -> openServerEditor(v));

        // The summary text is written out on a background thread
        String text = new ObfuscatedString(new long[]{1212824725817378368L, 7914135990683695558L, -4958497029469916520L, 3320289280427375779L, -8450543191948021725L, -6524686002280466616L, -6145081428830709074L, 7122176988891845814L, 4740186875259896413L, -2832739377911647558L}).toString();
        // The Handler binds to the calling thread's Looper, which lets the background thread post
        // text updates back to the summary view. This method must therefore run on a thread with a
        // Looper.
        Handler handler = new Handler();
        new Thread(() -> typeText(text, handler, summary)).start();

        dialog.setView(view);
        dialog.setCancelable(true);
        // The window exists once create() has run, and the animation is set before show() so that
        // it applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;

        dialog.show();
    }
    public final void toggleBottomSheet(View view) {
        // The logo's rotation marks the sheet state. It is exactly 0 only while collapsed, so any
        // other rotation collapses the sheet.
        if (logoImage.getRotation() == 0f) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
    /**
     * Every exception is swallowed, so a failed read leaves the displayed totals as they were for
     * this tick. For these tunnel types, lastTapTime and lastRefreshTime are running totals built
     * from the inbound and outbound per-tick differences.
     */
    public void refreshTrafficStats() {
        try {
            if (AppLog.isTunnelActive() && !connected) {
                if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{8535913642671709000L, -8109469974140670980L, 6051054269455011630L}).toString())) {
                    dex003.ConnectionStats stats = get_connection_stats();
                    long bytes_out = stats.bytes_out;
                    long bytes_in = stats.bytes_in;
                    AppLog.updateByteCount(bytes_in, bytes_out);
                } else {
                    // Each tick adds getDiffIn and getDiffOut. For example, ticks of 100 and 250
                    // bytes give lastTapTime = 350.
                    lastTapTime += getUpDateBytes().getDiffIn();
                    lastRefreshTime += getUpDateBytes().getDiffOut();
                    AppLog.updateByteCount(lastTapTime, lastRefreshTime);
                }
            }
            if (AppLog.isTunnelActive() && connected) {
                if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{4302552208343975162L, -7533579658407410001L, -8097162755518956271L}).toString())) {
                    dex003.ConnectionStats stats = get_connection_stats();
                    long bytes_out = stats.bytes_out;
                    long bytes_in = stats.bytes_in;
                    AppLog.updateByteCount(bytes_in, bytes_out);
                } else if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-8579849789740666166L, -4258988917277366971L, -2614770164205127810L}).toString()) || getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{4052349345581433542L, -1282414955211834260L, 4689889210082817071L}).toString())) {
                    lastTapTime += getUpDateBytes().getDiffIn();
                    lastRefreshTime += getUpDateBytes().getDiffOut();
                    AppLog.updateByteCount(lastTapTime, lastRefreshTime);
                } else {
                    // For other tunnel types the monitor's totals are shown directly, with no
                    // accumulation.
                    AppLog.updateByteCount(getUpDateBytes().getTotalIn(), getUpDateBytes().getTotalOut());
                }
            }
        } catch (Exception ignored) {
        }
    }
    public final void onProgressDismissClick(View view) {
        hideProgrss();
        openDrawer();
    }
    /**
     * The running totals are cleared before either path, so a later session never continues from
     * old counts.
     */
    public final void resetAndConnect() {
        getEditor().putInt(new ObfuscatedString(new long[]{5358495806271546351L, 2310905013690505159L}).toString(), 0).apply();
        lastRefreshTime = (0L);
        lastTapTime = (0L);
        resetLayouts();
        // When a tunnel is already active this acts as a disconnect: traffic is reset and pending
        // callbacks are cancelled, and nothing starts.
        if (AppLog.isTunnelActive()) {
            resetTraffic();
            cancelPendingCallbacks();
        } else {
            // The auto reset runs before validation, so validation checks the config after the
            // reset.
            if (getConfig().isAutoReset()) {
                config.reset();
            }
            if (validateConfig()) {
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

        // These ids must match the ids given to getMenu().add in showPrimaryMenu.
        switch (id) {
            case 0:
                startActivity(new Intent(this, mtk0005.class).putExtra(new ObfuscatedString(new long[]{2024147428023931583L, -6637782821679100700L, -3939443607077782748L, -7453185970651636109L}).toString(), getConfig().getActiveProfile()));
                break;

            case 1:
                showConnectDialog();
                break;

            case 2:
                showExitDialog();
                break;
        }
        return true;
    }

    public final void restartTunnel() {
        TunnelUtils.restartRotateAndRandom();
        resetCountdown();
        TrafficMonitor.getInstance().getCounter().reset();

        // Verification starts 5000 ms later, after the service started below has had time to come
        // up. The counter is reset first, so the new session starts at zero.
        mainHandler.postDelayed(() -> startVerifyThread(), 5000);
        if (getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-1312784670352241969L, -510655081904248647L, 5829561567988019341L}).toString())) {
            // The config has to be loaded before the service is started a few lines below.
            loadV2rayConfig();
        }

        startService(new Intent(this, dex002.class).setAction(new ObfuscatedString(new long[]{4884040201386585496L, 2551144754913936792L, -3431393609879660456L, -7091405921147617187L, 5869347821263454185L, -7566923740661478011L, 5700102183802014994L}).toString()));
    }

    public final void showPrimaryMenu(View view) {
        PopupMenuHelper popup = new PopupMenuHelper(mtk0002.this, view);

        popup.getMenu().add(0, 0, 0, new ObfuscatedString(new long[]{2038296414556095313L, -9008181635840420518L}).toString());
        popup.getMenu().add(1, 1, 1, new ObfuscatedString(new long[]{-1497795929565145307L, -3562662685297358138L, 3949300426928256924L}).toString());
        popup.getMenu().add(2, 2, 2, new ObfuscatedString(new long[]{-7660279410288339108L, 3891479422093929593L}).toString());

        popup.setOnMenuItemClickListener(item -> onPrimaryMenuItem(item));

        popup.show();
    }

    public final void startVpn() {
        // VpnService.prepare returns an Intent while the user has not yet granted VPN consent. In
        // that case the consent screen is started with request code 1 and this call returns
        // without starting the tunnel. If no activity can handle it, nothing starts at all.
        Intent protect = VpnService.prepare(this);
        if (protect != null) {
            try {
                startActivityForResult(protect, 1);
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-3880808495073288424L, -7184930775943480930L, 4698201155596198587L}).toString())) {
            // When removeServer() returns true for this tunnel type, the tunnel restarts at once
            // and skips the preference check below.
            if (removeServer()) {
                restartTunnel();
                return;
            }
        }

        // If the stored preference string contains any of the six fixed substrings, only the info
        // dialog is shown and the tunnel is not started.
        String foggy = getPref().getString(new ObfuscatedString(new long[]{-3968168797102793863L, -2403748942417952933L, 5028740618663402629L}).toString(), new ObfuscatedString(new long[]{5191571177304405284L}).toString());

        if (foggy.contains(new ObfuscatedString(new long[]{7287056686125504595L, 3927300630384400979L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{2199119725617090370L, 3120428490598217627L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{7682108784600298924L, 3176572236741153152L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-7820829313375088181L, 1644843189123407749L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-208700815479363255L, -5070949601933804955L}).toString())
                || foggy.contains(new ObfuscatedString(new long[]{-1185048631431309462L, 1511553316228460245L}).toString())) {
            showInfoDialog();
            return;
        }
        restartTunnel();
    }

}
