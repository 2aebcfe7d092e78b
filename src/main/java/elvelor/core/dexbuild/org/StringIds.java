package elvelor.core.dexbuild.org;

/**
 * Table of the app's string resource IDs held as int literals (type byte 0x12), each pinned to its
 * name in res/values/public.xml.
 */
public abstract class StringIds
{
	public static int fileTooLarge = 0x7f120001;
}
