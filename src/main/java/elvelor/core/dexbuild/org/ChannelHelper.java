package elvelor.core.dexbuild.org;

/**
 * The API 26 entry point that runs before a notification channel is made. Nothing needs
 * preparing on the platform versions this app runs on, so it does no work.
 */
public class ChannelHelper {

    public static void a() {
    }
}
