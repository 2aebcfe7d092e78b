package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.AppConfig;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import elvelor.core.dexbuild.org.view.LinearInView;
import elvelor.core.dexbuild.org.view.LinearOutView;
import elvelor.core.dexbuild.org.view.RotateLoading;
import elvelor.core.dexbuild.org.AppLog;
import org.json.JSONException;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback,
        TunnelCallback, AppLog.ActionCallback, View.OnClickListener {
    /**
     * Static fields outlive activity recreation within the same process and are shared by all
     * instances.
     */
    public static boolean connected;
    public static long lastRefreshTime;
    public static long lastTapTime;
    public ImageView logoImage;
    public PrefsHelper prefsHelper;
    public LinearInView inView;
    public EditText hostInput;

    public LinearOutView linearOutView;
    public EditText portInput;
    public ImageView auxImageView;
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetBehavior secondBottomSheetBehavior;
    public RecyclerView recyclerView;
    public ImageView connectIcon;
    public ImageView helpIcon;
    public ImageView menuIcon;
    public Animation animation;
    public int selectedIndex;
    public LinearLayout serverLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public CheckBox checkBox;
    public RelativeLayout mainLayout;
    public LinearLayout connectLayout;
    public TextView statusText;
    public TextView connectText;
    public TextView detailView;
    public TextView dateView;
    public TextView txtTotalDownloads;
    public RotateLoading loadingView;
    public Button actionButton;
    public TextView statusText2;
    public TextView detailText;
    public TextView txtTotalUploads;
    public TextView messageText;
    public TextView linkText;
    public TextView connectionText;
    public TextView infoText;
    public TextView summaryText;
    public AppConfig config;
    public Handler handler;
    public androidx.appcompat.app.a dialog;
    public CircleProgressBar progressBar;
    public int currentMode = 0;
    public int counter = 0;
    public boolean statusFlag = false;
    public float uploadSpeed = 0.0F;
    public float downloadSpeed = 0.0F;
    public boolean animating = false;
    /**
     * This can be replaced through setDefaultConfigName and is read back through getPing.
     */
    public String defaultConfigName = new ObfuscatedString(new long[]{-4304844515145284699L, -1392211092750721714L, 6490708054231622466L, -7475547264546735813L, -7574878061242463778L}).toString();
    public boolean isServiceBound = false;
    /**
     * Created on the thread constructing the activity and bound to that thread's Looper.
     */
    private final Handler uiHandler = new Handler();
    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // The status text is refreshed only while the tunnel runs. Traffic stats and the
            // countdown are updated on every run regardless.
            int count = AppLog.isRunning() ? 1 : 0;
            if (count != 0) {
                MainActivity.this.onCreate1();
                // When the byte counter is unavailable, a fixed fallback text is shown instead of
                // the formatted total.
                MainActivity.this.statusText2.setText(MainActivity.this.getUpDateBytes().isAvailable() ? MainActivity.this.getUpDateBytes().formatBytes(MainActivity.this.getUpDateBytes().getTotalBytes()) : new ObfuscatedString(new long[]{5491971545055592212L, 7746810654484205838L, -5815798670886381943L}).toString());
            }
            MainActivity.this.refreshTrafficStats();
            MainActivity.this.resetCountdown();
        }
    };

    public int clickedPosition = 0;

    /**
     * Each of these static helpers takes the activity explicitly and either returns one of its
     * fields or forwards to one of its methods.
     */
    public static RelativeLayout getPing2(MainActivity mainActivity) {
        return mainActivity.mainLayout;
    }

    private void stopVpnService() {
        // Teardown order: the receiver is unregistered first, then the state and log listeners are
        // removed, and the service is unbound last.
        v2rayRegisterUnregisterReceiver(false);
        unregisterVpnListeners();
        doUnbindService();
    }

    public static String getPing(MainActivity mainActivity) {
        return mainActivity.defaultConfigName;
    }

    public static TextView getDetailView(MainActivity mainActivity) {
        return mainActivity.statusText2;
    }

    public static AppConfig getAppConfig2(MainActivity mainActivity) {
        return mainActivity.config;
    }

    /**
     * The View argument gives this the shape of a click listener. Only the passed dialog is acted
     * on.
     */
    public static void filter(androidx.appcompat.app.a aVar, View view) {
        aVar.dismiss();
    }

    public static ImageView getIcon(MainActivity mainActivity) {
        return mainActivity.connectIcon;
    }

    /**
     * Requests the fixed endpoint through an HTTP proxy and shows the outcome in the two views.
     */
    public static void getData(TextView textView, TextView textView2) {
        URL url2;
        String Success;
        String fail;
        try {
            url2 = new URL(new ObfuscatedString(new long[]{7976676024615899323L, -4337337912895534546L, -8436100740262970254L, 4968170393941243971L, 1409603833778340652L, -6192183885178378136L}).toString());
            Success = new ObfuscatedString(new long[]{4818035154009758753L, -2034453530286244519L, -6597491001811663103L, -5194873715121443895L, 8197561288738380384L, -275221405624258113L, -3913444361234821658L, 7785500509370318660L}).toString();
            fail = new ObfuscatedString(new long[]{7258622152225186833L, -8803619944060384668L, -2720920524356558474L, -2809758553939623578L, -1819631515430397422L, 5668255084452283806L, 3265009735070687986L, -5280253826065086600L, 6763448689857294172L}).toString();
        } catch (MalformedURLException e2) {
            // A malformed URL returns without touching either view. Whatever text and enabled
            // state the caller set stay as they were.
            return;
        }
        try {
            // The request goes through an HTTP proxy on port 80. The proxy host is the string
            // built here, not the URL's own host.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url2.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(new ObfuscatedString(new long[]{-8374568027016806493L, 1063604907694024872L, -896912556541751006L}).toString(), 80)));
            httpURLConnection.setRequestMethod(new ObfuscatedString(new long[]{1146850779442118895L, -7364627423667658505L}).toString());
            httpURLConnection.connect();
            httpURLConnection.getContentLength();
            httpURLConnection.setConnectTimeout(3000);
            InputStream inputStream = httpURLConnection.getInputStream();
            byte[] bArr = new byte[4096];
            int i = 0;
            // Reads to end of stream and adds up the byte counts. The 4096-byte buffer only caps
            // each single read, not the total; for example, reads of 4096, 4096 and 100 give i =
            // 8292.
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                i += read;
            }
            inputStream.markSupported();
            // A body of exactly 333 bytes counts as success before the response code is even read.
            // Any other length falls back to the status code. Only the summed length is compared;
            // the content is never inspected.
            if (i == 333) {
                textView.setText(Success);
                textView2.setText(new ObfuscatedString(new long[]{-4635622515207371514L, 5346630043053852951L, 2174066498389795674L}).toString());
                textView2.setEnabled(true);
            } else if (httpURLConnection.getResponseCode() == 200) {
                textView.setText(Success);
                textView2.setText(new ObfuscatedString(new long[]{-1871016737842064035L, -262429604322275671L, -4244801596670023115L}).toString());
                textView2.setEnabled(true);
            } else {
                inputStream.close();
                textView.setText(fail);
                textView2.setText(new ObfuscatedString(new long[]{4716401249223360851L, 131964126586868351L, 6754498799679441732L}).toString());
                textView2.setEnabled(true);
            }
        } catch (IOException e) {
            textView2.setText(new ObfuscatedString(new long[]{6879652336282900259L, 5675040315200107254L, -2785424848291200927L}).toString());
            textView2.setEnabled(true);
            textView.setText(fail);
        }
    }

    public static TextView getTextView(MainActivity mainActivity) {
        return mainActivity.statusText;
    }

    public static void onCheckClick(TextView textView, TextView textView2, View view) {
        textView.setText(new ObfuscatedString(new long[]{-1398146753882801051L, 5669327833160920722L, 5830704003984756810L, -2045884713645204605L, -4367331232159731864L, -2671071475392244290L, -2654678572127793998L}).toString());
        textView2.setEnabled(false);
        textView2.setText(new ObfuscatedString(new long[]{-3155585937113829638L, 1099313515695426674L, -1415479748526374477L}).toString());
        // The check runs one second later on a Handler bound to the calling thread's Looper.
        // Disabling the second view first keeps it from being triggered again while the check is
        // pending.
        new android.os.Handler().postDelayed(() -> getData(textView, textView2), 1000L);
    }

    public static ImageView getLogoImage(MainActivity mainActivity) {
        return mainActivity.logoImage;
    }

    public static EditText getEditText(MainActivity mainActivity) {
        return mainActivity.portInput;
    }

    public static void dismissDialog(androidx.appcompat.app.a aVar, View view) {
        aVar.dismiss();
    }

    public static EditText getCG1(MainActivity mainActivity) {
        return mainActivity.hostInput;
    }

    public static void setDefaultConfigName(MainActivity mainActivity, String str) {
        mainActivity.defaultConfigName = str;
    }

    public static void button(androidx.appcompat.app.a aVar, View view) {
        aVar.dismiss();
    }

    public static void setStatusFlag(MainActivity mainActivity, boolean z) {
        mainActivity.statusFlag = z;
    }

    public static void callRefreshViews(MainActivity mainActivity) {
        mainActivity.refreshViews();
    }

    public static void callOnCreate1(MainActivity mainActivity) {
        mainActivity.onCreate1();
    }

    public static String callConvertString(MainActivity mainActivity, String str) {
        return mainActivity.convertString(str);
    }

    public static String callNormalizeString(MainActivity mainActivity, String str) {
        return mainActivity.normalizeString(str);
    }

    public static void callShowMessage(MainActivity mainActivity, String str) {
        mainActivity.showMessage(str);
    }

    public static void callHideProgress(MainActivity mainActivity) {
        mainActivity.hideProgrss();
    }

    public static void callShowNotice(MainActivity mainActivity, int i, String str, String str2, int i1) {
        mainActivity.showNotice(i, str, str2, i1);
    }

    public static void callOnSetConnectSuccess(MainActivity mainActivity) {
        mainActivity.onSetConnectSuccess();
    }

    public static void callUpdateState(MainActivity mainActivity) {
        mainActivity.updateState();
    }

    public static void callResetCountdown(MainActivity mainActivity) {
        mainActivity.resetCountdown();
    }

    public static void callShowDialog(MainActivity mainActivity, String str, String str2) {
        mainActivity.showDialog(str, str2);
    }

    public static TextView getLinkText(MainActivity mainActivity) {
        return mainActivity.linkText;
    }

    public static TextView getSummaryText(MainActivity mainActivity) {
        return mainActivity.summaryText;
    }

    /**
     * Maps the status code held in the given object to a display string.
     */
    public final String describeStatus(JSONObject jSONObject) throws JSONException {
        // This is true when either of the two string fields contains its marker. getString and
        // getInt throw JSONException when a key is missing, so every field read here must be
        // present.
        boolean contains = jSONObject.getString(new ObfuscatedString(new long[]{-4784615006329731796L, 2646796702637288143L}).toString()).contains(new ObfuscatedString(new long[]{7458353825014410961L, -5366588972455999704L}).toString()) || jSONObject.getString(new ObfuscatedString(new long[]{-6282499181762182427L, -9146126356423308040L}).toString()).contains(new ObfuscatedString(new long[]{3439335184568554412L, 3092372128773005586L}).toString());
        // Status 0 has three outcomes, chosen by the flag above and whether a further string field
        // is empty. Codes 1 through 6 each map to their own text. Any other value, including
        // negatives, gets the final default.
        if (jSONObject.getInt(new ObfuscatedString(new long[]{-4191556737040935822L, 3525730218345008228L, 5489893008506631229L}).toString()) == 0) {
            if (contains) {
                return !jSONObject.getString(new ObfuscatedString(new long[]{6966757197502522858L, 1039731869963649246L, 2010756397960616913L}).toString()).isEmpty() ? new ObfuscatedString(new long[]{828354889455856489L, -8231954576827285438L, -5342811999836606122L}).toString() : new ObfuscatedString(new long[]{4851137059474442749L, -9085119284089657560L}).toString();
            }
            return new ObfuscatedString(new long[]{3432346476782498447L, 3144667369011683397L, 625000017760783701L, -9151883638256891199L}).toString();
        } else if (jSONObject.getInt(new ObfuscatedString(new long[]{9148108002797484991L, 6249480742706681614L, -2221217182397601616L}).toString()) == 1) {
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
            return new ObfuscatedString(new long[]{-4109066081635962111L, -2183401161102719003L}).toString();
        }
    }

    // While the tunnel runs the stored value is restored instead of saved.
    public final void onCheckBoxChanged(CompoundButton compoundButton, boolean z) {
        // When the tunnel is stopped, the choice is saved with apply, which writes asynchronously.
        if (!AppLog.isRunning()) {
            getEditor().putBoolean(new ObfuscatedString(new long[]{2013365377385555968L, 4841844977101993291L, 6187213938663597540L}).toString(), z).apply();
        } else {
            // Restoring the stored value changes the checkbox and so calls this method again. That
            // second call takes this same branch, sets an identical value, and the listener does
            // not fire a third time. The value defaults to false if it was never saved.
            checkBox.setChecked(getPref().getBoolean(new ObfuscatedString(new long[]{5166220846530431365L, 2872024331521864908L, 2185705089707527695L}).toString(), false));
        }
    }

    public final void onClearDataClick(View view) {
        try {
            ((ActivityManager) getSystemService(new ObfuscatedString(new long[]{2069381289604075715L, 6205837954847847682L}).toString())).clearApplicationUserData();
        } catch (Exception e) {
            // The dialog is dismissed even when clearing the data throws.
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    public void resetAndDisconnect() {
        // These timestamps are static, so the reset applies to every instance in the process. They
        // and the stored counter are zeroed before the disconnect is submitted, so a new session
        // starts from zero.
        lastRefreshTime = 0L;
        lastTapTime = 0L;
        getEditor().putInt(new ObfuscatedString(new long[]{-3985165284874732168L, -4666365890210118308L}).toString(), 0).apply();
        submitDisconnectIntent();
    }

    /**
     * This acts on the activity's dialog field, so that field must be set before the click
     * arrives.
     */
    public final void button(View view) {
        dialog.dismiss();
    }

    public final void unregisterVpnListeners() {
        AppLog.removeStateListener(this);
        AppLog.removeLogListener(this);
    }

    public final void closeDialog(View view) {
        dialog.dismiss();
    }

}
