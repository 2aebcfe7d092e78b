/*
 * Layout resource IDs as static non-final ints. Because they are not compile-time constants, each
 * use reads the field instead of having the value inlined, and none can serve as a switch case
 * label.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's layout resource IDs held as int literals, each pinned to its name in
 * res/values/public.xml.
 */
public abstract class LayoutIds
{
	public static int activityMain = 0x7f0d0001;
	public static int configItem = 0x7f0d0002;
	public static int configList = 0x7f0d0003;
	public static int connectingDialog = 0x7f0d0004;
	public static int dialogTyping = 0x7f0d0005;
	public static int dialog_info = 0x7f0d0006;
	public static int exitDialog = 0x7f0d0007;
	public static int infoDialog = 0x7f0d0008;
	public static int messageDialog = 0x7f0d0009;
	public static int noticeDialog = 0x7f0d000a;
	public static int v = 0x7f0d000b;
	public static int x = 0x7f0d000c;
}
