package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;
import java.io.InputStream;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.RegisterTask;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.StyleIds;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import elvelor.core.dexbuild.org.view.LinearInView;
import elvelor.core.dexbuild.org.view.LinearOutView;
import elvelor.core.dexbuild.org.view.RotateLoading;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

/**
 * Main screen activity. It also serves as the navigation, color-chooser, log, tunnel and click
 * callback. NewApi is suppressed for the whole class, so calls such as View.setBackgroundTintList
 * (API 21) are not flagged here.
 */
@SuppressLint("NewApi")
public class mtk0002 extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        ColorChooserFragment.ColorFragmentCallback,
        AppLog.ColorCallback, TunnelCallback, AppLog.ActionCallback,
        View.OnClickListener {

    /**
     * Static, so this value is shared by every instance of the activity and outlives any one of
     * them. refreshViews colors the status views from this flag, not from the service state.
     */
    public static boolean connected;
    public static long lastRefreshTime;
    public ImageView logoImage;
    public PrefsHelper dialogHelper;
    public LinearInView inView;
    public EditText hostInput;
    public LinearOutView linearOutView;
    public EditText portInput;
    public ImageView flagImage;
    public BottomSheetBehavior bottomSheet2;
    public ImageView menuIcon;
    public LinearLayout serverLayout;
    public DrawerLayout drawedLayout;
    public NavigationView navigationView;
    public CheckBox checkBox;
    public LinearLayout connectLayout;
    public TextView connectText;
    public TextView connectionStateText;
    public RotateLoading loadingView;
    public TextView statusText;
    public TextView ipView;
    public TextView ipText;
    public AlertDialog dialog;
    public CircleProgressBar progressBar;
    public int connectionMode = 0;
    public int selectedMode = 0;
    public float uploadRate = 0.0F;
    public float downloadRate = 0.0F;
    public boolean animating = false;
    public boolean isServiceBound = false;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the activity.
     */
    public final Handler uiHandler = new Handler();
    public int counter = 0;

    public final void updateNetworkInfo() {
        try {
            // This line only holds until the outcome is known. Success ends at VISIBLE and any
            // exception ends at GONE, so this value is overwritten unless the ipView check returns
            // first.
            connectLayout.setVisibility(serverLayout.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            if (ipView.getVisibility() == View.GONE) {
                connectLayout.setVisibility(View.GONE);
                return;
            }

            // The selected index comes from preferences and defaults to 0. An index outside the
            // array makes getJSONObject throw, which lands in the catch and hides the layout.
            JSONObject currentServer = networkArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{3556357222807483252L, 1085593626792885548L, 1809164643079601212L, 2226922782965285508L}).toString(), 0));

            ipText.setText(currentServer.getString(new ObfuscatedString(new long[]{-1943466498196087072L, 1147907849345063463L}).toString()));

            TextView tv_cestname = findViewById(ViewIds.networkName);

            // Uses the default name when the field is absent or holds an empty string.
            if (currentServer.has(new ObfuscatedString(new long[]{-8618381707220508030L, 2595499129206332549L}).toString()) && !currentServer.getString(new ObfuscatedString(new long[]{-8966733747007811419L, 5869052509346352828L}).toString()).isEmpty()) {
                tv_cestname.setText(currentServer.getString(new ObfuscatedString(new long[]{4860481688659861787L, 653642661140959308L}).toString()));
            } else {
                tv_cestname.setText(StringIds.defaultNetworkName);
            }

            TextView ipRole = findViewById(ViewIds.networkDescription);

            ipRole.setText(getStatusDescription(currentServer));

            // Load flag image
            InputStream flagStream = getAssets().open(new ObfuscatedString(new long[]{109054361983228344L, 1861081514120722301L, 9111286577321000523L}).toString() + currentServer.getString(new ObfuscatedString(new long[]{6443115644508769494L, -7276730061811712740L}).toString()) + new ObfuscatedString(new long[]{-691027983170233866L, -4182651551446712852L}).toString());
            ImageView flagImage = findViewById(ViewIds.networkFlag);
            // If the stream cannot be decoded, createFromStream returns null and the ImageView
            // shows no image.
            Drawable drawable = Drawable.createFromStream(flagStream, null);
            flagImage.setImageDrawable(drawable);

            ipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            ipRole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);

            connectLayout.setVisibility(View.VISIBLE);
            // resetCounters runs on both the success and the failure path.
            resetCounters();
            // The stream is closed only when every step above succeeds.
            flagStream.close();
        } catch (Exception e) {
            connectLayout.setVisibility(View.GONE);
            resetCounters();
        }
    }

    public void closeDrawer() {
        if (drawedLayout.A(GravityCompat.START)) {
            drawedLayout.f();
        }
    }

    public final void updateServerInfo() {
        try {
            // Same pattern as updateNetworkInfo: a stored index (default 0), an asset flag, and
            // any exception hiding the layout.
            JSONObject currentNet = serverArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{-3345241526676392543L, 6951676575951343037L, 5528427439192332097L, -7372510385747104917L}).toString(), 0));

            ipView.setText(currentNet.getString(new ObfuscatedString(new long[]{7089294852302574357L, 5297929217288369467L}).toString()));

            TextView tv_desc = findViewById(ViewIds.serverDescription);
            tv_desc.setText(describeType(currentNet));
            InputStream ims = getAssets().open(new ObfuscatedString(new long[]{5060673899674203647L, -1852723807828923586L, -6959251377443143879L}).toString() + currentNet.getString(new ObfuscatedString(new long[]{-6475779626433395578L, 5333458514862505680L}).toString()) + new ObfuscatedString(new long[]{-3553738024637926894L, -7517123844835754091L}).toString());
            ImageView image = findViewById(ViewIds.serverFlag);
            Drawable d = Drawable.createFromStream(ims, null);
            image.setImageDrawable(d);
            ipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            // Only when both flags are true does this replace the text, description and flag with
            // the custom values. The flag becomes a drawable resource instead of the asset.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{-6442466068031075752L, -2699617592199423075L}).toString(), false) && getPref().getBoolean(new ObfuscatedString(new long[]{-7053706337131135339L, -2570281379414853727L, 6398798063810020378L, 8444974011841850335L}).toString(), false)) {
                ipView.setText(new ObfuscatedString(new long[]{-7599200702370731371L, 5861616443495921987L, -5726325950588334596L, 4490750296116206697L}).toString());
                tv_desc.setText(new ObfuscatedString(new long[]{-3252803259361105276L, -4921815443128806662L}).toString());
                image.setImageResource(DrawableIds.customServerFlag);
            }

            serverLayout.setVisibility(View.VISIBLE);

            // Runs last, so when this flag is set its description wins over both describeType and
            // the custom override above.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{-6251163099827921756L, -3142528237430951L, -8811115777781849747L}).toString(), false)) {
                tv_desc.setText(new ObfuscatedString(new long[]{2633876286595134487L, 6890016561842555350L, 3701637468278346928L}).toString());
            }
            resetCounters();
            ims.close();

        } catch (Exception e) {
            // On failure the server row is hidden and network info is rebuilt. updateNetworkInfo
            // then bases its visibility on ipView and its own lookup, not on this row.
            serverLayout.setVisibility(View.GONE);
            updateNetworkInfo();
            resetCounters();
        }
    }

    /**
     * String.matches must match the whole string, not a substring. A null addr throws
     * NullPointerException.
     */
    public final boolean isValidAddress(String addr) {
        String octet = new ObfuscatedString(new long[]{30311570892799644L, 7824325454077491425L, -4945934732626829926L}).toString();
        String ipRegex = new ObfuscatedString(new long[]{4477004587754182239L, 8006970235194360342L}).toString() + octet + new ObfuscatedString(new long[]{-3106038416206076331L, -834231037037198437L}).toString();
        return addr.matches(ipRegex);
    }

    public final void showConnectDialog() {
        // Any dialog still held in the shared field is dismissed before the field is reassigned,
        // so at most one of these is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(LayoutIds.messageDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();

        RelativeLayout md_background = view.findViewById(ViewIds.dialogPositive);
        TextView md_title = view.findViewById(ViewIds.dialogTitle);
        TextView md_content = view.findViewById(ViewIds.dialogContent);
        TextView md_btnOk = view.findViewById(ViewIds.dialogPositiveText);
        TextView md_btnNo = view.findViewById(ViewIds.dialogNegativeText);

        md_content.setTextColor(getConfig().getTextColor());
        md_btnNo.setTextColor(getConfig().getAccentColor());
        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getAccentColor());

        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getAccentColor()));


        md_title.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);

        md_btnOk.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);
        md_title.setText(new ObfuscatedString(new long[]{7061231565510499555L, 61895427162574885L, 3619301100325748094L}).toString());

        md_content.setText(new ObfuscatedString(new long[]{1860294512389412474L, 8652934080850123118L, 9011605522704445798L, 739012187150586905L, -4975060316921934598L, 6071076509664021507L, -7395305727495051661L}).toString());
        md_btnOk.setText(new ObfuscatedString(new long[]{-7035404141904289014L, 3994461717490756044L}).toString());
        md_btnNo.setText(new ObfuscatedString(new long[]{2063553331436848054L, 3012820152898523371L}).toString());

        // The positive area clears app data. The negative button only calls onCancelClick.
        md_background.setOnClickListener(v -> clearAppData(v));
        view.findViewById(ViewIds.dialogNegative).setOnClickListener(v -> onCancelClick(v));

        dialog.setView(view);
        // Not cancelable, so back and outside taps are ignored and only the two buttons close it.
        dialog.setCancelable(false);
        // The animation style is set on the window attributes before show() so the entry animation
        // uses it.
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    public final void submitRegistration() {


        String androidVersion = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{-2419154756740933269L, -7718491134198737879L, 5560981997698430023L}).toString(), new ObfuscatedString(new long[]{-8814404461062258687L}).toString());

        String appVersion = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{6695445960761456860L, -2160249147657780902L, -4087238619766568613L, 3097234813641921515L}).toString(), new ObfuscatedString(new long[]{-4186507684586142751L}).toString());

        String ipAddress = mtk0002.this.getPref().getString(new ObfuscatedString(new long[]{-2155853566258264190L, -7853411842589599622L, -9108189279628974791L, -3147784637840866750L}).toString(), new ObfuscatedString(new long[]{7342390491549149150L}).toString());

        // Registration runs only when both stored values are non-empty. The first value is used as
        // the URL prefix and is not checked.
        if (!appVersion.isEmpty() && !ipAddress.isEmpty()) {
            String deviceModel = Build.MODEL;
            String deviceId = Settings.Secure.getString(mtk0002.this.getContentResolver(), new ObfuscatedString(new long[]{-3405787802621244342L, 2065400207806842679L, 3316946233109636814L}).toString());
            // The request URL is the stored prefix, app value, address, Settings.Secure ID and
            // Build.MODEL, each joined by a fixed separator. The values are appended as they are.
            String url = androidVersion + new ObfuscatedString(new long[]{-2308574531762571459L, -3257446105149020820L, -8905733391677426561L}).toString() + appVersion + new ObfuscatedString(new long[]{-226661812075993681L, 8532551942589315715L, 4923991626359138466L}).toString() + ipAddress + new ObfuscatedString(new long[]{8675728097037359552L, 5413577721828953162L, 4062017428536134198L}).toString() + deviceId + new ObfuscatedString(new long[]{1849978493881827523L, 1807652313535771287L, -4977780969151211261L}).toString() + deviceModel;
            RegisterTask regTask = new RegisterTask(url, new RegisterTask.RegisterCallback() {
                @Override
                public void onStart() {


                }

                @Override
                public void onResponse(String result) {
                    final String responseFinal = result;

                    // One specific response is ignored. Any other response is split by the two
                    // decoders, joined, saved as the session key, persisted and shown.
                    if (!responseFinal.equals(new ObfuscatedString(new long[]{8465327908876350127L, 4999008365027396186L}).toString())) {

                        String ia = new ObfuscatedString(new long[]{927074175470732056L, 948474915347101576L}).toString() + decodePrimary(mtk0002.this, responseFinal) + new ObfuscatedString(new long[]{-2606511828415275675L, 3133441063285296539L}).toString() + mtk0002.decodeSecondary(mtk0002.this, responseFinal);
                        setSessionKey(mtk0002.this, ia);
                        mtk0002.this
                                .getEditor()
                                .putString(new ObfuscatedString(new long[]{2140863452396216294L, -4752786546573629279L, 1657523734981908708L}).toString(), getSessionKey(mtk0002.this)).apply();
                        getDownloadText(mtk0002.this).setText(getSessionKey(mtk0002.this));
                    }
                }

                @Override
                public void onError() {
                    // The error message is saved under the same key the success path uses, so it
                    // replaces the earlier value on screen and in preferences.
                    mtk0002.this
                            .getEditor().putString(new ObfuscatedString(new long[]{3934474728617351703L, 4937272959553573492L, -5566296209327977785L}).toString(), mtk0002.this.resString(StringIds.registerErrorMessage)).apply();
                    getDownloadText(mtk0002.this).setText(mtk0002.this.resString(StringIds.registerErrorMessage));

                    // Traffic counters are reset only while the VPN is running. The same applies
                    // in onFailure.
                    if (dex002.isVPNRunning()) {
                        mtk0002.this.resetTraffic();
                    }
                }

                @Override
                public void onFailure() {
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
            regTask.execute();
        }
    }

    public final void showMessageDialog(String message) {
        View view = LayoutInflater.from(this).inflate(LayoutIds.messageDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A local dialog, not the shared field. This one neither dismisses nor replaces a dialog
        // opened by the other methods.
        AlertDialog dialog = builder.create();
        TextView md_title = view.findViewById(ViewIds.dialogTitle);
        TextView md_content = view.findViewById(ViewIds.dialogContent);
        TextView md_btnOk = view.findViewById(ViewIds.dialogPositiveText);
        RelativeLayout md_background = view.findViewById(ViewIds.dialogPositive);


        md_content.setTextColor(getConfig().getTextColor());

        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getAccentColor());
        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getAccentColor()));
        md_btnOk.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);
        md_title.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);

        md_title.setText(new ObfuscatedString(new long[]{-3449440389550658507L, -5779064251026419245L, 4592631568731195696L}).toString());
        md_content.setText(message);
        md_btnOk.setText(new ObfuscatedString(new long[]{6318904094261276665L, -6246925454429550447L}).toString());
        // The negative button is hidden, leaving a single confirm button that dismisses only this
        // dialog.
        view.findViewById(ViewIds.dialogNegativeText).setVisibility(View.GONE);

        md_background.setOnClickListener((v) -> dismissLogDialog(dialog, v));
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    public final void refreshViews() {
        boolean serviceRunning = AppLog.isServiceRunning();
        // While the service runs, server and connect rows and both inputs are disabled and drawn
        // in the disabled color. The status colors follow the static connected flag instead, so
        // they can differ while connecting.
        serverLayout.setEnabled(!serviceRunning);
        connectLayout.setEnabled(!serviceRunning);
        hostInput.setEnabled(!serviceRunning);
        portInput.setEnabled(!serviceRunning);

        loadingView.setColor(connected ? Color.GREEN : Color.RED);
        progressBar.setColor(connected ? Color.GREEN : Color.RED);
        connectText.setEnabled(!serviceRunning);

        ((ImageView)findViewById(ViewIds.statusIcon)).setColorFilter(connected ? Color.GREEN : Color.RED, PorterDuff.Mode.SRC_IN);

        ipView.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        ipText.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        hostInput.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        portInput.setTextColor(serviceRunning ? getConfig().getDisabledTextColor() : getConfig().getTextColor());
        // Hint colors always use the disabled color, whatever the service state.
        hostInput.setHintTextColor(getConfig().getDisabledTextColor());
        portInput.setHintTextColor(getConfig().getDisabledTextColor());
        ((TextView)findViewById(ViewIds.networkStatus)).setText(NetworkUtil.getStatusText());

        applyThemeColor(getConfig().getAccentColor());
        updateConnectButton(serviceRunning);
    }

    public final void openFilePicker() {
        Intent intent = new Intent(new ObfuscatedString(new long[]{-4356240459256173012L, 2066428224106350017L, 3710894392684498159L, -1650980655832361589L, 1266340090914736546L, 6020993449525825979L}).toString());
        intent.setType(new ObfuscatedString(new long[]{-7847926189618947551L, -5665926396488315335L}).toString());
        // Request code 2 tags this result. onActivityResult must handle the same code.
        startActivityForResult(intent, 2);
    }

    public final void hideProgrss() {
        // menuIcon is null-checked and bottomSheet2 is not, so this must run after bottomSheet2 is
        // assigned.
        if (menuIcon != null) {
            menuIcon.clearAnimation();
        }
        bottomSheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final void startConnection(String url) {
        String v002 = new ObfuscatedString(new long[]{-2647852450958126886L, -6621471523594002701L, 6455972669496886066L, -2544271793030712167L, 6690864884772807324L}).toString();

        // This copies a config value into dialogHelper before the reads below, so those reads see
        // it.
        dialogHelper.putValue(new ObfuscatedString(new long[]{-4743997973089823819L, -873174501372434882L, -4350301151871048632L}).toString(), getConfig().getValue(new ObfuscatedString(new long[]{-5428070933596256608L, 3095658206575301981L, 4105141235386062047L}).toString()));
        String proxy = getConfig().getValue(new ObfuscatedString(new long[]{359207596517937402L, -7723650072952986261L, -1628733076979226215L}).toString());
        String host = getConfig().getValue(new ObfuscatedString(new long[]{-994520490933012699L, -3424034458428321028L, 7775751981791294147L}).toString());
        String port = getConfig().getProfile();
        String user = dialogHelper.getValue(new ObfuscatedString(new long[]{8351288663033656050L, -16579196285416829L, -4929952588537412048L}).toString());
        String pass = dialogHelper.getValue(new ObfuscatedString(new long[]{-8589573854099990641L, 6540216959061736457L, 5768798967512465291L}).toString());
        String serverPort = dialogHelper.getValue(new ObfuscatedString(new long[]{-5592270287712761456L, -6143658301225120826L, -3977415631395897025L}).toString());
        // The argument order must match submitConnectIntent exactly. Positions with null and the
        // literal false/true flags are fixed here and come from no setting.
        submitConnectIntent(port, null, user, dialogHelper.getValue(new ObfuscatedString(new long[]{8015220537397653822L, 2680762836251896271L}).toString()), pass, proxy, host, false, null, null, url, serverPort, null, null, null, true, get_gui_version(v002));
    }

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
        md_btnNo.setTextColor(getConfig().getAccentColor());
        view.findViewById(ViewIds.dialogHeader)
                .setBackgroundColor(getConfig().getAccentColor());

        md_background.setBackgroundTintList(ColorStateList.valueOf(getConfig().getAccentColor()));


        md_title.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);

        md_btnOk.setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);

        md_title.setText(new ObfuscatedString(new long[]{5571341510053569423L, -3079595944284094307L, 5583358216716774488L}).toString());
        md_content.setText(new ObfuscatedString(new long[]{3933962839866232323L, 8407982877630720183L, 1145806693955040855L, 836822157108753128L, 4304501086708950410L, -6028009112734722083L, -6652144200246529527L, 5280233405650786851L, 5101822580457000933L, -9169577209946962095L, -2844977623678991090L, 4854608325922973034L, -2258879162308310240L, -9045973370534669822L, -8868461295319069618L, -756409623244966070L}).toString());


        md_btnOk.setText(new ObfuscatedString(new long[]{7696832819504330958L, -4572826512099765615L, -6437853667680385689L}).toString());
        md_btnNo.setText(new ObfuscatedString(new long[]{126295734639916603L, 8458270290409238245L}).toString());

        // The content and OK text views are passed in so the test can update this dialog in place.
        md_background.setOnClickListener((v) -> startConnectionTest(md_content, md_btnOk, v));
        md_btnNo.setOnClickListener((v) -> onConfirmClick(v));

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

    public final void animateViews() {
        // Rates are pushed only while animating is false. Rates set meanwhile are applied on the
        // next call.
        if (!animating) {
            inView.setRate(uploadRate);
            linearOutView.setRate(downloadRate);
        }
    }

    public final void showInfoDialog2() {
        // The shared field is dismissed here. The dialog shown below is a local one, so afterwards
        // the field still refers to the dismissed dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(LayoutIds.infoDialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();

        view.findViewById(ViewIds.dialogHeader).setBackgroundColor(getConfig().getAccentColor());
        ((TextView)view.findViewById(ViewIds.dialogNegativeText)).setTextColor(getConfig().getAccentColor());
        ((TextView)view.findViewById(ViewIds.dialogTitle)).setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);
        ((TextView)view.findViewById(ViewIds.dialogMessage)).setTextColor(getConfig().isLightAccent() ? Color.BLACK : Color.WHITE);
        view.findViewById(ViewIds.dialogPositive).setBackgroundTintList(ColorStateList.valueOf(getConfig().getAccentColor()));

        view.findViewById(ViewIds.dialogNegative).setOnClickListener((v) -> dismissWarningDialog(dialog, v));
        // Both handlers receive the local dialog so they can close exactly the one shown here.
        view.findViewById(ViewIds.dialogPositive).setOnClickListener((v) -> importConfigFromJson(dialog, v));

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        dialog.show();
    }

}
