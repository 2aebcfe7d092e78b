package elvelor.core.dexbuild.org.utils.dnsUtil;

import elvelor.core.dexbuild.org.activities.ExtrasActivity;

/** The DNS screen, opened from the drawer. */
public class dnsActivity extends ExtrasActivity {
}
