package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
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
import com.v2ray.ang.util.harliesAppManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import elvelor.core.dexbuild.org.AnimResIds;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.MainApplication;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.PermissionUtil;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.SettingsStore;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.StyleIds;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.service.dex003;
import elvelor.core.dexbuild.org.utils.dnsUtil.dnsActivity;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import elvelor.core.dexbuild.org.view.RotateLoading;
import elvelor.core.dexbuild.org.wifi.MainActivityWifi;

import net.openvpn.openvpn.OpenVPNPrefs;
import org.json.JSONException;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

@SuppressLint("NewApi")

public class mtk0002 extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ColorChooserFragment.ColorFragmentCallback, AppLog.ColorCallback, TunnelCallback, AppLog.ActionCallback, View.OnClickListener {

	/**
	 * Static, so every instance of this activity shares it. updateConnectButton reads it to choose
	 * the progress and animation state.
	 */
	public static boolean connected;

	public PrefsHelper dialogHelper;
	public EditText portInput;
	public BottomSheetBehavior bottomSheet;
	public BottomSheetBehavior bottomSheet2;
	public ImageView menuIcon;
	public Animation rotateAnimation;
	public int selectedIndex;
	public LinearLayout serverLayout;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public CheckBox checkBox;
	public LinearLayout connectLayout;
	public TextView connectText;
	public RotateLoading loadingView;
	public Button connectButton;
	public TextView statusText2;
	public TextView detailText;
	public TextView connectionStateText;
	public TextView downloadBytesText;
	public TextView hostView;
	public TextView configText;
	public Handler mainHandler;
	public AlertDialog dialog;
	public CircleProgressBar progressBar;
	public int selectedMode = 0;
	public int connectionMode = 0;
	public float downloadRate = 0.0F;
	public boolean animating = false;
	/**
	 * Used as the fallback label when no config name is stored.
	 */
	public String defaultConfigName =
			new ObfuscatedString(new long[]{-4304844515145284699L, -1392211092750721714L, 6490708054231622466L, -7475547264546735813L, -7574878061242463778L}).toString();
	public boolean isServiceBound = false;
	public final Handler uiHandler = new Handler();

	private static final int CALL_BACK_TIMEOUT_MS = 3000;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


		setContentView(LayoutIds.activityMain);
		new NetworkUtil(this);
		mainHandler = new Handler();
		dialogHelper = new PrefsHelper(MainApplication.getDefaultSharedPreferences());
		new SettingsStore(MainApplication.getDefaultSharedPreferences());
		rotateAnimation = AnimationUtils.loadAnimation(this, AnimResIds.connectAnimation);
		doBindService();
		restoreDefaultConfig();
		findViewById(ViewIds.mainBackground)
			.setBackgroundColor(getConfig().getBackgroundColor());
		bindViews();
		loadV2RaySetups();

		connectText = findViewById(ViewIds.connectionStatus);
		// The stored value is used directly as an array index. It must lie within STATUS_TEXTS, or
		// this throws ArrayIndexOutOfBoundsException.
		connectText.setText(TunnelCallback.STATUS_TEXTS[getPref().getInt(new ObfuscatedString(new long[]{-7081517538735275526L, -4964795567403266749L, -2195352923324033423L, 7514112352488453785L}).toString(), 0)]);
		serverLayout.setOnClickListener(this);
		connectLayout.setOnClickListener(this);
		connectButton.setOnClickListener(this);

