/*
 * Handles broadcasts by recording a receiver flag and, when conditions allow, sending a command to
 * a tunnel service. Two specific actions set or clear the receiver state in AppSettings. Then,
 * only if a tunnel is active, the network is connected and auto-start is on, the log status is
 * updated. An intent goes to dex003 when the tunnel type matches the constant, or to dex002
 * otherwise.
 */
package elvelor.core.dexbuild.org;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.panda912.muddy.ObfuscatedString;

import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.service.dex003;

public class VpnActionReceiver extends BroadcastReceiver implements TunnelCallback {

    @Override
    public void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
        final String action = intent.getAction();
        final AppSettings settings = AppSettings.getInstance(context);
        // Chooses the target service later on: dex003 when the tunnel type equals the constant,
        // dex002 otherwise.
        final boolean isVpn = settings.getTunnelType().equals(new ObfuscatedString(new long[]{1166628978497462337L, -6783744103539504385L, -6939794169921545307L}).toString());

        final boolean autoStart = settings.isAutoStart();

        // The receiver state is recorded before the gate below, so it is saved even when the
        // broadcast leads to nothing else. A null or unmatched action skips this step.
        if (action != null) {
            if ((new ObfuscatedString(new long[]{-8853003505877621354L, 8239777684015457526L, 4796315389869806046L, -4009677386575911645L, 6202190609633684261L}).toString()).equals(action))
                settings.setReceiverState(true);
            else if ((new ObfuscatedString(new long[]{-5939587005442652589L, -6810629579722484014L, 6711250438466643087L, -6328829449660978373L, 272167433318970509L}).toString()).equals(action))
                settings.setReceiverState(false);
        }

        // All three conditions must hold; if any fails, the broadcast only updates the receiver
        // state.
        if (!AppLog.isTunnelActive() || !NetworkUtil.isConnected(context) || !autoStart)
            return;
        // When the enabled setting is true, the log is reset and the stopped status is posted;
        // otherwise the started status is posted without a reset. In both branches the dex002
        // intent carries the same status text as an extra, while the dex003 intent carries only an
        // action.
        if (settings.isEnabled()) {
            AppLog.reset();
            AppLog.setStatus(new ObfuscatedString(new long[]{-4887104291848736304L, 3302439801892159286L, -1173758791806798718L, -8093890278166287214L}).toString(), context.getResources().getString(StringIds.statusStopped));
            if (isVpn) {
                context.startService(new Intent(context, dex003.class).setAction(new ObfuscatedString(new long[]{-8223823475633668906L, 5530731614324620562L, 4071613881115811082L, 2050177366746259807L, 5154141360602941663L, 6042101920613857773L}).toString()));
            } else {
                context.startService(new Intent(context, dex002.class)
                        .setAction(new ObfuscatedString(new long[]{8493046594354756092L, 4878341386093314009L, 213004049548200625L, 715728509693660948L, 8236442497138699890L, 3042449863484554390L, 3947940867117667079L}).toString())
                        .putExtra(new ObfuscatedString(new long[]{9196596946460758048L, -6286115963614071638L, -3877745416544485664L}).toString(), context.getResources().getString(StringIds.statusStopped)));
            }
        } else {
            AppLog.setStatus(new ObfuscatedString(new long[]{-1020318950063539576L, 2573766387146156733L, 8410637330160149101L, -8281762471884923329L, 7114024970487858871L}).toString(), context.getResources().getString(StringIds.statusStarted));
            if (isVpn) {
                context.startService(new Intent(context, dex003.class).setAction(new ObfuscatedString(new long[]{4291499507475320695L, 3775454670826105410L, -8449474440848553334L, -1279842068879929034L, 5720145930294912684L, 1590396216081324534L}).toString()));
            } else {
                context.startService(new Intent(context, dex002.class)
                        .setAction(new ObfuscatedString(new long[]{7592937970337665528L, -8389389640408088029L, 4406628107295756946L, -2867945333824559401L, -931392512936845650L, 3367500640061986523L, 6284588653584701741L}).toString())
                        .putExtra(new ObfuscatedString(new long[]{-2964121416205070995L, -8664630474324346467L, 1263853873554809918L}).toString(), context.getResources().getString(StringIds.statusStarted)));
            }
        }
    }
}
