package elvelor.core.dexbuild.org.core.vpnutils;

/** Helpers of a tunnel session. */
public class TunnelUtils {

    /**
     * A new session starts rotating hosts from the first with a fresh random source. Both belong to
     * the packet engine, which is outside this program, so there is nothing here to reset.
     */
    public static void restartRotateAndRandom() {
    }
}
