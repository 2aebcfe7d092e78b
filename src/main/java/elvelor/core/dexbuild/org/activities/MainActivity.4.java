package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.StyleIds;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.thread.checkUpdate;
import elvelor.core.dexbuild.org.view.RotateLoading;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

/**
 * Main screen activity: drawer navigation, remote config update and profile import.
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
                   ColorChooserFragment.ColorFragmentCallback,
                   AppLog.ColorCallback,
                   TunnelCallback,
                   AppLog.ActionCallback,
                   View.OnClickListener {

    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static long lastTapTime;

    // ─── Views ────────────────────────────────────────────────────────────────
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public CheckBox checkBox;
    public TextView connectText;
    public TextView connectionStateText;
    public TextView downloadTotalText;
    public TextView dateView;
    public RotateLoading loadingView;
    public TextView detailView;

    // ─── State ────────────────────────────────────────────────────────────────
    public int selectedMode = 0;
    public int connectionMode = 0;
    public boolean initialized = false;
    public float downloadRate = 0.0F;
    public boolean animating = false;

    // ─── Date helpers ─────────────────────────────────────────────────────────

    /**
     * Calculates remaining days until the given year, month, day date string.
     * A trailing suffix is stripped before parsing.
     */
    public final String daysUntil(String raw) {
        // When the marker is present, only the text before the first separator match is kept.
        // String.split takes a regular expression.
        if (raw.contains(new ObfuscatedString(new long[]{-5136802183774127382L, 6541740742039013322L}).toString())) {
            raw = raw.split(new ObfuscatedString(new long[]{4007987035455647272L, 2144861021307543952L}).toString())[0];
        }
        String[] parts = raw.split(new ObfuscatedString(new long[]{-6874294233184090660L, 2539320072661790573L}).toString());
        // Only year, month and day are set below. The calendar keeps the current time of day, so
        // the difference counts whole days from now to that same clock time.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Calendar months are zero-based, hence the minus 1: a month value of 12 becomes index 11
        // (December). Fewer than three parts throws ArrayIndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException. Neither is caught here.
        cal.set(Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]) - 1,
                Integer.parseInt(parts[2]));
        // 1000 × 60 × 60 × 24 = 86,400,000 ms per day. Long division truncates toward zero, so a
        // target 36 hours ahead gives 1, a target 12 hours ahead gives 0, and a past date gives a
        // negative count.
        return String.format(new ObfuscatedString(new long[]{2216526352810728443L, 2235286930091785503L}).toString(),
                (cal.getTimeInMillis() - java.util.Calendar.getInstance().getTimeInMillis())
                        / (1000L * 60 * 60 * 24));
    }

    /** Reformats a date string; returns it unchanged when it cannot be parsed. */
    public final String formatDate(String date) {
        try {
            // Both patterns use the default locale. DateFormat.parse(String) reads from the start
            // and may ignore trailing text, so a partial match still reformats.
            Date parsed = new SimpleDateFormat(new ObfuscatedString(new long[]{-1612209380890856299L,
                    -3191700041143061982L, 6121844466706941910L, 3830553204577737988L}).toString()).parse(date);
            date = new SimpleDateFormat(new ObfuscatedString(new long[]{7568262702733579600L, 6304788166599213113L,
                    1705555783683215008L}).toString()).format(parsed);
        } catch (ParseException e) {
            // keep the original text
        }
        return date;
    }

    // ─── Notice dialog ────────────────────────────────────────────────────────

    public final void showInsecureModePopup() {
        View dialogView = LayoutInflater.from(MainActivity.this)
                .inflate(LayoutIds.noticeDialog, null);
        // Built with create() first. The view is attached only just before show(), after all the
        // listeners are wired.
        final AlertDialog a1 =
                new AlertDialog.Builder(MainActivity.this).create();

        TextView titleView     = (TextView) dialogView.findViewById(ViewIds.dialogTitle);
        TextView contentView   = (TextView) dialogView.findViewById(ViewIds.dialogText);
        TextView buttonText    = (TextView) dialogView.findViewById(ViewIds.dialogButtonText);
        RelativeLayout bg      = (RelativeLayout) dialogView.findViewById(ViewIds.dialogButton);
        View header            = dialogView.findViewById(ViewIds.dialogHeader);

        header.setBackgroundColor(getConfig().getPrimaryColor());
        // setBackgroundTintList on a View needs API 21. The class-level NewApi suppression hides
        // that lint check, so the minimum SDK must cover it.
        bg.setBackgroundTintList(ColorStateList.valueOf(getConfig().getPrimaryColor()));
        // Text color adapts to light/dark surface
        int txtColor = getConfig().isLightTheme() ? android.graphics.Color.BLACK
                : android.graphics.Color.WHITE;
        buttonText.setTextColor(txtColor);
        // The message body uses the accent color, unlike the title and button text, which follow
        // the light or dark theme.
        contentView.setTextColor(getConfig().getAccentColor());
        titleView.setTextColor(txtColor);
        titleView.setText(new ObfuscatedString(new long[]{7601391148117443278L, -5245515914772870585L, 7245255324956654579L})
                .toString());
        buttonText.setText(new ObfuscatedString(new long[]{7205166121202897622L, 2139290313287504610L}).toString());

        // The cancel button is hidden, so the single button is the only way to close this dialog.
        dialogView.findViewById(ViewIds.dialogCancelButton).setVisibility(View.GONE);
        bg.setOnClickListener(v -> dismissConfirmDialog(a1, v));

        String irtm = getPref().getString(new ObfuscatedString(new long[]{-9038763275061568477L, 8401992730605160531L,
                -6736645588233480581L, 4778413961208264057L}).toString(),
                new ObfuscatedString(new long[]{3930228708981991180L}).toString());
        // The typing animation runs on its own thread, so show() is not held back while the text
        // is typed.
        new Thread(() -> startTypingAnimation(irtm, contentView)).start();

        a1.setView(dialogView);
        // Not cancelable: back presses and outside taps do not dismiss it.
        a1.setCancelable(false);
        // The window animation is set before show() so it applies to the entrance.
        a1.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
        a1.show();
    }

    // ─── Update check ─────────────────────────────────────────────────────────

    /**
     * Fetches remote config JSON from the update server and populates all
     * local SharedPreferences, then reloads server lists and profile.
     */
    public final void checkForUpdates2() {
        // The instance is not kept. Only its construction with this activity happens here.
        new NetworkUtil(this);
        // Set before the request starts, so it stays true even if the request fails.
        initialized = true;
        String url = getPref().getString(new ObfuscatedString(new long[]{2824327849961201053L, 5194646928585508001L,
                -6265340038919604448L}).toString(), new ObfuscatedString(new long[]{-7844431398462209953L}).toString());
        showProgrss();

        new checkUpdate(url, new checkUpdate.Listener() {
            @Override
            public void onCompleted(String response) {
                // The connecting state and progress are cleared before the text is parsed. A parse
                // failure in the catch therefore never leaves the spinner showing.
                setConnecting(MainActivity.this, false);
                // JSON parsing uses the output of FileIoUtils.getFilePickerMode, not the raw
                // response text.
                String decryptedResponse = FileIoUtils.getFilePickerMode(response);
                hideProgress(MainActivity.this);
                try {
                    JSONArray newArray     = new JSONArray();
                    JSONArray newArrayClip = new JSONArray();
                    JSONObject jsonObject  = new JSONObject(decryptedResponse);

                    // Apply the remote config only when the check passes
                    boolean allowed = getConfig().isConfigValid(jsonObject.getString(
                            new ObfuscatedString(new long[]{8448007891666949852L, -2061056571300800220L}).toString()),
                            getPref().getString(new ObfuscatedString(new long[]{-4477081196541214440L, 8447440435978789426L,
                                    -3006700911470406899L, -7748200432087768560L}).toString(),
                                    new ObfuscatedString(new long[]{54325779067863541L, -3694029566614570684L}).toString()));

                    // When the check fails, nothing from the response is stored. The lists,
                    // preferences and profile stay as they were.
                    if (allowed) {
                        // ── Merge server lists ──────────────────────────────
                        if (addOrEditedServers().length() != 0) {
                            for (int i = 0; i < addOrEditedServers().length(); i++)
                                newArray.put(addOrEditedServers().getJSONObject(i));
                        }
                        // getJSONArray throws when this key is missing. Both list keys are
                        // required, and the lists are built before anything is saved.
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
                        getServerData().save(new ObfuscatedString(new long[]{-2183009592286403991L, 7166970276608539277L})
                                .toString(), newArray.toString());
                        getNetworkData().save(new ObfuscatedString(new long[]{2666437957298327855L, -2991442772617702860L})
                                .toString(), newArrayClip.toString());
                        // Drag positions are reloaded only after both lists are saved, so they
                        // apply to the merged contents.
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

                        // Every getString here throws JSONException when its key is absent. The
                        // run then stops at the catch, but the lists and preferences applied
                        // before that point stay written.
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
                        // The value is passed through FileIoUtils.getFilePickerMode before
                        // storing, as the whole response was.
                        getEditor().putString(new ObfuscatedString(new long[]{-4121534366200025597L, -7467604167334941718L,
                                2383982728701951990L}).toString(),
                                FileIoUtils.getFilePickerMode(jsonObject.getString(new ObfuscatedString(new long[]{-2469772429979428708L,
                                1964968434096176333L, -4032902197350298757L}).toString()))).apply();

                        // Optional fields fall back to defaults
                        getEditor().putString(new ObfuscatedString(new long[]{-6374451839581085841L, 8506705382732762134L,
                                -3888107491442308983L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{7189994344540990805L, -1459807948367373163L,
                                7639884009723836752L}).toString())
                                        ? FileIoUtils.getFilePickerMode(jsonObject.getString(new ObfuscatedString(new long[]{-354000505643236525L,
                                        1767561078095669251L, -383921904495404203L}).toString()))
                                        : new ObfuscatedString(new long[]{5216474218428382384L}).toString()).apply();

                        getEditor().putString(new ObfuscatedString(new long[]{681425450798162796L, 5742276446889623359L,
                                -4685986586477321426L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{-7730919618017755566L, -1501590419927503372L,
                                7212656913679208909L}).toString())
                                        ? FileIoUtils.getFilePickerMode(jsonObject.getString(new ObfuscatedString(new long[]{-1019216894407456058L,
                                        2150144975038274766L, -1341638925855735414L}).toString()))
                                        : new ObfuscatedString(new long[]{3508842077991631010L}).toString()).apply();

                        getEditor().putString(new ObfuscatedString(new long[]{-845378193005307583L, 9020506711097746644L,
                                -6897951293995617856L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{-8854899656769045248L, 9125163444964690781L,
                                -5935240787111995962L}).toString())
                                        ? FileIoUtils.getFilePickerMode(jsonObject.getString(new ObfuscatedString(new long[]{5081672046794222299L,
                                        -4846772979546425994L, 7597878679031364151L}).toString()))
                                        : new ObfuscatedString(new long[]{5030320663445262463L}).toString()).apply();

                        getEditor().putString(new ObfuscatedString(new long[]{-9033601311277796437L, -1854941783009087507L,
                                -5215687098928536754L, -9062824376838849171L}).toString(),
                                jsonObject.has(new ObfuscatedString(new long[]{8047785302341363200L, -5798674612251419613L,
                                -8394361643783484558L}).toString())
                                        ? FileIoUtils.getFilePickerMode(jsonObject.getString(new ObfuscatedString(new long[]{-165315899810368031L,
                                        -2137739233612533439L, -6988065262464067654L}).toString()))
                                        : new ObfuscatedString(new long[]{3281477209944436797L}).toString()).apply();

                        // Profile import runs only when the response carries this array. Otherwise
                        // the current profiles are left untouched.
                        if (jsonObject.has(new ObfuscatedString(new long[]{-5285596274271639746L, -6353942638582811267L,
                                1825421988488247105L}).toString())) {
                            callImportConfig(MainActivity.this,
                                    jsonObject.getJSONArray(new ObfuscatedString(new long[]{2244290627395502868L,
                                    4234941831065454670L, -3259673262681163971L}).toString()).toString());
                        }

                        // Clear two stored flags
                        getEditor().putBoolean(new ObfuscatedString(new long[]{-7466890795606447463L,
                                -5314838722869849118L}).toString(), false).apply();
                        getEditor().putBoolean(new ObfuscatedString(new long[]{-3618924633153077555L, 6009989570345212048L,
                                6637399425849680079L}).toString(), false).apply();

                        // These reloads run after all the editor writes. apply() updates the
                        // in-memory preferences at once, so reads made here already see the new
                        // values, even before the disk write finishes.
                        updateConfigState(MainActivity.this);
                        reLoad_Configs();
                        refreshServers(MainActivity.this);
                        refreshNetworks(MainActivity.this);

                        getUploadText(MainActivity.this).setText(String.format(
                                new ObfuscatedString(new long[]{-6476298748417836956L,
                                -6135587096519951675L, -7556248106869556378L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{-5836089999139159153L,
                                -3162655411611048029L}).toString())));

                        // The stored int indexes MODE_LABELS directly, so any value outside the
                        // array's range throws. That exception is caught by the catch below and
                        // shown as a message, after the preferences above are already written.
                        getPingText(MainActivity.this).setText(TunnelCallback.MODE_LABELS[
                                getPref().getInt(new ObfuscatedString(new long[]{3742454461805857088L, 3753241427524395767L,
                                -1744729153846551331L, -8866489760731954750L}).toString(), 0)]);
                        showMessageDialog(MainActivity.this,
                                new ObfuscatedString(new long[]{2799576697288358010L, -7023847255186571442L,
                                8218151750177301752L}).toString(),
                                jsonObject.getString(new ObfuscatedString(new long[]{2884241112331404781L,
                                -3764727364798512748L, 6769740808722430280L}).toString()));

                        // The profile reload is requested last, once every preference and list has
                        // been written.
                        submitReloadProfileIntent(getPref().getString(
                                new ObfuscatedString(new long[]{873273937560169197L, 7368021842178864246L,
                                876714788330651552L}).toString(),
                                new ObfuscatedString(new long[]{9206944373631652042L, -7274868502508022802L}).toString()));
                    } else {
                        // Check failed — show a message instead
                        showMessageDialog(MainActivity.this,
                                new ObfuscatedString(new long[]{575873397800945671L, -3973674523179459397L,
                                -624419042217902764L, -257500649927258041L, -8515087236847742422L}).toString(),
                                getPref().getString(new ObfuscatedString(new long[]{4795735783525943130L, 3163243960637407662L,
                                -3779261528491564738L, -1179007051666929654L}).toString(),
                                        new ObfuscatedString(new long[]{-2185597461211417569L}).toString()));
                    }
                } catch (Exception e) {
                    // This catches every Exception, including index and number errors, not only
                    // JSONException. Progress was already hidden in the success path.
                    setConnecting(MainActivity.this, false);
                    NetworkUtil.showMessage(new ObfuscatedString(new long[]{-3173407650627870162L, -780110801343051940L,
                            -7215857870475038066L}).toString(), e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A network failure clears the same UI state as the success path, so the screen
                // never stays in the connecting state.
                setConnecting(MainActivity.this, false);
                hideProgress(MainActivity.this);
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
            // A null argument throws NullPointerException from trim(), outside the caught
            // JSONException.
            JSONArray jsonArray1 = new JSONArray(values.trim());
            // Every element writes the same config fields, so with several elements the last one
            // wins. An empty array changes nothing.
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                // Setters run in order. If a later field fails, the ones already set stay applied.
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
                // An empty port string is replaced by a default before parsing. A non-numeric port
                // throws NumberFormatException, which the JSONException catch below does not
                // handle.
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
                getConfig().setTunnelType(jsonObject.getInt(new ObfuscatedString(new long[]{-3626141927996167586L,
                        548369016346153733L, 2476679496600678577L}).toString()));
                getConfig().setUdpEnabled(jsonObject.getBoolean(new ObfuscatedString(new long[]{-5392744868667943323L,
                        -5620784665120679455L, 6527574104213023101L, -4752997843503856793L}).toString()));
            }
        } catch (JSONException e) {
            NetworkUtil.showMessage(new ObfuscatedString(new long[]{8361711105528161868L, -6428020741284128109L,
                    30836749454408335L, 4923578111542271198L}).toString(), e.getMessage());
        }
    }

    // ─── Drawer helpers ───────────────────────────────────────────────────────

    public void openDrawer() {
        // 8388611 equals Gravity.START: the drawer on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        drawerLayout.openDrawer(8388611);
    }

    // ─── Type describer ───────────────────────────────────────────────────────

    public final String describeType(JSONObject obj) throws JSONException {
        // Types 0, 1 and 2 get their own label, and any other value gets the fallback label. A
        // missing key throws JSONException to the caller.
        if (obj.getInt(new ObfuscatedString(new long[]{-5111143337506623782L, -8196711240453202992L}).toString()) == 0)
            return new ObfuscatedString(new long[]{8525621094725331530L, -222023662523089283L}).toString();
        else if (obj.getInt(new ObfuscatedString(new long[]{-3919545520073165106L, -5419903742061609550L}).toString()) == 1)
            return new ObfuscatedString(new long[]{-3996533829666050268L, -1112899427184099979L}).toString();
        else if (obj.getInt(new ObfuscatedString(new long[]{-3020079177051023070L, 603408886706772646L}).toString()) == 2)
            return new ObfuscatedString(new long[]{-5359529491875107606L, -777840323032787372L}).toString();
        return new ObfuscatedString(new long[]{9059130803509888631L, 8571732239171918169L}).toString();
    }

}
