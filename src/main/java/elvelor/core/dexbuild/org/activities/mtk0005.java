package elvelor.core.dexbuild.org.activities;

/** The profile screen, opened from the primary menu with the active profile as its extra. */
public class mtk0005 extends ExtrasActivity {
}
