package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.panda912.muddy.ObfuscatedString;
import elvelor.core.dexbuild.org.AppConfig;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.ColorRes;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.view.CircleProgressBar;
import elvelor.core.dexbuild.org.view.LinearInView;
import elvelor.core.dexbuild.org.view.LinearOutView;
import elvelor.core.dexbuild.org.view.RotateLoading;
import org.polaric.md_colorfragment.ColorChooserFragment;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        ColorChooserFragment.ColorFragmentCallback,
        AppLog.ColorCallback, TunnelCallback, AppLog.ActionCallback, View.OnClickListener {

    public ImageView logoImage;
    public PrefsHelper dialogHelper;
    public LinearInView inView;
    public EditText hostInput;
    public LinearOutView linearOutView;
    public EditText portInput;
    public ImageView flagImage;
    public BottomSheetBehavior bottomSheet;
    public BottomSheetBehavior bottomSheet2;
    public RecyclerView recyclerView;
    public ImageView connectIcon;
    public ImageView helpIcon;
    public ImageView menuIcon;
    public Animation rotateAnimation;
    public LinearLayout infoLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public CheckBox checkBox;
    public RelativeLayout mainLayout;
    public LinearLayout detailLayout;
    public TextView tunnelStatusDisplay;
    public TextView statusText;
    public TextView detailView;
    public TextView downloadTotalText;
    public TextView dateView;
    public RotateLoading rotateLoading;
    public Button connectButton;
    public TextView statusText2;
    public TextView detailText;
    public TextView downloadBytesText;
    public TextView connectionStateText;
    public TextView configText;
    public TextView primaryInfoText;
    public TextView secondaryInfoText;
    public TextView ipText;
    public AppConfig config;
    public Handler handler;
    public AlertDialog alertDialog;
    public CircleProgressBar progressBar;
    public int currentMode = 0;
    public float uploadRate = 0.0F;
    public float downloadRate = 0.0F;
    public boolean isActive = false;

    public final void applyThemeColor(int color) {
        tunnelStatusDisplay.setTextColor(getConfig().getTextColor());
        connectIcon.setBackgroundColor(getConfig().getBackgroundColor());
        recyclerView.setBackgroundColor(getConfig().getBackgroundColor());
        helpIcon.setColorFilter(getConfig().getTextColor(), PorterDuff.Mode.SRC_IN);
        connectIcon.setColorFilter(getConfig().getTextColor(), PorterDuff.Mode.SRC_IN);
        logoImage.setColorFilter(getConfig().isDarkTheme() ? Color.WHITE : Color.BLACK, PorterDuff.Mode.SRC_IN);
        menuIcon.setColorFilter(getConfig().getIconColor(), PorterDuff.Mode.SRC_IN);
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
        findViewById(ViewIds.editHostFrame).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.editPortFrame).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.cover).setBackgroundTintList(ColorStateList.valueOf(color));
        findViewById(ViewIds.flagView).setBackgroundTintList(ColorStateList.valueOf(getConfig().getBackgroundColor()));
        findViewById(ViewIds.coverShade).setBackgroundTintList(ColorStateList.valueOf(getConfig().getBackgroundColor()));
        findViewById(ViewIds.linear_container).setBackgroundColor(getConfig().getContainerColor());
        findViewById(ViewIds.bottomSheetBar).setBackgroundColor(getConfig().isDarkTheme() ? getResources().getColor(ColorRes.main_layout) : getResources().getColor(ColorRes.config_layout));
        findViewById(ViewIds.flagView).setBackgroundTintList(ColorStateList.valueOf(color));
        try {
            View headerView = navigationView.getHeaderView(0);
            headerView.findViewById(ViewIds.header_full).setBackgroundColor(color);
            navigationView.setItemTextColor(ColorStateList.valueOf(getConfig().getTextColor()));
            navigationView.setItemIconTintList(ColorStateList.valueOf(color));
            navigationView.setBackgroundResource(getConfig().isDarkTheme() ? DrawableIds.background_light : DrawableIds.background_dark);
        } catch (Exception e) {
        }
    }

    public final boolean validateConfig() {
        if (!NetworkUtil.isConnected()) {
            submitDisconnectIntent();
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{7728884828260946619L, 4365123544394056749L, -7696481131993868033L}).toString(),
                    new String(new byte[]{}) + new ObfuscatedString(new long[]{7365851635813673739L, 6818729092765633680L}).toString() + resString(StringIds.legacy_no_server));
            addlogInfo(new ObfuscatedString(new long[]{}).toString() + new String(new byte[]{}) + new ObfuscatedString(new long[]{4154638835850293535L, 8393695158257637866L}).toString() + resString(StringIds.legacy_no_server));
            return false;
        }
        if (!reLoad_Configs()) {
            // Show error
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{4733775501523547987L, -434166744669660967L, 2145780275984083185L}).toString(), new ObfuscatedString(new long[]{}).toString());
            return false;
        }
        if (!NetworkUtil.isReady(this)) {
            // Show error
            NetworkUtil.showAlert(new ObfuscatedString(new long[]{1048465709032275849L, -2065169101150688459L, 1786990542507716808L}).toString(), new ObfuscatedString(new long[]{}).toString());
            return false;
        }
        if (getPref().getBoolean(new ObfuscatedString(new long[]{-716297730578667218L, 3151248432518117084L, 3956017916705506646L}).toString(), false)) {
            addlogInfo(new ObfuscatedString(new long[]{}).toString());
            showConnectingDialog();
            return false;
        }
        if (getConfig().isProxyMode()) {
            String firstInput = getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7708565760424416786L}).toString());
            String secondInput = getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-2545840588614572747L}).toString());
            if (getConfig().getSetting(new ObfuscatedString(new long[]{3529274272021871757L, 2872230185003946797L, 6002506130144701169L}).toString()).isEmpty() || getConfig().getSetting(new ObfuscatedString(new long[]{8972699159331311071L, 6234225128606932393L, -6521078925429653602L}).toString()).isEmpty() || isValidAddress(firstInput) || isValidAddress(secondInput) || firstInput.length() < 4 || secondInput.length() < 4) {
                NetworkUtil.showAlert(new ObfuscatedString(new long[]{-8581291643859437702L, -2442696719902625660L, 7600530599727022990L}).toString(), new ObfuscatedString(new long[]{}).toString());
                return false;
            }
        } else {
            if (getConfig().getSetting(new ObfuscatedString(new long[]{-8853143436851982641L, 3338023699446627079L, -8915698717006154330L}).toString()).isEmpty() || getConfig().getSetting(new ObfuscatedString(new long[]{-3398262478675355767L, -8676849589835059378L, 1692696727720406056L}).toString()).isEmpty() || isValidAddress(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7805591459407105155L}).toString())) || isValidAddress(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{1640532343521229815L}).toString())) || getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{2366252960195788301L}).toString()).length() < 4 || getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-7110365624097039099L}).toString()).length() < 4) {
                NetworkUtil.showAlert(new ObfuscatedString(new long[]{6254673200523560931L, -8811671453134475078L, 4626653112769322267L}).toString(), new ObfuscatedString(new long[]{}).toString());
                return false;
            }
        }
        return true;
    }

    public final void bindViews() {
        connectIcon = (ImageView) findViewById(ViewIds.connectView);
        initNavigation();
        primaryInfoText = (TextView) findViewById(ViewIds.primaryInfoTxt);
        secondaryInfoText = (TextView) findViewById(ViewIds.secondaryInfoTxt);
        infoLayout = (LinearLayout) findViewById(ViewIds.infoLayout);
        detailLayout = (LinearLayout) findViewById(ViewIds.detailLayout);
        rotateLoading = (RotateLoading) findViewById(ViewIds.rotateLoading);
        connectButton = (Button) findViewById(ViewIds.btnConnect);
        progressBar = (CircleProgressBar) findViewById(ViewIds.progressCircle);
        statusText2 = (TextView) findViewById(ViewIds.lastTxt);
        detailText = (TextView) findViewById(ViewIds.detailTxt);
        downloadBytesText = (TextView) findViewById(ViewIds.downloadBytesTxt);
        connectionStateText = (TextView) findViewById(ViewIds.connectionStateTxt);
        configText = (TextView) findViewById(ViewIds.configTxt);
        alertDialog = new AlertDialog.Builder(this).create();
        hostInput = (EditText) findViewById(ViewIds.editHost);
        portInput = (EditText) findViewById(ViewIds.editPort);
        inView = new LinearInView(this);
        linearOutView = new LinearOutView(this);
        inView = (LinearInView) findViewById(ViewIds.view2);
        linearOutView = (LinearOutView) findViewById(ViewIds.view3);
        statusText = (TextView) findViewById(ViewIds.tvStatus);
        detailView = (TextView) findViewById(ViewIds.tvDetail);
        ipText = (TextView) findViewById(ViewIds.ipAddressTxt);
        dateView = (TextView) findViewById(ViewIds.dateViewTxt);
        (downloadTotalText = (TextView) findViewById(ViewIds.downloadTotalTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        configText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        ((TextView) findViewById(ViewIds.lastLabelTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        ((TextView) findViewById(ViewIds.hostnameTxt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        connectionStateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        statusText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        downloadBytesText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        hostInput.setText(getPref().getString(new ObfuscatedString(new long[]{}).toString(), new ObfuscatedString(new long[]{-1571282998998141495L}).toString()));
        hostInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String username = getPasswordInput(MainActivity.this).getText().toString().trim();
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
                String password = getUsernameInput(MainActivity.this).getText().toString().trim();
                if (!password.equals(new ObfuscatedString(new long[]{5773693331469509786L, -3231953757299107883L}).toString())) {
                    getEditor().putString(new ObfuscatedString(new long[]{}).toString(), password).apply();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        (flagImage = (ImageView) findViewById(ViewIds.flagView)).setOnClickListener(this::togglePasswordVisibility);
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerViewFav);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        config = new AppConfig(layoutManager, this);
        recyclerView.setAdapter(config);
        recyclerView.setLayoutManager(layoutManager);
        View layoutBottomSheet = findViewById(ViewIds.bottomSheetLayout);
        View layoutBottomSheet2 = findViewById(ViewIds.bottomSheetLayout2);
        menuIcon = (ImageView) findViewById(ViewIds.moreView);
        bottomSheet = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheet2 = BottomSheetBehavior.from(layoutBottomSheet2);
        bottomSheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
        logoImage = (ImageView) findViewById(ViewIds.tcpudp);
        helpIcon = (ImageView) findViewById(ViewIds.helpView);
        helpIcon.setOnClickListener(this::showSecondaryMenu);
        findViewById(ViewIds.bottomSheetBar).setOnClickListener(this::toggleBottomSheet);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getSheetToggleIcon(MainActivity.this).animate().setDuration(200).rotation(0);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getSheetToggleIcon(MainActivity.this).animate().setDuration(200).rotation(180);
                    getVpnConfig(MainActivity.this).refresh();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        connectIcon.setOnClickListener(this::onProgressDismissClick);
        findViewById(ViewIds.tcpudpstatus).setOnClickListener(this::showPrimaryMenu);
    }

    public final void reinitializeUi(boolean full) {
        if (full) {
            connectButton.clearAnimation();
            progressBar.setProgressWithAnimation(0.0f);
            if (rotateLoading.isRunning()) {
                rotateLoading.stop();
            }
            uploadRate = 0.0F;
            downloadRate = 0.0F;
            ((TextView) findViewById(ViewIds.hostnameTxt)).setText(new ObfuscatedString(new long[]{-3269052383001683369L, 8966953374542577063L, 5219311759100718024L}).toString());
            Animation animation = rotateAnimation;
            if (animation != null) {
                animation.cancel();
            }
            clearAllTestDelay();
        }
    }

    public final void initNavigation() {
        navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        mainLayout = (RelativeLayout) findViewById(ViewIds.main_layout);
        View headerView = navigationView.getHeaderView(0);
        TextView tealView = (TextView) headerView.findViewById(ViewIds.textTealView);
        TextView chlweView = (TextView) headerView.findViewById(ViewIds.textChlweView);
        tealView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        chlweView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tealView.setTextColor(getConfig().isDarkTheme() ? Color.BLACK : Color.WHITE);
        tealView.setText(new ObfuscatedString(new long[]{1534601679435158212L, -6271207144764069031L, 3700411898218403374L}).toString());
        MenuItem menuItem = navigationView.getMenu().findItem(ViewIds.checkonly_data);
        checkBox = new CheckBox(this);
        menuItem.setActionView(checkBox);
        checkBox = ((CheckBox) menuItem.getActionView());
        checkBox.setChecked(getPref().getBoolean(new ObfuscatedString(new long[]{1231590969668089694L, 8632358220370857897L, -2235117301121618049L}).toString(), false));
        checkBox.setOnCheckedChangeListener(this::saveCheckState);
        drawerLayout.a(new DrawerLayout.g() {
            @Override
            public void b(View drawerView) {
                try {
                    if (getDrawerToggleIcon(MainActivity.this).getRotation() == 0) {
                        getDrawerToggleIcon(MainActivity.this).animate().setDuration(200).rotation(180);
                    } else {
                        getDrawerToggleIcon(MainActivity.this).animate().setDuration(200).rotation(0);
                    }
                } catch (Exception e) {
                }
            }

            // Shrinks and shifts the main content while the drawer slides
            @Override
            public void c(View drawerView, float slideOffset) {
                float slideX = drawerView.getWidth() * slideOffset;
                float moveFactor = (.3f * slideOffset);
                float scaleFactor = 1f - moveFactor;
                getMainLayout(MainActivity.this).setScaleX(scaleFactor);
                getMainLayout(MainActivity.this).setScaleY(scaleFactor);
                float translateFactor = slideX - (getMainLayout(MainActivity.this).getWidth() * moveFactor) / 2;
                getMainLayout(MainActivity.this).setTranslationX(translateFactor);
            }

            @Override
            public void d(View drawerView) {
                try {
                    if (getDrawerToggleIcon(MainActivity.this).getRotation() == 0) {
                        getDrawerToggleIcon(MainActivity.this).animate().setDuration(200).rotation(180);
                    } else {
                        getDrawerToggleIcon(MainActivity.this).animate().setDuration(200).rotation(0);
                    }
                } catch (Exception e) {
                }
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
    }

    public final void resetLayouts() {
        uploadRate = 0;
        downloadRate = 0;
        inView.reset();
        linearOutView.reset();
    }
}
