package elvelor.core.dexbuild.org.activities;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.panda912.muddy.ObfuscatedString;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.AppConfig;
import elvelor.core.dexbuild.org.NotificationChannels;
import elvelor.core.dexbuild.org.ChannelHelper;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.adapter.ConfigSpinnerAdapter;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.thread.RetryingThread;
import elvelor.core.dexbuild.org.view.LinearOutView;
import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.StyleIds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.polaric.md_colorfragment.ColorChooserFragment;

/**
 * Main screen activity. It receives drawer selections, color picks, log color and action
 * callbacks, tunnel callbacks and clicks on its own views, so one instance is the listener for all
 * of them.
 */
@SuppressLint({"NewApi"})
public class mtk0002 extends BaseActivity
    implements NavigationView.OnNavigationItemSelectedListener,
        ColorChooserFragment.ColorFragmentCallback,
        AppLog.ColorCallback,
        TunnelCallback,
        AppLog.ActionCallback,
        View.OnClickListener {

  public BottomSheetBehavior bottomSheet, bottomSheet2;
  public NavigationView navigationView;

  public AlertDialog dialog;

  public Button connectButton;
  public LinearLayout connectLayout;
  public boolean animating = false;
  public TextView statusText2, connectText, hostView, downloadTotalText;

  public CheckBox checkBox;

  public LinearOutView linearOutView;
  public int selectedIndex, selectedMode = 0;
  public float downloadRate = 0.0f;
  public int connectionMode = 0;

  public AppConfig config;

  // Builds and shows a dialog with three editable fields. The fields are prefilled from
  // preferences and from getConfig().C(). Save hands the fields, the dialog and the clicked view
  // to saveDialogSettings, and cancel goes through disableCheckBoxAndDismiss.
  public final void showSettingsDialog() {
    View view = View.inflate(this, LayoutIds.x, null);
    AlertDialog dialog = new AlertDialog.Builder(this).a();
    TextInputLayout vs = view.findViewById(ViewIds.n0);
    vs.setBoxStrokeColor(getConfig().f());

    EditText etN = view.findViewById(ViewIds.w0);
    etN.setTextColor(getConfig().U());
    TextInputLayout tn = view.findViewById(ViewIds.l4);
    tn.setBoxStrokeColor(getConfig().f());

    EditText etU = view.findViewById(ViewIds.I0);
    etU.setTextColor(getConfig().U());
    TextInputLayout nt = view.findViewById(ViewIds.k4);
    nt.setBoxStrokeColor(getConfig().f());

    EditText etPv = view.findViewById(ViewIds.H0);

    View cancel = view.findViewById(ViewIds.n);
    view.findViewById(ViewIds.c0).setBackgroundColor(getConfig().f());

    RelativeLayout rsave = view.findViewById(ViewIds.t3);
    TextView ok = view.findViewById(ViewIds.o);
    ok.setTextColor(getConfig().f());

    TextView message = view.findViewById(ViewIds.U2);
    TextView cancelText = view.findViewById(ViewIds.u3);
    // The text color follows getConfig().c(): black when it returns true, white otherwise. The
    // same rule is used for the exit dialog in onBackPressed.
    message.setTextColor(getConfig().c() ? Color.BLACK : Color.WHITE);
    cancelText.setTextColor(getConfig().c() ? Color.BLACK : Color.WHITE);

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

    // C() is shown through String.valueOf, so the field holds its decimal text form.
    etPv.setText(String.valueOf(getConfig().C()));

    rsave.setBackgroundTintList(ColorStateList.valueOf(getConfig().f()));

    rsave.setOnClickListener(
        v -> {
          saveDialogSettings(etPv, etN, etU, dialog, v);
        });

    cancel.setOnClickListener(v -> disableCheckBoxAndDismiss(dialog, v));

    dialog.g(view);
    // Because the dialog is not cancelable, back presses and outside touches do not close it. Only
    // the save and cancel handlers can end it.
    dialog.setCancelable(false);
    // The animation style is set on the window attributes before show(), so it applies when the
    // dialog first appears.
    dialog.getWindow().getAttributes().windowAnimations = StyleIds.i;
    dialog.show();
  }

  // id is the small-icon resource. ticker is the expanded title only, and message is used both as
  // the collapsed text and as the expanded big text. Posting again with the same notificationId
  // replaces the earlier notification instead of adding a second one.
  public final void showNotification(int id, String ticker, String message, int notificationId) {
    Notification.Builder builder =
        new Notification.Builder(this)
            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), DrawableIds.p))
            .setSmallIcon(id)
            .setContentTitle(new ObfuscatedString(new long[]{7127299418882748855L, -132971733337242261L, -6012112633208347488L}).toString())
            .setContentText(message)
            .setAutoCancel(true);
    Notification.BigTextStyle bigTextStyle =
        new Notification.BigTextStyle();
    bigTextStyle.setBigContentTitle(ticker);
    bigTextStyle.bigText(message);
    builder.setStyle(bigTextStyle);
    PendingIntent resultPendingIntent = null;

    Intent ii = this.getIntent();

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

    stackBuilder.addNextIntent(ii);

    // The content intent comes from AppSettings.A, so tapping the notification fires that intent.
    // Auto-cancel then removes the notification.
    resultPendingIntent = AppSettings.A(this);

    builder.setContentIntent(resultPendingIntent);
    NotificationManager mNotificationManager =
        (NotificationManager) getSystemService(new ObfuscatedString(new long[]{6288866024879681592L, 5646519974220004093L, -8103380208126780060L}).toString());

    // From API 26 a notification must name an existing channel or it is not shown. Below 26,
    // sound, vibration and lights are set on the builder instead.
    if (Build.VERSION.SDK_INT >= 26) {
      String name = getString(StringIds.h);
      String description = resString(StringIds.f);
      int importance = NotificationManager.IMPORTANCE_HIGH;

      // ChannelHelper.a() runs before the channel object is made on every call.
      ChannelHelper.a();
      NotificationChannel channel = NotificationChannels.a(new ObfuscatedString(new long[]{9198120130045329320L, 6765834199243802183L, 6495668610905329407L}).toString(), name, importance);

      channel.setDescription(description);

      channel.enableVibration(true);

      channel.setLightColor(Color.CYAN);

      // The channel id set here must equal the id the channel was created with. Otherwise the
      // notification points at a channel that does not exist.
      builder.setChannelId(new ObfuscatedString(new long[]{8139745226589910893L, 1569100367341505224L, 1697520963822200002L}).toString());

      if (mNotificationManager != null) {
        // Once a channel exists, the system keeps its first importance, vibration and light
        // settings. Recreating it with different values here does not change them.
        mNotificationManager.createNotificationChannel(channel);
      }

    } else {
      builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
    }
    // If the manager lookup returns null, nothing is posted and no error is raised.
    if (mNotificationManager != null) {
      mNotificationManager.notify(notificationId, builder.build());
    }
  }

  // submitRegistration runs on every call. A new RetryingThread starts only while the static
  // running flag is false, so repeated calls do not stack threads.
  public final void startVerifyThread() {
    submitRegistration();
    if (!RetryingThread.thVerifyIsRunning) {
      new RetryingThread(this::dispatchStateAction).processing();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      // Request code 1 starts the VPN only on RESULT_OK. Any other result does nothing.
      case 1:
        if (resultCode == RESULT_OK) {
          startVpn();
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {

          // The picked file is read to a string and then passed through FileIoUtils.d before it is
          // parsed as a single JSON object.
          String data1 = FileIoUtils.p(this, data.getData());

          data1 = FileIoUtils.d(data1);

          try {
            JSONArray newServerArray = new JSONArray();
            JSONArray newNetworkArray = new JSONArray();
            JSONObject server = new JSONObject(data1);

            // The import proceeds only when getConfig().P accepts a field from the file together
            // with a stored preference. Otherwise a dialog shows a stored message and nothing is
            // written.
            if (getConfig().P(
                    server.getString(new ObfuscatedString(new long[]{1993553927668479536L, -1273904090830576561L}).toString()),
                    getPref()
                        .getString(
                            new ObfuscatedString(new long[]{-6231277428653241111L, -3001577104423219046L, -3763645867185461263L, -4394925065131077964L}).toString(),
                            new ObfuscatedString(new long[]{-444860024522474881L, 1994592879803363294L}).toString()))) {

              // Stored entries go first and the file's entries are appended after them, so local
              // items keep their positions. Nothing is deduplicated, and importing the same file
              // twice doubles its entries.
              if (addOrEditedServers().length() != 0) {

                for (int i = 0; i < addOrEditedServers().length(); i++) {

                  newServerArray.put(addOrEditedServers().getJSONObject(i));
                }
              }

              // getJSONArray throws when the key is absent. That ends the import in the catch
              // block before any preference is written.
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

              // Each list is stored whole as one JSON string, replacing the previous value for
              // that key.
              getServerData()
                  .g(
                      new ObfuscatedString(new long[]{5811661998283847068L, -4105921693593741740L}).toString(),
                      newServerArray.toString());

              getNetworkData()
                  .g(
                      new ObfuscatedString(new long[]{991061638238312853L, 2598441021076880305L}).toString(),
                      newNetworkArray.toString());

              // Positions are reloaded only after both lists are stored, so they read the merged
              // data.
              loadServerArrayDragaPosition();
              loadNetworkArrayDragaPosition();

              // Each of these four writes copies an int preference from one key to another. A
              // missing source key gives 0.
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

              // These required fields use getString, which throws on a missing key. Writes already
              // applied above stay in place, so a failure here leaves a partial import.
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

              // This field gets the same FileIoUtils.d transform as the whole file did.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{7837859647161803745L, -7834005327051738864L, 717100297528176243L}).toString(),
                      FileIoUtils.d(
                          server.getString(
                              new ObfuscatedString(new long[]{-768937153928538046L, -6063423625249792671L, -8116391653210502293L}).toString())))
                  .apply();
              // Optional fields: when present, the value is transformed with FileIoUtils.d. When
              // absent, a fixed fallback string is stored, so the old value is always overwritten.
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{-2962925653754286143L, 3423876761688501047L, 5898858838028491196L}).toString(),
                      server.has(new ObfuscatedString(new long[]{-3523162603891590042L, 3998561576642823611L, 923321451161801464L}).toString())
                          ? FileIoUtils.d(
                              server.getString(
                                  new ObfuscatedString(new long[]{3183026169495533432L, -7331116000417166013L, 3393123677208910476L}).toString()))
                          : new ObfuscatedString(new long[]{-7373266682541237473L}).toString())
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{5435749663631920444L, 7463950064944848073L, 3364807727473990459L}).toString(),
                      server.has(new ObfuscatedString(new long[]{3513693653907305931L, -3509204090673622433L, -4466792133059737768L}).toString())
                          ? FileIoUtils.d(
                              server.getString(
                                  new ObfuscatedString(new long[]{7354108031576964384L, -4250314298017320362L, 5141645396560931104L}).toString()))
                          : new ObfuscatedString(new long[]{4720933787076012178L}).toString())
                  .apply();

              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{5195343948244083771L, 9089213668724893001L, -5126992331657576449L}).toString(),
                      server.has(new ObfuscatedString(new long[]{-5268443597288228079L, 1476265894148692082L, 900141157500931L}).toString())
                          ? FileIoUtils.d(
                              server.getString(
                                  new ObfuscatedString(new long[]{-1029919688248735584L, -1520264245817062028L, -2234981670605042398L}).toString()))
                          : new ObfuscatedString(new long[]{-8505512885844819711L}).toString())
                  .apply();
              this
                  .getEditor()
                  .putString(
                      new ObfuscatedString(new long[]{-4063988241337434106L, -1771054030729842317L, -1869973485689039812L, 588419351542192103L}).toString(),
                      server.has(new ObfuscatedString(new long[]{2878915043824853285L, -8232055205826802066L, 1852350529245052203L}).toString())
                          ? FileIoUtils.d(
                              server.getString(
                                  new ObfuscatedString(new long[]{7561833247659268990L, 5422328724363767053L, 3285134196517755318L}).toString()))
                          : new ObfuscatedString(new long[]{-1774157409739187010L}).toString())
                  .apply();

              // The embedded array is imported only when its key exists. It is passed on as JSON
              // text.
              if (server.has(new ObfuscatedString(new long[]{195888720678794626L, 8963147153181685337L, 3514232459750720553L}).toString())) {
                importConfig(
                    server
                        .getJSONArray(
                            new ObfuscatedString(new long[]{3593398847663883387L, 5593347524286741907L, -2828964045152478577L}).toString())
                        .toString());
              }

              // Both flags are cleared after every accepted import.
              this.getEditor().putBoolean(new ObfuscatedString(new long[]{-3850893494637277286L, 4199038126770737042L}).toString(), false).apply();
              this
                  .getEditor()
                  .putBoolean(new ObfuscatedString(new long[]{-6609984033478215739L, 8187011445922502966L, -8421792785092414370L}).toString(), false)
                  .apply();

              // The host label is refreshed from the preference just written, not from the file.
              hostView.setText(
                  String.format(
                      new ObfuscatedString(new long[]{7378545232441856127L, -5044684266841861807L, 7108983988278216859L}).toString(),
                      getPref()
                          .getString(
                              new ObfuscatedString(new long[]{-6308270120103598488L, 3204819928603744487L, -8256070183978991348L, -7519011849576933118L}).toString(),
                              new ObfuscatedString(new long[]{8528520791948745574L, -8916745803332485803L}).toString())));

              this
                  .showDialog(
                      new ObfuscatedString(new long[]{3918283659121254991L, 1199361936450664877L, -1349709718428973142L}).toString(),
                      server.getString(
                          new ObfuscatedString(new long[]{8470246486590556585L, 4414585828845095374L, -7796754375004729174L}).toString()));

              reLoad_Configs();

              updateServerInfo();

              updateNetworkInfo();

              // The stored int indexes TunnelCallback.l directly, with 0 when the key is absent. A
              // value outside the array throws, and the exception is only logged.
              this.connectText.setText(
                  TunnelCallback.l[
                      getPref()
                          .getInt(
                              new ObfuscatedString(new long[]{-176998852023716797L, 2823902158377860625L, -8717656435980616785L, -3858337097846232519L}).toString(),
                              0)]);
              // The reload intent is sent after configs and server and network info are refreshed,
              // using the profile value now stored.
              submitReloadProfileIntent(
                  getPref()
                      .getString(
                          new ObfuscatedString(new long[]{1980581998758021356L, 2375275288215674388L, -7377182616264152939L}).toString(),
                          new ObfuscatedString(new long[]{-6451177070633136792L, -658795947803683535L}).toString()));

              if (dex002.isVPNRunning()) {
                resetTraffic();
              }
            } else {
              showDialog(
                  new ObfuscatedString(new long[]{-1932104646336032534L, -8879651554739619135L, 8894667198212756521L, -2411608734309414504L, 927932609953554788L}).toString(),
                  getPref()
                      .getString(
                          new ObfuscatedString(new long[]{866703645296894216L, -3928366016196059742L, -264803161370660076L, -7716971724390224763L}).toString(),
                          new ObfuscatedString(new long[]{-4138733465377550222L}).toString()));
            }
          } catch (Exception e) {
            // Any failure is only logged with its message and no dialog is shown, whether it comes
            // from reading, parsing, missing keys, a null data intent or a bad index.
            NetworkUtil.g(
                new ObfuscatedString(new long[]{5875115783214485760L, 4036539966212864092L, 7650337441645849605L}).toString(),
                e.getMessage());
          }
          // This check also runs after a rejected or failed import, as long as the VPN service
          // reports itself running.
          if (dex002.isVPNRunning()) {
            resetTraffic();
          }
        } else {
          // Any non-OK result for request code 2 recreates the activity.
          this.recreate();
        }
        break;
      default:
        // Other request codes go to the base class unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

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
      hideProgrss();
    }

    // No bottom sheets or drawers are open/expanded.
    else {
      // The previous exit dialog is dismissed before the field is replaced. Otherwise a showing
      // dialog would lose its only reference.
      if ((dialog != null) && (dialog.isShowing())) dialog.dismiss();

      View view = View.inflate(this, LayoutIds.v, null);

      // A new dialog and view are built on every back press that reaches this branch. Nothing is
      // reused.
      dialog = new AlertDialog.Builder(this).a();

      RelativeLayout rsave = view.findViewById(ViewIds.p);
      TextView message = view.findViewById(ViewIds.U2);
      TextView mensaje = view.findViewById(ViewIds.l0);
      TextView cancel = view.findViewById(ViewIds.q);
      TextView ok = view.findViewById(ViewIds.o);

      mensaje.setTextColor(getConfig().U());
      ok.setTextColor(getConfig().f());
      view.findViewById(ViewIds.c0).setBackgroundColor(getConfig().f());
      rsave.setBackgroundTintList(ColorStateList.valueOf(getConfig().f()));
      message.setTextColor(getConfig().c() ? Color.BLACK : Color.WHITE);
      cancel.setTextColor(getConfig().c() ? Color.BLACK : Color.WHITE);
      message.setText(new ObfuscatedString(new long[]{-378336219450972492L, 664448196873558932L, -415471237997823618L}).toString());

      mensaje.setText(new ObfuscatedString(new long[]{8664632730402550002L, -1542578933224797290L, -4805925812872152415L, 4106726496526986496L}).toString());

      ok.setText(new ObfuscatedString(new long[]{-7431944365122435623L, -6121761303230439506L}).toString());
      cancel.setText(new ObfuscatedString(new long[]{4230110789348883183L, -227808885462853420L}).toString());

      rsave.setOnClickListener(v -> closeAppIcon(v));

      view.findViewById(ViewIds.n).setOnClickListener(v -> actionCanceling(v));

      dialog.g(view);
      // Unlike the settings dialog, this one is cancelable, so a second back press or an outside
      // touch closes it.
      dialog.setCancelable(true);
      dialog.getWindow().getAttributes().windowAnimations = StyleIds.i;
      dialog.show();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // Clicks from views with any other id are ignored.
    if (id == ViewIds.y) {
      resetAndConnect();

    } else if (id == ViewIds.s3) {
      // Both entries open the same activity and differ only in the extra's value, which tells that
      // activity which content to show.
      startActivity(
          new Intent(this, ConfigSpinnerAdapter.class)
              .putExtra(
                  new ObfuscatedString(new long[]{-971121295164985736L, -9144242854854789750L, 397366326630694641L}).toString(),
                  new ObfuscatedString(new long[]{1735464226893968109L, 6030428403012379162L}).toString()));

    } else if (id == ViewIds.Y2) {
      startActivity(
          new Intent(this, ConfigSpinnerAdapter.class)
              .putExtra(
                  new ObfuscatedString(new long[]{-9046274249871198582L, -4857277416374087257L, 3391213928587487021L}).toString(),
                  new ObfuscatedString(new long[]{7024888125268941742L, -3619977526754858394L}).toString()));
    }
  }

  @Override
  public void onColorSelection(int color) {
    // The color value itself is stored here, not a position in a list.
    selectedIndex = color;

    applyThemeColor(color);
  }
}
