package elvelor.core.dexbuild.org.activities;

/** The server settings screen, opened from the drawer for its tunnel type. */
public class mtk0004 extends ExtrasActivity {
}
