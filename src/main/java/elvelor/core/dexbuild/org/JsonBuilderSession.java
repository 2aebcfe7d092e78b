/*
 * Adds nothing to JsonPickerSession; only its distinct type sets it apart from the other editors.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;

/** Entry editor sheet of its own list kind; it edits like JsonPickerSession. */
public class JsonBuilderSession extends JsonPickerSession {

    public JsonBuilderSession(Context context) {
        super(context);
    }
}
