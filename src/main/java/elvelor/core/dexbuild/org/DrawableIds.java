/*
 * Drawable resource IDs as static non-final ints. Because they are not compile-time constants,
 * they are read at each use and cannot serve as switch case labels.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's drawable resource IDs held as int literals, each pinned to its name in
 * res/values/public.xml.
 */
public abstract class DrawableIds
{
	public static int background_dark = 0x7f080001;
	public static int background_light = 0x7f080002;
	public static int customServerFlag = 0x7f080003;
	public static int itemBackground = 0x7f080004;
	public static int itemBackgroundSelected = 0x7f080005;
	public static int notice_icon = 0x7f080006;
	public static int p = 0x7f080007;
}
