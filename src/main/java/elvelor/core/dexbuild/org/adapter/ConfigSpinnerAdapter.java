/*
 * Shows either the server list or the network list, chosen by the TYPE extra, loaded from the
 * matching store as a JSON array. The search field filters the SwipeAdapter on every edit. The add
 * button opens the server builder or a two-item menu for networks. Every selection writes the
 * position to preferences and saves the adapter's JSON back over the text last read or written,
 * which is tracked in stored. A click looks the entry up by its title, selects it and closes the
 * screen.
 */
package elvelor.core.dexbuild.org.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.IndexedJson;
import elvelor.core.dexbuild.org.LayoutIds;
import elvelor.core.dexbuild.org.LocalDbHelper;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.activities.BaseActivity;
import elvelor.core.dexbuild.org.view.swipe.SwipeAdapter;

/**
 * The server list (TYPE 0) or network list (TYPE 1) of the main screen: the stored list in a
 * SwipeAdapter, a search field, and an add action opening the list's editor. A selection stores
 * its position for the main screen and saves the list back; a click selects the tapped entry and
 * returns to the main screen.
 */
public class ConfigSpinnerAdapter extends BaseActivity implements SwipeAdapter.ItemListener {

    public static final String TYPE = "type";
    public static final String SERVER_POSITION = "serverPosition";
    public static final String NETWORK_POSITION = "networkPosition";

    public SwipeAdapter adapter;
    private int mode;
    private String stored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.configList);
        // A missing extra gives 0, the server list; any other value picks the network list.
        mode = getIntent().getIntExtra(TYPE, 0);

        ArrayList<IndexedJson> items = new ArrayList<>();
        try {
            // The raw text is kept because updateValue needs the old value to replace it.
            stored = store().readFirstValue();
            JSONArray array = new JSONArray(stored);
            for (int n = 0; n < array.length(); n++)
                items.add(new IndexedJson((long) n, array.getJSONObject(n).toString()));
        } catch (Exception e) {
            // An unreadable store or text that is not an array leaves the list empty, or partly
            // filled if a later element fails.
            AppLog.log(e.getMessage());
        }

        adapter = new SwipeAdapter(this, items, LayoutIds.configItem, 1, mode);
        adapter.setListener(this);
        RecyclerView list = findViewById(ViewIds.configRecycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        ((EditText) findViewById(ViewIds.configSearch)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                adapter.filter(s.toString());
            }
        });
        findViewById(ViewIds.configAdd).setOnClickListener(this::onAddClick);
    }

    private LocalDbHelper store() {
        // Every mode other than 0 uses the network store.
        return mode == 0 ? getServerData() : getNetworkData();
    }

    /** Servers are added with the builder; networks with the picker or the entry editor. */
    public void onAddClick(View anchor) {
        if (mode == 0) {
            adapter.importThird();
            return;
        }
        PopupMenu menu = new PopupMenu(this, anchor);
        // The item ids 0 and 1 are what the click listener below tells apart.
        menu.getMenu().add(0, 0, 0, StringIds.configAddPicker);
        menu.getMenu().add(0, 1, 1, StringIds.configAddEntry);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0)
                adapter.importFirst();
            else
                adapter.importSecond();
            return true;
        });
        menu.show();
    }

    @Override
    public void onItemClicked(String data) {
        // A null title skips the search, so the screen closes with nothing selected.
        for (int n = 0; data != null && n < adapter.getItemCount(); n++)
            if (data.equals(adapter.getItemTitle(n))) {
                // The position stored is the entry's id, not its row n, so a filtered list still
                // yields the array index.
                onItemSelected((int) adapter.getItemId(n));
                break;
            }
        finish();
    }

    @Override
    public void onItemSelected(int index) {
        // The position is written before the save, so it stays even when saving the list fails.
        getPref().edit().putInt(mode == 0 ? SERVER_POSITION : NETWORK_POSITION, index).apply();
        try {
            String json = adapter.toJsonArray();
            store().updateValue(stored, json);
            // Tracking the new text lets the next selection replace the value just written rather
            // than the one read at start.
            stored = json;
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
    }
}
