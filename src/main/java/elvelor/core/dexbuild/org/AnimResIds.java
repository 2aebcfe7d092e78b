/*
 * Two animation resource IDs, kept as static non-final ints rather than compile-time constants.
 */
package elvelor.core.dexbuild.org;

/**
 * Table of the app's animation resource IDs held as int literals, each pinned to its name in
 * res/values/public.xml.
 */
public abstract class AnimResIds
{
	public static int connectAnimation = 0x7f040001;
	public static int pulse = 0x7f040002;
}
