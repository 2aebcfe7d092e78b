/*
 * Keeps a snapshot of VpnState and, whenever status or settings change, compares it with a fresh
 * one and sends a command to the tunnel service if the change calls for it. Both callbacks go
 * through refreshState, which asks the old state's shouldApply and runs applyState while
 * currentState still holds the old value. Only then does it store the new state. applyState picks
 * a resumed, stopped or restarted status from the old and new states and sends the intent to
 * dex003 or dex002 according to the tunnel type.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.panda912.muddy.ObfuscatedString;

import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.service.dex003;

public class VpnStateController extends BaseVpnController implements TunnelCallback {

    /**
     * Last state seen; it is set in the constructor, so refreshState always has a state to compare
     * against.
     */
    public VpnState currentState;

    public VpnStateController(@NonNull final Context context) {
        super(context);
        currentState = readState();
    }

    @Override
    public void onStatusChanged(final Object param) {
        refreshState();
    }

    @Override
    public void onSettingsChanged(final Object param) {
        refreshState();
    }

    /**
     * The order matters: applyState reads currentState to know where the transition starts, so
     * storing the new state first would make both sides of its checks the same state. The snapshot
     * is replaced even when shouldApply rejects the change, so the next call compares against the
     * latest state.
     */
    public final void refreshState() {
        final VpnState newState = readState();
        // compare current and new state
        if (currentState.shouldApply(newState))
            applyState(newState);
        // save state
        currentState = newState;
    }

    @NonNull
    public final VpnState readState() {
        return VpnState.fromContext(getContext());
    }

    /**
     * Three cases are tried in order. Stopped to running posts the resumed status. Running to
     * stopped resets the log and posts the stopped status. Any other change posts the restarted
     * status after a reset. The first two need only an active tunnel, while the last also needs a
     * network connection.
     */
    public final void applyState(@NonNull final VpnState newState) {
        final AppSettings settings = AppSettings.getInstance(context);
        // Selects the target: dex003 receives only an action, while dex002 also gets the status
        // text as an extra.
        final boolean isVpn = settings.getTunnelType().equals(new ObfuscatedString(new long[]{-8956076201419514582L, 6022800895104735945L, -7141179064191207175L}).toString());
        if (currentState.isStopped() && newState.isRunning()) {
            if (AppLog.isTunnelActive()) {
                AppLog.setStatus(new ObfuscatedString(new long[]{3352574264899999594L, -8030259148483702310L, 3010974104387377577L, 6031429672940345676L, -3812399361597216112L}).toString(), context.getResources().getString(StringIds.statusResumed));
                if (isVpn) {
                    context.startService(new Intent(context, dex003.class).setAction(new ObfuscatedString(new long[]{-2439708480726645101L, -958558326851709690L, 5220423578189449726L, 956603634602486840L, 7142987401992569112L, 3518176481918520905L}).toString()));
                } else {
                    context.startService(new Intent(context, dex002.class)
                            .setAction(new ObfuscatedString(new long[]{8543083947699729555L, -1299249468415041073L, -5187717708761074323L, 6432876464803603918L, -7701706560581762182L, -8209715404687544088L, -2468782147182984898L}).toString())
                            .putExtra(new ObfuscatedString(new long[]{-3515370891281171995L, -3505465187341090212L, 8291614075221139694L}).toString(), context.getResources().getString(StringIds.statusResumed)));
                }
            }
        } else if (currentState.isRunning() && newState.isStopped()) {
            if (AppLog.isTunnelActive()) {
                AppLog.reset();
                AppLog.setStatus(new ObfuscatedString(new long[]{-9180556767594195503L, -5224023291208334361L, 5539474687178094996L, -5576047543957076390L}).toString(), context.getResources().getString(StringIds.statusStopped));
                if (isVpn) {
                    context.startService(new Intent(context, dex003.class).setAction(new ObfuscatedString(new long[]{2978564394296727592L, 2603772928455954118L, 6154576724335029332L, -7954145189226515116L, -5879630089532583545L, -7902522485787788984L}).toString()));
                } else {
                    context.startService(new Intent(context, dex002.class)
                            .setAction(new ObfuscatedString(new long[]{-2702810771869703543L, 8244653913749682825L, -7837293203410568615L, -550015377502443208L, 7250805168939300332L, 4806875773114743728L, 3819776122006143465L}).toString())
                            .putExtra(new ObfuscatedString(new long[]{3108631687424165011L, -478769799646450757L, 7304353763178470820L}).toString(), context.getResources().getString(StringIds.statusStopped)));
                }
            }
        } else if (AppLog.isTunnelActive() && NetworkUtil.isConnected(context)) {
            AppLog.reset();
            AppLog.setStatus(new ObfuscatedString(new long[]{-2162311139918038643L, 2103928376440566653L, 6088570536462075439L}).toString(), context.getResources().getString(StringIds.statusRestarted));
            if (isVpn) {
                context.startService(new Intent(context, dex003.class).setAction(new ObfuscatedString(new long[]{-2479383073032086732L, 7037955903739448157L, 2262758787514443733L, 6816693732988114286L, 4040358548168411842L, -6698706321266386366L}).toString()));
            } else {
                context.startService(new Intent(context, dex002.class)
                        .setAction(new ObfuscatedString(new long[]{5198409683850301719L, 3757842386839837654L, 4423361243304231236L, 4810100270471534661L, 6721046088672029322L, 4481195401031981147L, -8258513643894661745L}).toString())
                        .putExtra(new ObfuscatedString(new long[]{5529433368840613143L, -6584048413357863081L, 8486403843155791508L}).toString(), context.getResources().getString(StringIds.statusRestarted)));
            }
        }
    }
}
