/*
 * Two levels only, and AppLog counts a tunnel as active solely while CONNECTED.
 */
package elvelor.core.dexbuild.org;

/** The tunnel session's level, as AppLog reports it to its state listeners. */
public enum ConnectionState {
    CONNECTED,
    DISCONNECTED
}
