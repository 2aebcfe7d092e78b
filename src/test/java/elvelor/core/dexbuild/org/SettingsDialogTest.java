/*
 * Shows a SettingsDialog on a bare activity and drives its three buttons. Listener calls are
 * recorded in a list, and the private preferences from MainApplication are inspected. Setup takes
 * the latest shown dialog and gathers every TextInputEditText in its view tree. Save must write
 * both fields and call onSave. Cancel must leave the preferences empty and call nothing. Reset
 * must call onReset and leave exactly two entries.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    /**
     * Holds the listener calls in the order they came; an empty list means no callback ran.
     */
    private final List<String> calls = new ArrayList<>();
    private SharedPreferences prefs;
    private AlertDialog dialog;
    private List<TextInputEditText> inputs;

    @Before
    public void showDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsDialog settings = new SettingsDialog(activity);
        settings.setListener(new SettingsDialog.Listener() {
            public void onReset() { calls.add("reset"); }
            public void onSave() { calls.add("save"); }
        });
        settings.show();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        prefs = MainApplication.getPrivateSharedPreferences();
        inputs = new ArrayList<>();
        // The walk is depth first, so get(0) and get(1) are the first and second fields in layout
        // order.
        collect(dialog.getWindow().getDecorView(), inputs);
    }

    private static void collect(View view, List<TextInputEditText> out) {
        if (view instanceof TextInputEditText) out.add((TextInputEditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private void press(int which) {
        dialog.getButton(which).performClick();
        // Click handlers and dismissal may be posted to the main looper, and idling runs them
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWritesBothFieldsAndCallsTheListener() {
        assertEquals(2, inputs.size());
        inputs.get(0).setText("user");
        inputs.get(1).setText("secret");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("save"), calls);
        // Only the values are checked, not the keys that hold them.
        assertTrue(prefs.getAll().containsValue("user"));
        assertTrue(prefs.getAll().containsValue("secret"));
    }

    @Test
    public void resetWritesTwoValuesAndCancelWritesNothing() {
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel is pressed first, so the empty store also shows nothing was written when the
        // dialog was shown.
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(List.of(), calls);

        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(List.of("reset"), calls);
        // Reset writes two entries instead of clearing the store; their values are not checked.
        assertEquals(2, prefs.getAll().size());
    }
}
