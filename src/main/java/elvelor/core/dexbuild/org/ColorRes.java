/*
 * Two colour resource IDs, kept as static non-final ints rather than compile-time constants.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's colour resource IDs held as int literals, each pinned to its name in
 * res/values/public.xml.
 */
public abstract class ColorRes
{
	public static int config_layout = 0x7f060001;
	public static int main_layout = 0x7f060002;
}
