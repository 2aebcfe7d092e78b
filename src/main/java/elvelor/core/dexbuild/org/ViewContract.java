package elvelor.core.dexbuild.org;

/** Marks the app's own base views. */
public interface ViewContract {
}
