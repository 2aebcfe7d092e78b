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
import elvelor.core.dexbuild.org.MessageUtil;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.service.dex002;

import org.json.JSONArray;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

@SuppressLint("NewApi")
public class mtk0002 extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback , TunnelCallback, AppLog.ActionCallback ,View.OnClickListener{

    public Handler mainHandler;

    /**
     * Static, so the value is shared across all instances of this activity.
     */
    public static boolean connected;

    public PrefsHelper dialogHelper;

    public CheckBox checkBox;

    public int selectedMode = 0;

    public int connectionMode = 0;

    public static long lastRefreshTime;
    public AlertDialog dialog;

    public LinearLayout connectLayout;

    public TextView connectText, downloadTotalText, hostView;

    public boolean initialized = false;

    public boolean animating = false;



    /**
     * Imports a config from the clipboard, decrypting it when possible, but only if its type
     * matches the current one. Existing added or edited servers and networks are kept and the
     * imported ones are appended. An exception partway through leaves every apply() made before it
     * in place; nothing is rolled back.
     */
    public final void importConfigFromJson(AlertDialog alertDialog, View view) {
        String clipboardData = FileIoUtils.readClipboardText(this);
        // An empty clipboard only shows a message; nothing is parsed or stored and the dialog
        // stays open.
        if(clipboardData.isEmpty()){
            MessageUtil.show(new ObfuscatedString(new long[]{-5059420671211935424L,334487078172830454L}).toString(),new ObfuscatedString(new long[]{-7869590082926858727L,7848566522533687446L,-3504833886063322654L,-6730537426012268493L,-9146336754802715512L}).toString());
            return;
        }
        String clipboard = FileIoUtils.decryptIfPossible(clipboardData);

        try {


            JSONArray ss = new JSONArray();
            JSONArray networkData = new JSONArray();

            JSONObject in = new JSONObject(clipboard);

            String configType_clipboard = in.getString(new ObfuscatedString(new long[]{4890276591449978718L,-8378707382768113655L}).toString());
            String current = getPref().getString(new ObfuscatedString(new long[]{5719794949985434243L,-4359208860324558097L,-1325889655008478526L,3961031020350599897L}).toString(), new ObfuscatedString(new long[]{-8373739397538394456L,-7516520574280239063L}).toString());
            boolean configType_main = getConfig().matchesConfigType(configType_clipboard, current);

            if (configType_main) {

                // Existing entries go first and imported ones after. Nothing is deduplicated, so
                // importing the same config twice lists its entries twice.
                if(addOrEditedServers().length() != 0) {
                    for(int i = 0; i < addOrEditedServers().length(); i++) {
                        ss.put(addOrEditedServers().getJSONObject(i));
                    }
                }

                // getJSONArray throws when the key is absent. Because this happens before the
                // putData calls, a config without these arrays changes no stored data.
                if(in.getJSONArray(new ObfuscatedString(new long[]{1238515623465181635L,8849277038334099481L}).toString()).length() != 0) {
                    for(int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{2305551985736198889L,-3298776296294793787L}).toString()).length(); i++) {
                        ss.put(in.getJSONArray(new ObfuscatedString(new long[]{2641658471806891833L,612384085049004574L}).toString()).getJSONObject(i));
                    }
                }

                if(addOrEditedNetwork().length() != 0) {
                    for(int i = 0; i < addOrEditedNetwork().length(); i++) {
                        networkData.put(addOrEditedNetwork().getJSONObject(i));
                    }
                }
                if(in.getJSONArray(new ObfuscatedString(new long[]{4898482607547912360L,8594032638935200664L,-498354088655144906L}).toString()).length() != 0) {
                    for(int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{9212635207533234156L,5079981622089077366L,2362995030468870175L}).toString()).length(); i++) {
                        networkData.put(in.getJSONArray(new ObfuscatedString(new long[]{-6323615527070745118L,9057564601104906072L,-311374463023637274L}).toString()).getJSONObject(i));
                    }
                }

                // Both merged arrays are written only after both have been built.
                getServerData().putData(new ObfuscatedString(new long[]{448373135405025311L,-5719711389319704416L}).toString(), ss.toString());
                getNetworkData().putData(new ObfuscatedString(new long[]{-2254878734837594507L,-2846278568619915263L}).toString(), networkData.toString());

                /*
                 * configs draggable
                 */

                loadServerArrayDragaPosition();
                // Runs after both putData calls so the drag order is read from the merged lists.
                loadNetworkArrayDragaPosition();


                // Copies an int pref from one key to another, defaulting to 0 when the source is
                // unset.
                getEditor().putInt(new ObfuscatedString(new long[]{-4562932307254355681L,-6220789609629084635L,-6811556412195048762L,5613333091338448871L}).toString(), getPref().getInt
                        (new ObfuscatedString(new long[]{-2930116946363650038L,1223757194635206459L,-6846193252366885794L,-1288783811708078537L}).toString(), 0)).apply();
                getEditor().putInt(new ObfuscatedString(new long[]{8312200022182019230L,-4899991202940773614L,-7512507981953698996L,-6895005791073173787L}).toString(), getPref().getInt
                        (new ObfuscatedString(new long[]{4320202532588903525L,42915072395367070L,-7007516806351559587L,-7425227290440666612L}).toString(), 0)).apply();
                // Required key: getString throws when it is missing, after the writes above have
                // already been applied.
                getEditor().putString(new ObfuscatedString(new long[]{-5292776571502051226L,-827564421381114570L,-4533777628066392824L,-6540300612390717022L}).toString(), in.getString(new ObfuscatedString(new long[]{5164419281746789744L,9138521930173196942L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-3763997427644955483L,9217468409319302359L,801260223922387708L,-8770896831598220967L}).toString(),
                        in.getString(new ObfuscatedString(new long[]{4787865388404468975L,-2343903207325918067L,3501019704863455027L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-2263835052876985203L,-6914273289605604107L,5604641677873161925L,8059389693638090800L}).toString(), in.getString(new ObfuscatedString(new long[]{2984020057269035104L,6572121729234139181L,-5258816333140642648L}).toString())).apply();
                getEditor().putString(new ObfuscatedString(new long[]{-3681068925674456981L,8473521830778795331L,-6589632840020346580L}).toString(), in.getString(new ObfuscatedString(new long[]{-6497951592173588093L,-6172372451488900385L,6534140609707385947L}).toString())).apply();


                getEditor().putString(new ObfuscatedString(new long[]{526387237590221659L,-4025954051172921759L,-1472127317244888846L}).toString(), FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{470419540080909989L,-2037609371808324834L,-2427635092857329080L}).toString()))).apply();
                // Optional keys fall back to a fixed value, so a value left from an earlier import
                // is overwritten rather than kept.
                getEditor().putString(new ObfuscatedString(new long[]{4349568242075948499L,-8196508282622863326L,1533667867040764257L}).toString(), in.has(new ObfuscatedString(new long[]{-2267266696714228652L,6750124132615064199L,-5940930778181747122L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-1029767273728421234L,4454066089899068893L,5258587728667682120L}).toString())) : new ObfuscatedString(new long[]{-8789711520806987589L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{7336697671150372920L,4175546478020550511L,-4493821303175369176L}).toString(), in.has(new ObfuscatedString(new long[]{2888770531819596882L,4595980792065661073L,8046846438104062781L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-8022865064927604224L,-5423713478192947052L,-642389546787088989L}).toString())) : new ObfuscatedString(new long[]{-6228716667369014704L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{2445621313007784461L,830445607786204330L,-6400825001426703924L}).toString(), in.has(new ObfuscatedString(new long[]{-6770756539981726792L,-8008771103041351107L,8182961459765059874L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{-3989591368538041749L,8688120448647533411L,3863205057692476218L}).toString())) : new ObfuscatedString(new long[]{5290019534840915209L}).toString()).apply();
                getEditor().putString(new ObfuscatedString(new long[]{3591111827753315142L,3563320700398312110L,2919676439646336232L,1624727570161427917L}).toString(), in.has(new ObfuscatedString(new long[]{-6592677098507125122L,1506995743917350893L,-792683546697719550L}).toString()) ? FileIoUtils.decryptIfPossible(in.getString(new ObfuscatedString(new long[]{4819953931294861342L,7353645330143154106L,8438020230694989364L}).toString())) : new ObfuscatedString(new long[]{-859795751394420548L}).toString()).apply();

                // Optional array; importConfig runs only when the key is present.
                if(in.has(new ObfuscatedString(new long[]{-5643569915439051557L,-2835946258225826354L,102806712370674180L}).toString())) {
                    importConfig(in.getJSONArray(new ObfuscatedString(new long[]{1492538861772846032L,-7251627333159263729L,-6290613679899906653L}).toString()).toString());
                }


                getEditor().putBoolean(new ObfuscatedString(new long[]{-715301501508857299L,228805564007496130L}).toString(), false).apply();

                getEditor().putBoolean(new ObfuscatedString(new long[]{-8757810975382503492L,-2441919053215907483L,4847357180118409834L}).toString(), false).apply();


                showDialog(new ObfuscatedString(new long[]{6716294924286289125L,3418456026382880297L,-4980572964520412082L}).toString(), in.getString(new ObfuscatedString(new long[]{7571841362562692366L,7561112385342179143L,9016106206379539115L}).toString()));

                reLoad_Configs();
                updateServerInfo();
                updateNetworkInfo();
                hostView.setText(String.format(new ObfuscatedString(new long[]{431077241423923359L,-4716616354440739362L,3702357839747043509L}).toString(), getPref().getString
                        (new ObfuscatedString(new long[]{8385094438761468868L,-35524707398557902L,-75225112869567144L,2825785026060096743L}).toString(), new ObfuscatedString(new long[]{-6807698885204816990L,-4563199616072281553L}).toString())));

                // The stored int indexes STATE_LABELS directly and must lie in
                // 0..STATE_LABELS.length - 1. An out-of-range value throws into the catch below
                // after all prefs are written, and the import dialog stays open.
                connectText.setText(TunnelCallback.STATE_LABELS[getPref().getInt(new ObfuscatedString(new long[]{-7505219617373588021L,-5350763175273868836L,-1000720884347240215L,-6171228862060129930L}).toString(), 0)]);
                submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-1611565342463143392L,-5450732554648001558L,-6812690177072735202L}).toString(), new ObfuscatedString(new long[]{4533972432835732698L,-8003734032738161805L}).toString()));

                // The traffic reset happens only while the VPN is running.
                if (dex002.isVPNRunning()) resetTraffic();

                // The dialog is dismissed only on the two non-exception paths; after an error it
                // stays open for another try.
                alertDialog.dismiss();
            } else {
                // The type does not match, so nothing is stored; the dialog shows the current
                // value instead.
                showDialog(new ObfuscatedString(new long[]{5836860925490802671L,7718748313011836258L,-1780405618679549090L,-8789742514498132619L,-6028701180936149117L}).toString(), getPref().getString(new ObfuscatedString(new long[]{-3105401497298800999L,-5726035201376606416L,-2391541770994349059L,-4567502372012164282L}).toString(), new ObfuscatedString(new long[]{7142594230959832689L}).toString()));
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            // e.getMessage() may be null.
            MessageUtil.show(new ObfuscatedString(new long[]{107417869667373406L,-8974576292762291670L,4706309956411384220L}).toString(), e.getMessage());
        }
    }

    /**
     * The runnable reads selectedMode when it runs, not when it was posted, so it can show a
     * longer prefix than intended. After the loop ends, selectedMode equals the length, and a late
     * runnable asks for length + 1 characters. That throws, the exception is swallowed, and the
     * text already shown stays.
     */
    public final void showTypingPrefix(TextView textView, String str) {
        try {
            textView.setText(str.substring(0, selectedMode + 1));
        } catch (Exception e) {
        }
    }

    // Reveals the text one character at a time, every 30 ms
    public final void startTypingAnimation(final String str, TextView textView) {
        int i = 0;
        while (true) {
            // The position lives in the shared field selectedMode, so two animations running at
            // once overwrite each other's progress.
            selectedMode = i;
            if (selectedMode < str.length()) {
                mainHandler.post(() -> {
                    showTypingPrefix(textView, str);
                });
                try {
                    Thread.sleep(30L);
                } catch (InterruptedException ignored) {

                }
                // The loop resumes from the field rather than the local counter, so a change to
                // selectedMode from elsewhere moves this loop too.
                i = selectedMode + 1;
            } else {
                return;
            }
        }

    }

    /**
     * Resets traffic if the VPN is running, removes the task from recents, then ends the process.
     */
    public final void exitApp(View v) {

        if (dex002.isVPNRunning()) resetTraffic();

        finishAndRemoveTask();
        System.exit(0);
        dialog.dismiss();
    }

    /**
     * Starts the activity from this intent in a new task, leaving this activity in place, then
     * closes the dialog.
     */
    public final void openLauncherHome(View view) {

        Intent startMain = new Intent(new ObfuscatedString(new long[]{-5496226965653973335L,-1394030885766749963L,6577911286013889767L,-5324625655873463351L,6625608301854866073L}).toString());
        startMain.addCategory(new ObfuscatedString(new long[]{8956667843206248847L,-8624109194515378292L,-7179237897945477330L,-4315822985778194728L,-6808499031444313246L}).toString());
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);

        dialog.dismiss();
    }

    /**
     * checkForUpdates runs only while initialized is false, and this method never sets it.
     * Registration happens only when the static connected flag is set. Failures are logged, not
     * rethrown.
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

    /**
     * Callable from any thread; the work always runs on the UI thread.
     */
    public final void refreshOnUiThread() {
        runOnUiThread(() -> refreshOnResume());
    }

    /**
     * Same pattern as startTypingAnimation, but it keeps its position in connectionMode and posts
     * to the given handler.
     */
    public final void startSecondTypingAnimation(final String str, final Handler handler, TextView textView) {
        int i = 0;
        while (true) {
            connectionMode = i;
            if (connectionMode < str.length()) {
                handler.post(() -> {
                    showSecondTypingPrefix(textView, str);
                });
                try {
                    Thread.sleep(30L);
                } catch (InterruptedException ignored) {

                }
                i = connectionMode + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Reads connectionMode when run; an out-of-range prefix is swallowed and the previous text
     * stays.
     */
    public final void showSecondTypingPrefix(TextView textView, String str) {
        try {
            textView.setText(str.substring(0, connectionMode + 1));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the checkbox flag and the two trimmed fields before parsing the line count. A
     * non-numeric count such as "12a" throws a NumberFormatException that is not caught here,
     * which leaves those writes in place and the dialog open.
     */
    public final void saveDialogSettings(EditText enterLinesInput, EditText increasePorrngLabel, EditText checkForUpdatesButton, AlertDialog alertDialog, View view) {
        String linesCount = enterLinesInput.getText().toString().trim();

        checkBox.setChecked(true);
        getEditor().putBoolean(new ObfuscatedString(new long[]{1667730831309823119L,-496664461406187862L,-388772713333594895L}).toString(), true).apply();
        getEditor().putString(new ObfuscatedString(new long[]{7778837579434397830L,3921355026573297508L,5930863633512624990L}).toString(), increasePorrngLabel.getText().toString().trim()).apply();
        getEditor().putString(new ObfuscatedString(new long[]{6758781307277742195L,-2323720986727610669L,-2109212612152111016L}).toString(), checkForUpdatesButton.getText().toString().trim()).apply();


        // An empty field falls back to a fixed default rather than failing to parse.
        if (linesCount.isEmpty()) {
            linesCount = new ObfuscatedString(new long[]{5845997301307295611L,7219240869236049957L}).toString();
        }
        getConfig().setLineCount(Integer.parseInt(linesCount));
        alertDialog.dismiss();

    }

    public final void disableCheckBoxAndDismiss(AlertDialog alertDialog, View view) {
        checkBox.setChecked(false);
        getEditor().putBoolean(new ObfuscatedString(new long[]{1550882229615711759L,4084427023056960527L,7486196698104334355L}).toString(), false).apply();
        alertDialog.dismiss();
    }

    /**
     * Only states 1 and 2 trigger work; any other value does nothing.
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

    public final void dismissCurrentDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Runs only while the flag is true (default true). It replaces the stored servers and networks
     * with those from the file instead of merging them. It returns true only after every step has
     * succeeded.
     */
    public final boolean restoreDefaultConfig() {
        if (getPref().getBoolean(new ObfuscatedString(new long[]{-5630168304874971331L,7258465690343419776L,2296287340939164246L,-7872342417953845915L}).toString(), true)) {

            // Defaults are written before the file is read, so they stay even if parsing fails.
            init_default_preferences(dialogHelper, getDEditor());

            try {
                String configContent = FileIoUtils.readFileOrAssetText(this, new ObfuscatedString(new long[]{-2428528937481376955L,5827647832758997452L}).toString());
                JSONObject in = new JSONObject(configContent);
                JSONArray networks_new = new JSONArray();


                if (in.getJSONArray(new ObfuscatedString(new long[]{-6614964429839542290L,8908015347731511262L,-8655254548501943913L}).toString()).length() != 0) {
                    for (int i = 0; i < in.getJSONArray(new ObfuscatedString(new long[]{6993131945943948861L,6900676405923605424L,7995411281771933569L}).toString()).length(); i++) {
                        networks_new.put(in.getJSONArray(new ObfuscatedString(new long[]{8621911380270339996L,4149379006410150047L,5161846429427072757L}).toString()).getJSONObject(i));
                    }
                }


                // An empty network list stores a fixed fallback instead of an empty array.
                if (networks_new.length() == 0) {
                    getNetworkData().setData(new ObfuscatedString(new long[]{6099795830856430604L,-3111059960358627151L}).toString());
                } else if (networks_new.length() != 0) {

                    getNetworkData().setData(networks_new.toString());
                }

                // Servers are stored without an emptiness check; a missing key throws into the
                // catch.
                getServerData().setData(in.getJSONArray(new ObfuscatedString(new long[]{-9173775132228026955L,4305618898066375047L}).toString()).toString());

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

                if (in.has(new ObfuscatedString(new long[]{573389931944788086L,7961637214382763210L,-2873244537317173044L}).toString())) {
                    importConfig(in.getJSONArray(new ObfuscatedString(new long[]{3699531906690007111L,8734050749251744468L,-1527413642976120111L}).toString()).toString());
                }


                getEditor().putBoolean(new ObfuscatedString(new long[]{-4486701809853940027L,7089503191885848568L}).toString(), false).apply();

                getEditor().putBoolean(new ObfuscatedString(new long[]{-4032455698393154664L,1126771968385354867L,-1405342229804131859L}).toString(), false).apply();

                reLoad_Configs();

                // Written last, so any earlier exception leaves this flag unchanged.
                getEditor().putBoolean(new ObfuscatedString(new long[]{-6087149596229855386L,4685662789577729787L,6490992276977343683L,1410054519472937956L}).toString(), false).apply();

                return true;
            } catch (Exception e) {
                // Writes made before the failure persist; the caller only gets false.
                MessageUtil.show(new ObfuscatedString(new long[]{6934325637110040474L,-8395972270464370246L,8331048273567676591L,2218840319291166452L}).toString(), e.getMessage());
                return false;
            }
        } else {
            // The flag is off, so nothing is touched.
            return false;
        }
    }

}
