package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;

import elvelor.core.dexbuild.org.ConnectionState;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.thread.checkUpdate;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.StyleIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

/**
 * This activity ties the navigation drawer, color picker, log callbacks and tunnel status updates
 * to the main screen.
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback, TunnelCallback, AppLog.ActionCallback, View.OnClickListener {
    public static boolean connected;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public TextView connectionStateText, uploadBytesText, downloadBytesText;
    public EditText portInput;
    public CheckBox checkBox;
    public int selectedMode = 0, mode = 0;
    public boolean isInit = false;
    public Handler handler;
    public AlertDialog confirmDialog;
    public float bytesUp = 0, BytesDown = 0;
    public boolean connecting = false;
    public boolean onService = false;
    public final Handler uiHandler = new Handler();

    public final void openServerEditor(View v) {
        Intent intent = new Intent(this, ServerEditorActivity.class);
        // The stored string is passed as an extra, with a fixed default when the preference is
        // absent.
        intent.putExtra(new ObfuscatedString(new long[]{-3150656247724484395L, -7347303434185851782L, 4232605485963851518L, -1440847160961625636L}).toString(), getPref().getString(new ObfuscatedString(new long[]{3665902083666387593L, 1571616666172699972L, 3549472123883026046L, 1737023943921843304L}).toString(), new ObfuscatedString(new long[]{-9086978169667587531L}).toString()));
        startActivity(intent);
        // confirmDialog must be non-null here, or the call throws after the editor has already
        // started.
        confirmDialog.dismiss();
    }

    public final void resetCounters() {
        // In the two listed tunnel modes, at most one counter is reset, depending on the service
        // type. In every other mode, two counters are reset.
        if (!getConfig().getTunnelMode().equals(new ObfuscatedString(new long[]{-4041155102055996427L, 7059014104599516354L, -793505125082532021L}).toString()) && !getConfig().getTunnelMode().equals(new ObfuscatedString(new long[]{-5308095689784358732L, 6191764126565750076L, 8116560328745197315L}).toString())) {
            getEditor().putInt(new ObfuscatedString(new long[]{-7662014669757779081L, -8217592120470353748L, -3365324207972816309L, 8515379323450607011L}).toString(), 0).apply();
            getEditor().putInt(new ObfuscatedString(new long[]{-2738143401996760657L, 486239149322614985L, 7254997703463622226L, 3618236201075514095L}).toString(), 0).apply();
        } else {
            int serviceType = getConfig().getServiceType();
            // Service types outside 1, 2, 4, 5 and 8 leave the counter untouched.
            if (serviceType == 8 || serviceType == 1 || serviceType == 2 || serviceType == 4 || serviceType == 5) {
                getEditor().putInt(new ObfuscatedString(new long[]{-3171447249008733999L, -218833905653021293L, -1181842526519230437L, -6517059591997692045L}).toString(), 0).apply();
            }
        }
    }

    /**
     * This index is shared by typeText and showTypedText, so two typing runs at once would
     * overwrite each other's position.
     */
    public int cn = 0;

    public final void showTypedText(TextView tw, String text) {
        try {
            // For text "hello" and cn = 1, this shows "he". Once the loop has ended, cn equals
            // text.length(), so substring(0, length + 1) throws and the catch leaves the view
            // unchanged.
            String c = text.substring(0, cn + 1);
            tw.setText(c);
        } catch (Exception e) {
        }
    }

    public final void showInfoDialog() {
        // Any dialog already held in the field is closed first, so only one dialog shows at a
        // time.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        final View confirmView = LayoutInflater.from(this).inflate(LayoutIds.dialog_info, null);
        // The click lambdas below capture this local dialog, not the confirmDialog field that was
        // checked and dismissed above; the field is never pointed at this dialog.
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        TextView title = confirmView.findViewById(ViewIds.dialog_title);
        TextView msg = confirmView.findViewById(ViewIds.dialog_message);
        RelativeLayout nox = confirmView.findViewById(ViewIds.dialog_action);
        TextView button_connect = confirmView.findViewById(ViewIds.dialog_dismiss_text);
        TextView nox_text = confirmView.findViewById(ViewIds.dialog_action_text);
        msg.setTextColor(getConfig().getTextColor());
        button_connect.setTextColor(getConfig().getAccentColor());
        confirmView.findViewById(ViewIds.dialog_divider).setBackgroundColor(getConfig().getAccentColor());
        nox.setBackgroundTintList(ColorStateList.valueOf(getConfig().getAccentColor()));
        title.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);
        nox_text.setTextColor(getConfig().isLightTheme() ? Color.BLACK : Color.WHITE);

        title.setText(new ObfuscatedString(new long[]{-1295975045154820470L, -5047814738931714119L, 4559938035134153504L}).toString());
        msg.setText(new ObfuscatedString(new long[]{6188757951322991358L, 494939237215632858L, -4307147208298472348L, -8942734471968160480L, 3998981397683725598L, -7719872820244233175L, -8026570907828783311L, 6225520066441391863L, 7524190569558835636L, 5006189825040927718L, -7711103414433931472L, 875483225947756382L, 7600364160378550816L, 7317595874931205357L, -3024220509334225169L, 8885025218766687858L}).toString());
        nox_text.setText(new ObfuscatedString(new long[]{4972191821986558604L, 3339655779263824835L, -918785256407297447L}).toString());
        button_connect.setText(new ObfuscatedString(new long[]{5319047578630836203L, -8982424103922248396L}).toString());


        nox.setOnClickListener((ev) -> startConnectionCheck(msg, nox_text, confirmDialog, ev));
        confirmView.findViewById(ViewIds.dialog_dismiss).setOnClickListener((v) -> onDialogDismissed(confirmDialog, v));


        confirmDialog.setView(confirmView);
        confirmDialog.setCancelable(true);
        // getWindow() is set on an AlertDialog created through create(), so the animation is set
        // before show().
        confirmDialog.getWindow().getAttributes().windowAnimations = StyleIds.DialogAnimation;
        confirmDialog.show();
    }

    // Reveals the text one character at a time, 30 ms apart.
    public final void typeText(String text, Handler handler, TextView tw) {
        // Each character costs 30 ms of sleep, so a 20-character text blocks the calling thread
        // for about 600 ms.
        for (cn = 0; cn < text.length(); cn++) {
            // The posted lambda reads the field cn when it runs, not when it is posted. Call this
            // off the handler's thread, because Thread.sleep blocks the caller. If it runs on the
            // same looper, every post runs after the loop ends.
            handler.post(() -> showTypedText(tw, text));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
            }
        }
    }

    public final void checkForUpdates() {
        // With no network this returns silently, and isInit stays unchanged.
        if (!NetworkUtil.isNetworkAvailable(this)) return;
        isInit = true;
        String url = getPref().getString(new ObfuscatedString(new long[]{-5289745604918857853L, 1734786395712254148L, -2979289327070453384L}).toString(), new ObfuscatedString(new long[]{-1776484471200197776L}).toString());
        new checkUpdate(url, new checkUpdate.Listener() {
            @Override
            public void onCompleted(String response) {
                // The connecting state is cleared as soon as any response arrives, before parsing,
                // so a parse failure still leaves it cleared.
                setConnecting(MainActivity.this, false);
                // The response is passed through decryptIfPossible before parsing, so both plain
                // and encrypted bodies reach the JSON parser.
                String processedResponse = FileIoUtils.decryptIfPossible(response);
                try {
                    JSONArray mergedServers = new JSONArray();
                    JSONArray mergedNetworks = new JSONArray();
                    JSONObject jsonObject = new JSONObject(processedResponse);
                    // Nothing is merged or stored unless shouldUpdate accepts the fetched version
                    // against the stored one. Otherwise only the connecting flag is cleared.
                    if (getConfig().shouldUpdate(jsonObject.getString(new ObfuscatedString(new long[]{-6318312267161052305L, 663049250750635486L}).toString()), getPref().getString(new ObfuscatedString(new long[]{-2767954146629430636L, 4482176432545612738L, 8773494648163665799L, -2030764336757292649L}).toString(), new ObfuscatedString(new long[]{5102386087385910271L, -6464534194139193808L}).toString()))) {
                        // Locally added or edited servers go first, followed by the fetched ones.
                        // Nothing removes duplicates, so the same entry can appear twice.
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

                        // Networks are merged in the same order as servers, with local entries
                        // before fetched ones.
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
                        // Both lists must be saved before the drag positions are reloaded below,
                        // so the positions are read against the new lists.
                        getServerData().save(new ObfuscatedString(new long[]{-966916772288486031L, 6565491599354676453L}).toString(), mergedServers.toString());
                        getNetworkData().save(new ObfuscatedString(new long[]{-9008017699962444244L, -4086434215516413267L}).toString(), mergedNetworks.toString());
                        loadServerArrayDragaPosition();
                        loadNetworkArrayDragaPosition();
                        // This rewrites the stored int with its current value, and stores 0 when
                        // it is absent.
                        getEditor().putInt(new ObfuscatedString(new long[]{1331406344167384724L, -4978418146000224604L, 1880620688374259408L, -6327730823730217120L}).toString(), getPref().getInt(new ObfuscatedString(new long[]{7974011289811418179L, -5779160065991638781L, -5985637061354505409L, 5193932419000803097L}).toString(), 0)).apply();
                        getEditor().putInt(new ObfuscatedString(new long[]{-6145680844006880619L, -4540169363151373064L, 1193688246687852299L, 3514478102377631784L}).toString(), getPref().getInt(new ObfuscatedString(new long[]{4131293480289037556L, -1232196731830585141L, 4559236799370837008L, -2040367137262989408L}).toString(), 0)).apply();
                        // These getString calls throw if the key is absent, which aborts the
                        // update partway. The optional fields below fall back to a default
                        // instead.
                        getEditor().putString(new ObfuscatedString(new long[]{-3229402362185667873L, -172350647661276243L, 4843920268137734545L, 1416142197136657066L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{3817212157424327053L, 3699975533844816741L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-8972956322941628876L, -3935466697848631172L, -2081103681992871956L, -7862287162963127314L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{4127316687429637098L, -6334375182430358108L, 3194310413267509236L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-2182661824973219520L, 7184798395197130685L, 7377340540874389617L, -5998077070840952169L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{-6408800435578020069L, -6463065012504228365L, 2638478945904811642L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-6600526902565434069L, 1819880936105024955L, 5502026180527081535L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{8528075452134049330L, 4547621579118731272L, -2737071090189214565L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-3412689377149929094L, -166234411961718994L, 583623600364973675L}).toString(), FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-6017651344924623986L, -5038439978794911461L, 2672784349909073493L}).toString()))).apply();
                        // Optional fields go through decryptIfPossible when present and use a
                        // fixed default string when absent.
                        getEditor().putString(new ObfuscatedString(new long[]{1078542068383734721L, 5386381172706739673L, 8747796373490043051L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{5053269669365635273L, 6194183513477784076L, -8834937919988123594L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{7968710868245421701L, 3012413108620926536L, 2077977241981702446L}).toString())) : new ObfuscatedString(new long[]{6403061207309487318L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-8333548814094655713L, 8117673944404598435L, -2878703306905947261L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{-2568258701783768066L, -3040410147688539694L, 3316974579708743267L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-6212176435743785360L, 1206555066368135244L, 4233381372837733884L}).toString())) : new ObfuscatedString(new long[]{1653205516612148533L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-170042868698106739L, 3424476109708491345L, -7048055899162460296L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{6582371613073603440L, 8356468330668437536L, -2075645875269744194L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{-8593205094581336678L, 1623984668324978275L, -4628098410462544780L}).toString())) : new ObfuscatedString(new long[]{5462581749113566395L}).toString())).apply();
                        getEditor().putString(new ObfuscatedString(new long[]{-7760608888426852258L, 7772417995463806923L, 2629303948340449194L, 2405500270048587377L}).toString(), (jsonObject.has(new ObfuscatedString(new long[]{4847921065951532303L, 1674084096851468574L, 5116170031963168852L}).toString()) ? FileIoUtils.decryptIfPossible(jsonObject.getString(new ObfuscatedString(new long[]{1217036522121890306L, -5366800066109717245L, 7103442223834261352L}).toString())) : new ObfuscatedString(new long[]{2230054124044775046L}).toString())).apply();
                        if (jsonObject.has(new ObfuscatedString(new long[]{8441542117383862138L, -624694105921845754L, -6129579828949222833L}).toString())) {
                            showServerMessages(MainActivity.this, jsonObject.getJSONArray(new ObfuscatedString(new long[]{415011977188340034L, 3914108716064610488L, 1994370792522672950L}).toString()).toString());
                        }

                        // Both flags are cleared before the configs are reloaded below.
                        getEditor().putBoolean(new ObfuscatedString(new long[]{-8767442873382172462L, 1247496591620431777L}).toString(), false).apply();
                        getEditor().putBoolean(new ObfuscatedString(new long[]{5554715121381437577L, 4877464601194271307L, 8363639041049515772L}).toString(), false).apply();
                        restLoadConfigs(MainActivity.this);
                        reLoad_Configs();
                        restLoadConfigsServer(MainActivity.this);
                        restLoadConfigNetwork(MainActivity.this);
                        getUploadText(MainActivity.this).setText(String.format(new ObfuscatedString(new long[]{-1757332482709477992L, 1824911417718334054L, -3917891988863787788L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{6658887212759356419L, 97477070731777652L}).toString())));
                        // The stored int is used directly as an index into PING_LABELS. A value
                        // outside its range throws and is caught below.
                        getPingText(MainActivity.this).setText(TunnelCallback.PING_LABELS[getPref().getInt(new ObfuscatedString(new long[]{-1092833971138237662L, -6820169776194632434L, 6726761487549663092L, -7237561918054956918L}).toString(), 0)]);
                        showStatusNotice(MainActivity.this, DrawableIds.notice_icon, new ObfuscatedString(new long[]{-8165526227607470644L, 6495608349831195940L, -3507576460670167817L, -7975358753977667511L}).toString(), jsonObject.getString(new ObfuscatedString(new long[]{2322566301516261453L, 3949582421716920774L, -8686112766153263316L}).toString()), 3);
                        hideProgress(MainActivity.this);
                        submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-315258148215519630L, 676678122874470911L, -7275230282574065842L}).toString(), new ObfuscatedString(new long[]{2092420238538546914L, 4352422020432611398L}).toString()));
                    }
                } catch (Exception ex) {
                    setConnecting(MainActivity.this, false);
                }
            }

            @Override
            public void onError(String error) {
                setConnecting(MainActivity.this, false);
            }
        }).start();
    }

    public final void onStatusChanged(ConnectionState state, String typeOfConnection) {
        // This static flag is shared by every instance of the activity.
        connected = state.equals(ConnectionState.CONNECTED);
        connectionStateText.setText(new ObfuscatedString(new long[]{5603407042781879126L, -4348831031539631885L}).toString() + typeOfConnection);
        refreshViews();
        if (connected) {
            // Because this int flag moves from 0 to 1, verification is scheduled only once per
            // connection. It is set back to 0 only when the state text equals state_stopped.
            if (getPref().getInt(new ObfuscatedString(new long[]{6133772650750310942L, 9220863485456582620L}).toString(), 0) == 0) {
                getEditor().putInt(new ObfuscatedString(new long[]{926866750378711507L, -549077738784405400L}).toString(), 1).apply();
                // The verify thread starts 5 s after connecting, on the handler field, which must
                // be set before any status arrives.
                handler.postDelayed(()-> startVerifyThread(), 5000L);
            }
        } else if (typeOfConnection.equals(resString(StringIds.state_stopped))) {
            getEditor().putInt(new ObfuscatedString(new long[]{-2700708736351776713L, 6915293652665325045L}).toString(), 0).apply();
            // Configs are reloaded on stop only when this flag is set.
            if (getPref().getBoolean(new ObfuscatedString(new long[]{2762989398848499946L, -6294559879082148395L}).toString(), false)) {
                reLoad_Configs();
            }
        } else if (typeOfConnection.equals(resString(StringIds.state_error))) {
            NetworkUtil.showMessage(resString(StringIds.notice_title), resString(StringIds.state_error));
        }

        // The port input is overwritten only while logging is active and the stored string is
        // non-empty.
        if (AppLog.isActive()) {
            if (!getPref().getString(new ObfuscatedString(new long[]{9118700313757542076L, -4019977670740406741L, -6140560298024915091L, -3397951039723180509L}).toString(), new ObfuscatedString(new long[]{-6703343634077561277L}).toString()).isEmpty()) {
                portInput.setText(new ObfuscatedString(new long[]{-3252912893668648642L, 8014879389308121028L}).toString());
            }
        }
    }

    /**
     * Only posts of updateRunnable on uiHandler are removed. Anything posted on the handler field,
     * such as the delayed verify, is not affected.
     */
    public final void cancelPendingCallbacks() {
        uiHandler.removeCallbacks(updateRunnable);
    }
}
