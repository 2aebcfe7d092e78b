/*
 * Style resource IDs as static non-final ints rather than compile-time constants.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's style resource IDs held as int literals, each pinned to its name in
 * res/values/public.xml.
 */
public abstract class StyleIds
{
	public static int DialogAnimation = 0x7f130001;
	public static int dialogAnimation = 0x7f130002;
	public static int dialogTheme = 0x7f130003;
	public static int i = 0x7f130004;
}
