package elvelor.core.dexbuild.org.wifi;

import elvelor.core.dexbuild.org.activities.ExtrasActivity;

/** The Wi-Fi screen, opened from the drawer. */
public class MainActivityWifi extends ExtrasActivity {
}