		submitReloadProfileIntent(getPref().getString(new ObfuscatedString(new long[]{-3617457024370145437L, 4544573528811714546L, -4566223148843375362L}).toString(), new ObfuscatedString(new long[]{2971137855897084710L, -4102173109212226266L}).toString()));
		// Repeats every 120 seconds on a background thread
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> runPeriodicTask(), 0L, 120L, TimeUnit.SECONDS);

		if (PermissionUtil.checkSelfPermission(this, new ObfuscatedString(new long[]{6603748859772644538L, -5849946825188654498L, 1028949810517852338L, 5641116554009423046L, -5248768353467812564L, 1763361430557003662L}).toString()) != PackageManager.PERMISSION_GRANTED) {
			// Request code 1234 is not examined in onRequestPermissionsResult.
			requestPermissions(new String[]{new ObfuscatedString(new long[]{922207912892106772L, 4106462632191639640L, 137980054020031280L, -1883810651899585404L, -1917884297350628918L, -1101013083708104283L}).toString()}, 1234);
		}

		try {
			// Looks up the server at the stored position. A bad index or any JSON error skips the
			// block, and the stored mode keeps its previous value.
			JSONObject server = networkArrayDragaPosition().getJSONObject(getPref().getInt(new ObfuscatedString(new long[]{-7036683441184267892L, -3871210010268084596L, 8851187923763469619L, -4994399831054659600L}).toString(), 0));
			if (server.has(new ObfuscatedString(new long[]{6920390059547174701L, -1430283449148613871L, 8611754139203184084L}).toString())) {
				String typeee = server.getString(new ObfuscatedString(new long[]{8398997017135794655L, -2895063379898742093L, 132048500174461300L}).toString());
				// The type strings map to the modes 0, 2, 1, 3 and 4 in this order, so the numbers
				// do not follow the branch order. A type that matches none leaves the stored mode
				// unchanged.
				if (typeee.equals(new ObfuscatedString(new long[]{2290000850886184744L, -8738180225824088025L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{7740852660074401034L, 4341374455659269212L, -4054989010919426697L, -289439441307678915L}).toString(), 0).apply();
				} else if (typeee.equals(new ObfuscatedString(new long[]{1040579507021734477L, -3169471674051020573L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{8072577744751426122L, 4821540400649177578L, 5300381116009018239L, 3582409530640724352L}).toString(), 2).apply();
				} else if (typeee.equals(new ObfuscatedString(new long[]{-2062348464574896088L, 6545583347209979243L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{5124665188830394936L, -750369736511673629L, -8884939570916962956L, -947139307431880563L}).toString(), 1).apply();
				} else if (typeee.equals(new ObfuscatedString(new long[]{-1988661741230412627L, -188847997057648303L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{-913027116216520999L, 7046475874930160635L, -3827485563851869556L, 6757731771612142899L}).toString(), 3).apply();
				} else if (typeee.equals(new ObfuscatedString(new long[]{1995290254626715875L, -8507681538939595153L}).toString())) {
					getEditor().putInt(new ObfuscatedString(new long[]{-6682384596230489923L, 8485413199451068034L, -4303095096318845428L, -7066935155987236063L}).toString(), 4).apply();
				}
			}
		} catch (JSONException ignored) {
		}


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is stopped before the VPN service.
		stopUpdateTimer();
		stopVpnService();
	}

	@Override
	public void onFragmentDone(String tag) {
		// A matching tag saves selectedIndex as the primary colour. Any other tag reapplies the
		// stored colour, so an unsaved preview is dropped.
		if (tag.equals(new ObfuscatedString(new long[]{-4517129448600191679L, -6539217557309379352L}).toString())) {
			getConfig().setColorPrimary(selectedIndex);
			applyThemeColor(selectedIndex);
		} else applyThemeColor(getConfig().getColorPrimary());
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == ViewIds.navConfigSettings) {
			closeDrawer();
			// For these two tunnel types this returns false so the item is not shown as selected.
			// Every other path that does not fail returns true.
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
			// The settings dialog opens only while AppLog reports nothing running. The app manager
			// entry below follows the same rule.
			if (!AppLog.isRunning())
				showSettingsDialog();
		} else if (id == ViewIds.navInfo) {
			closeDrawer();
			showInfoDialog3();
		} else if (id == ViewIds.navImport) {
			closeDrawer();
			openFilePicker();
		} else if (id == ViewIds.navInfo2) {
			closeDrawer();
			showInfoDialog2();
		} else if (id == ViewIds.navWarning) {
			closeDrawer();
			showWarningDialog();
		} else if (id == ViewIds.navUpdates) {
			closeDrawer();
			checkForUpdates2();
		} else if (id == ViewIds.navThemeColor) {
			closeDrawer();
			final ColorChooserFragment fragment = new ColorChooserFragment();
			fragment.preselect(getConfig().getColorPrimary())
				.show(getSupportFragmentManager(), new ObfuscatedString(new long[]{-3670254757165502864L, 8148234536294568707L, -267612136408143767L, -3703480301860995285L}).toString());

		} else if (id == ViewIds.navExternalSettings) {
			closeDrawer();
			// The intent is started in a new task. If starting the first component throws
			// anything, a second component is tried. If that also throws, an alert is shown and
			// false is returned.
			Intent flashlightIntent = new Intent(new ObfuscatedString(new long[]{-3490677201707724520L, -2684716147158592416L, 3932753488811486496L, 8984276559745702180L, 6281100829750547536L}).toString());
			flashlightIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				closeDrawer();
				flashlightIntent.setClassName(new ObfuscatedString(new long[]{4110862271282354474L, 7763505059580279425L, 1200999854038360671L, 7387764844686966880L}).toString(), new ObfuscatedString(new long[]{5083742618477998130L, -1682886950125878187L, 266475901148523554L, -5131039110079582591L, 3458061372502456534L}).toString());
				startActivity(flashlightIntent);
			} catch (Exception e) {
				try {
					closeDrawer();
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
			if (!AppLog.isRunning())
				startActivity(new Intent(this, harliesAppManager.class));
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Shows the message whatever the request code or grant results are.
		showMessageDialog(getPref().getString(new ObfuscatedString(new long[]{7306744576784419633L, 4331115265273385101L, 2001513067929706553L, -7807640734399235519L}).toString(), new ObfuscatedString(new long[]{7532688632716526673L}).toString()));
	}



	@Override
	public void onResume() {
		super.onResume();
		// Callbacks are added again on every resume.
		AppLog.addColorCallback(this);
		AppLog.addActionCallback(this);
		// Exactly one of these runs: layouts are reset when idle, and the countdown restarts when
		// running.
		if(!AppLog.isRunning()) resetLayouts();
		if(AppLog.isRunning()) resetCountdown();
		if (isDrawerOpen()) closeDrawer();
		checkForUpdates();
		reLoad_Configs();
		hostView.setText(String.format(new ObfuscatedString(new long[]{-8652112849941409420L, 2408174784152019994L, 7629513850897189788L}).toString(),
			getPref().getString(new ObfuscatedString(new long[]{2951444337906985450L, 4446393815886868485L, -2226191198117893588L, -1220817687203664170L}).toString(),
				new ObfuscatedString(new long[]{5347748458369002599L, -3083579052122848038L}).toString()
			)));
		refreshViews();
		updateServerInfo();
		updateNetworkInfo();
		resetCounters();
		if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{1285715629254851728L, -4955471007041256146L, 8262566002437859360L}).toString())){
			loadV2rayConfig();
		}

connectText.setText(TunnelCallback.STATUS_TEXTS[getPref().getInt(new ObfuscatedString(new long[]{1813839129608720310L, -5576647020775328199L, -1360641597517937647L, 5829036654046998132L}).toString(), 0)]);
configText.setText(getPref().getString(new ObfuscatedString(new long[]{7186959228715033914L, 6684295273556825600L, -8381894548757443312L}).toString(), defaultConfigName));
startVerifyThread();
if(getConfig().getTunnelType().equals(new ObfuscatedString(new long[]{-4225509269038777959L, 5696618030213488724L, -8449990550943222246L}).toString())){
	reloadV2RAY();
}

		if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// animating is false while started and becomes true in onStop.
		this.animating = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		this.animating = true;
	}

	public boolean isDrawerOpen() {
		return this.drawerLayout.A(GravityCompat.START);
	}

	public final void pickPkiAlias() {
		resolveExternalPkiAlias(getSelectedProfile(),
			s -> startConnection(s));
	}

	public final void checkConnection(AlertDialog dialog, TextView info, TextView button) {
		URL url;
		// Assigned in the first try so the IOException handler can use it. The malformed-URL
		// branch returns, which keeps it definitely assigned in the catch below.
		String message;
		try {
			url =
				new URL(new ObfuscatedString(new long[]{6557820631229143721L, 5331944617447947413L, -5663073176410912779L, -8976691201854189876L, 3148797793412238263L, 6774713185893081637L}).toString());
			message = new ObfuscatedString(new long[]{-5028920248819320523L, 2670729089501429738L, -7464119461314087683L, 6870580156787430003L, -7224833749383547871L, -5135913666919273688L, 7480731379227128377L, -2774089351080810178L, 6331561329327098426L}).toString();
		} catch (MalformedURLException ex) {
			// Returns without touching the dialog, so the button keeps whatever state the caller
			// left it in.
			return;
		}
		try {
			// The request goes through an HTTP proxy on port 80 rather than straight to the URL
			// host, so a pass shows that this proxy route answered.
			HttpURLConnection connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(new ObfuscatedString(new long[]{-7772486893890516844L, 3856411715054836481L, -7433836161493651075L}).toString(), 80)));
			connection.setRequestMethod(new ObfuscatedString(new long[]{-3819336092143834652L, -1464164637442789571L}).toString());
			connection.connect();
			connection.getContentLength();
			connection.setConnectTimeout(CALL_BACK_TIMEOUT_MS);
			final InputStream input = connection.getInputStream();
			byte[] tmp = new byte[4096];
			int len;
			int read = 0;
			// Drains the full body and only counts bytes; the content itself is discarded. For
			// example, chunks of 4096, 4096 and 100 give read = 8292.
			while ((len = input.read(tmp)) != -1) {
				read += len;
			}
			input.markSupported();
			// A 333-byte body or an HTTP 200 counts as a passed check
			if (read == 333) {
				dialog.dismiss();

				this.restartTunnel();
			} else if (connection.getResponseCode() == 200) {

				dialog.dismiss();

				this.restartTunnel();
			} else {
				input.close();
				info.setText(message);
				button.setText(new ObfuscatedString(new long[]{2140699092398493980L, -5212219647692038113L, -8492109551058938627L}).toString());
				button.setEnabled(true);
			}
		} catch (IOException ex) {
			button.setText(new ObfuscatedString(new long[]{8642543697210916357L, 1153893895549448601L, -1369262484931719296L}).toString());
			button.setEnabled(true);
			info.setText(message);
		}
	}

	public final void resetCountdown() {
		// Stopping first leaves at most one pending post of updateRunnable. The first tick comes
		// after 1000 ms.
		stopUpdateTimer();
		uiHandler.postDelayed(updateRunnable, 1000L);
	}

	public final void retryConnectionCheck(TextView info, TextView button, AlertDialog dialog, View v) {
		info.setText(new ObfuscatedString(new long[]{3441814168858600711L, -8400858456024997907L, -6218664295980720814L, 6901260536862202338L, 2144694597122113657L, 3958612627530726006L, 5711575602887118099L}).toString());
		button.setEnabled(false);
		button.setText(new ObfuscatedString(new long[]{901275984144727477L, -1559771539538679886L, 5496866433203191639L}).toString());
		// The check runs one second later on the looper of the thread that called this method,
		// after the button has been disabled and relabelled.
		new Handler().postDelayed(() -> checkConnection(dialog, info, button), 1000L);
	}

	/**
	 * Returns null when there is no profile list. Otherwise it returns whatever the name lookup
	 * gives, which may also be null.
	 */
	public final dex003.Profile getSelectedProfile() {
		dex003.ProfileList pl = profile_list();
		if (pl != null) {
			final String profileName = this.getConfig().getProfileName();
			return pl.get_profile_by_name(profileName);
		}
		return null;
	}

	public final void onDialogDismissed(AlertDialog dialog, View button) {
		dialog.dismiss();

		this.restartTunnel();
	}

	/**
	 * There are three states while the tunnel is enabled and the network is up. Connected stops
	 * the spinner and fills the bar to 100. Starting spins and resets the bar to 0, and only if
	 * the spinner was not already running. Anything else resets the state. With the tunnel off or
	 * no network, the spinner stops and the bar shows 100 or 0 from connected.
	 */
	public final void updateConnectButton(boolean starting) {

		final ImageView connectionState = (ImageView) findViewById(ViewIds.connectionStateImage);
		if (getConfig().isTunnelEnabled() && NetworkUtil.isNetworkAvailable(this)) {
			if (connected) {
				connectButton.clearAnimation();
				if (loadingView.isRunning()) {
					loadingView.stop();
				}
				progressBar.setProgressWithAnimation(100.0F);

				if (rotateAnimation != null) {
					rotateAnimation.cancel();
				}
			} else if (starting) {
				if (!loadingView.isRunning()) {
					loadingView.start();
					connectButton.startAnimation(rotateAnimation);
					progressBar.setProgressWithAnimation(0.0F);
				}
			} else {
				resetConnectionState(true);
			}
		} else {
			connectButton.clearAnimation();
			if (loadingView.isRunning()) {
				loadingView.stop();
			}
			progressBar.setProgressWithAnimation(connected ? 100.0F : 0.0F);
			if (rotateAnimation != null) {
				rotateAnimation.cancel();
			}
			resetConnectionState(!starting);
		}

	}

	public final void showProgrss() {
		((TextView) findViewById(ViewIds.progressText)).setText(new ObfuscatedString(new long[]{-2207985818939250765L, -5434934388932580010L, 4820667336097397964L, 8097140064007671519L}).toString());
		bottomSheet2.setState(BottomSheetBehavior.STATE_EXPANDED);
		// The pivot is 37 percent of the parent's size on each axis. The rotation repeats until
		// the icon's animation is cleared.
		final RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_PARENT, 0.37f, Animation.RELATIVE_TO_PARENT, 0.37f);
		rotate.setDuration(2000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setRepeatMode(Animation.RESTART);
		menuIcon.startAnimation(rotate);
	}

	@Override
	public void startOpenVPN() {
		super.startOpenVPN();
		pickPkiAlias();
	}

	public final void togglePasswordVisibility(View resetBtn) {
		// Flips on every call. When true the stored value is shown. When false one of two fixed
		// texts is shown, depending on whether the stored value is empty.
		isServiceBound = !isServiceBound;
		String hiddenPwHint = getPref().getString(new ObfuscatedString(new long[]{1565754019321280697L, 3031854274185886317L, 8642389366496525546L, -1941198658957453839L}).toString(),
			new ObfuscatedString(new long[]{5483916383255258866L}).toString());
		if (isServiceBound) {
			portInput.setText(hiddenPwHint);
		} else {
			if (hiddenPwHint.isEmpty()) {
				portInput.setText(new ObfuscatedString(new long[]{2197596508072546872L}).toString());
			} else {
				portInput.setText(new ObfuscatedString(new long[]{3249607370759454170L, -1524245540394820483L}).toString());
			}
		}
	}

	public final void showDialog(String title, String typingText) {
		// Any earlier dialog is dismissed so only one shows at a time.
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
		// Black text on a light theme, white otherwise. The title and the button use the same
		// colour.
		int textColor = getConfig().isLightTheme() ? (int) 0xFF000000 : (int) 0xFFFFFFFF;
		positive.setTextColor(textColor);
		titleText.setTextColor(textColor);
		titleText.setText(title);
		positive.setText(new ObfuscatedString(new long[]{8588300682639067169L, 1445785091614437725L}).toString());
		layout.findViewById(ViewIds.dialogSecondaryButton).setVisibility(View.GONE);
		parentLayout.setOnClickListener((View v) -> {
			dismissCurrentDialog(v);
		});
		// Bound to the calling thread's looper so the typing thread can post text updates back to
		// it.
		Handler typingHandler = new Handler();
		Thread typingThread = new Thread(() -> {
			startSecondTypingAnimation(typingText, typingHandler, typingTextView);
		});
		typingThread.start();
		dialog.setView(layout);
		// Back and outside taps do not close the dialog; only the button does.
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimation;
		dialog.show();
	}


}
