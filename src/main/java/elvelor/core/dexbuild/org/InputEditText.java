package elvelor.core.dexbuild.org;

import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;

/** The text field that the app's dialogs place inside a TextInputLayout. */
public class InputEditText extends TextInputEditText {

    public InputEditText(Context context) {
        super(context);
    }
}
