package elvelor.core.dexbuild.org.activities;

/** The server editor, opened from the connecting dialog with the stored server as its extra. */
public class ServerEditorActivity extends ExtrasActivity {
}
