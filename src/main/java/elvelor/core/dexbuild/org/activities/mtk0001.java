package elvelor.core.dexbuild.org.activities;

/** The tunnel's config settings screen, opened from the drawer for the tunnel types that have no screen of their own. */
public class mtk0001 extends ExtrasActivity {
}
