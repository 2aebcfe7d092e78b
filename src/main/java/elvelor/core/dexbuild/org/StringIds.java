/*
 * String resource IDs as static non-final ints, looked up through getString, for instance by
 * MainApplication.resString and NetworkUtil.getStatusText. Because they are not compile-time
 * constants, they are read at each use and cannot serve as switch case labels. Each ID must match
 * a string in the resources, or getString throws Resources.NotFoundException.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's string resource IDs held as int literals (type byte 0x12), each pinned to its
 * name in res/values/public.xml.
 */
public abstract class StringIds
{
	public static int fileTooLarge = 0x7f120001;
	public static int configSearch = 0x7f120002;
	public static int configAdd = 0x7f120003;
	public static int configAddPicker = 0x7f120004;
	public static int configAddEntry = 0x7f120005;
	public static int offlineMessage = 0x7f120006;
	public static int statusStopped = 0x7f120007;
	public static int statusStarted = 0x7f120008;
	public static int statusResumed = 0x7f120009;
	public static int statusRestarted = 0x7f12000a;
	public static int networkNone = 0x7f12000b;
	public static int state_connected = 0x7f12000c;
	public static int state_stopped = 0x7f12000d;
	public static int alertTitle = 0x7f12000e;
	public static int defaultNetworkName = 0x7f12000f;
	public static int f = 0x7f120010;
	public static int h = 0x7f120011;
	public static int legacy_no_server = 0x7f120012;
	public static int logCopied = 0x7f120013;
	public static int notice_title = 0x7f120014;
	public static int registerErrorMessage = 0x7f120015;
	public static int state_error = 0x7f120016;
}
