/*
 * Builds a bottom-sheet form entirely in code: rows of key and value fields above a "+" button and
 * an OK button, all inside a scroll view. initNew or loadConfig fills the rows before the sheet is
 * shown. OK turns the rows into a JSONObject, closes the sheet and then calls the listener set
 * through setOnResultListener.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Entry editor sheet: one row of key and value fields per key of the entry (a new entry starts
 * with one empty row, "+" adds a row). Saving hands the entry built from the rows with a key to
 * the result listener.
 */
public class JsonPickerSession extends BottomSheetDialog {

    public interface OnResultListener {
        void onResult(JSONObject result);
    }

    public final LinearLayout fields;
    private OnResultListener listener;

    public JsonPickerSession(Context context) {
        super(context);
        fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(context);
        add.setText("+");
        add.setOnClickListener(v -> addField("", ""));
        Button save = new Button(context);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(fields);
        root.addView(add);
        root.addView(save);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        setContentView(scroll);
    }

    public void initNew() {
        fields.removeAllViews();
        addField("", "");
    }

    public void loadConfig(JSONObject config) {
        // Rows are cleared first so a reload does not stack fields; optString turns numbers and
        // nested objects into their text, which save parses back into typed values.
        fields.removeAllViews();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            addField(key, config.optString(key));
        }
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    private void addField(String key, String value) {
        LinearLayout row = new LinearLayout(getContext());
        // Each row holds exactly two fields with the key first, which save reads by child index 0
        // and 1; width 0 with weight 1 splits the row evenly.
        for (String text : new String[]{key, value}) {
            EditText field = new EditText(getContext());
            field.setText(text);
            row.addView(field, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fields.addView(row);
    }

    private void save() {
        JSONObject result = new JSONObject();
        for (int n = 0; n < fields.getChildCount(); n++) {
            ViewGroup row = (ViewGroup) fields.getChildAt(n);
            String key = ((EditText) row.getChildAt(0)).getText().toString();
            String text = ((EditText) row.getChildAt(1)).getText().toString();
            Object value = text;
            try {
                // a number, flag, object or array typed as JSON keeps its type; other text stays text
                JSONArray parsed = new JSONArray("[" + text + "]");
                if (parsed.length() == 1 && !(parsed.get(0) instanceof String))
                    value = parsed.get(0);
            } catch (JSONException plainText) {
            }
            try {
                // Rows with an empty key are dropped, and a repeated key keeps the value of the
                // later row.
                if (!key.isEmpty())
                    result.put(key, value);
            } catch (JSONException ignored) {
                // put throws only for a null key
            }
        }
        // The sheet is dismissed before the listener runs, so the listener can open another
        // dialog.
        dismiss();
        if (listener != null)
            listener.onResult(result);
    }
}
