package elvelor.core.dexbuild.org.core.vpnutils;

import java.util.Random;

/** The host rotation position and the random source of a tunnel session. */
public class TunnelUtils {

    public static int rotateIndex;
    public static Random random = new Random();

    /** A new session starts rotating from the first host with a fresh random source. */
    public static void restartRotateAndRandom() {
        rotateIndex = 0;
        random = new Random();
    }
}
