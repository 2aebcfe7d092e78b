/*
 * Robolectric tests drive ConfigSpinnerAdapter as an activity that lists JSON entries: type 0
 * keeps a server list selected through SERVER_POSITION, type 1 a network list selected through
 * NETWORK_POSITION. The add helper presses Add, picks the first popup entry when a popup appears,
 * fills the first key/value row of the JsonPickerSession sheet and presses the sheet's save
 * control. The tests then check what was listed and which position was stored. The row-menu helper
 * reaches edit and delete through each row's popup window. Adding, tapping, filtering and deleting
 * all move the stored selection.
 */
package elvelor.core.dexbuild.org.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.panda912.muddy.ObfuscatedString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import elvelor.core.dexbuild.org.IndexedJson;
import elvelor.core.dexbuild.org.JsonBuilderSession;
import elvelor.core.dexbuild.org.JsonPickerSession;
import elvelor.core.dexbuild.org.ViewIds;
import elvelor.core.dexbuild.org.activities.mtk0002;

@RunWith(RobolectricTestRunner.class)
public class ConfigSpinnerAdapterTest {

    private ConfigSpinnerAdapter open(int type) {
        // The TYPE extra picks the list the screen shows: 0 servers, 1 networks.
        return Robolectric.buildActivity(ConfigSpinnerAdapter.class,
                new Intent().putExtra(ConfigSpinnerAdapter.TYPE, type)).setup().get();
    }

    /** Clicks Add (networks: the popup's first entry), fills the sheet's first row and saves. */
    private JsonPickerSession add(ConfigSpinnerAdapter screen, String key, String value) {
        screen.findViewById(ViewIds.configAdd).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // A null menu means the click opened no popup, so the sheet is already showing.
        if (menu != null)
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        JsonPickerSession sheet = (JsonPickerSession) ShadowDialog.getLatestDialog();
        // Each row holds a key field as child 0 and a value field as child 1. Child 2 of the
        // fields' parent is the save control.
        ViewGroup row = (ViewGroup) sheet.fields.getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(key);
        ((EditText) row.getChildAt(1)).setText(value);
        ((ViewGroup) sheet.fields.getParent()).getChildAt(2).performClick();
        // Saving posts work to the main looper. Idling applies it before the caller reads the list
        // or preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private String json(ConfigSpinnerAdapter screen, int position) {
        // Each item holds its entry as raw JSON text, which callers parse to read fields back.
        return ((IndexedJson) screen.adapter.getItems().get(position)).json;
    }

    /** Opens the row's menu and picks an item (0 edit, 1 delete). */
    private void rowMenu(ConfigSpinnerAdapter screen, int position, int item) {
        RecyclerView list = screen.findViewById(ViewIds.configRecycler);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.itemMenu).performClick();
        // The row menu shows as a popup window whose content is a ListView. Clicking position item
        // selects 0 for edit or 1 for delete.
        ListView menu = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkRowOpensTheNetworkListEmptyWhenTheStoreCannotBeRead() {
        ActivityController<mtk0002> controller = Robolectric.buildActivity(mtk0002.class).setup();
        mtk0002 main = controller.get();
        // The network row on the main screen opens this list in network mode, mode 1.
        main.findViewById(ViewIds.ID_Y2).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfigSpinnerAdapter.class.getName(), started.getComponent().getClassName());
        // The store's SQL is hidden, so reading it fails and the screen shows an empty list.
        ConfigSpinnerAdapter screen = Robolectric.buildActivity(ConfigSpinnerAdapter.class, started).setup().get();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(1, screen.adapter.mode);
        controller.pause().stop().destroy();
    }

    @Test
    public void addingSelectsTheNewEntry() throws Exception {
        ConfigSpinnerAdapter screen = open(0);
        // On the server list the sheet is a JsonBuilderSession.
        assertTrue(add(screen, "name", "Alpha") instanceof JsonBuilderSession);
        add(screen, "name", "Beta");
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Beta", new JSONObject(json(screen, 1)).getString("name"));
        // Alpha sits at 0 and Beta at 1, and each add selects its new entry, so 1 is stored.
        assertEquals(1, screen.getPref().getInt(ConfigSpinnerAdapter.SERVER_POSITION, -1));
    }

    /** Adds two entries under the given title key, taps the first row; returns the stored position. */
    private int tapFirstOfTwo(String titleKey) {
        ConfigSpinnerAdapter screen = open(0);
        add(screen, titleKey, "Alpha");
        add(screen, titleKey, "Beta");
        RecyclerView list = screen.findViewById(ViewIds.configRecycler);
        // Tapping a row stores its position and finishes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screen.isFinishing());
        return screen.getPref().getInt(ConfigSpinnerAdapter.SERVER_POSITION, -1);
    }

    @Test
    public void tappedRowIsSelectedAndAnUnreadableTitleSelectsNothing() {
        // The key getItemTitle reads: the stand-in's placeholder for that same array.
        String titleKey = new ObfuscatedString(new long[]{-822002889425201448L, 3653071204907519134L}).toString();
        // With entries carrying the key the title is read from, the tapped row 0 is stored. With
        // only "name", the tap selects nothing and the 1 stored by adding Beta remains.
        assertEquals(0, tapFirstOfTwo(titleKey));
        assertEquals(1, tapFirstOfTwo("name"));
    }

    @Test
    public void filterWithoutTheTitleKeyEmptiesAndAnAddKeepsTheWholeList() {
        ConfigSpinnerAdapter screen = open(1);
        add(screen, "name", "Alpha");
        add(screen, "name", "Beta");
        EditText search = screen.findViewById(ViewIds.configSearch);
        // "alp" would match Alpha if titles were readable.
        search.setText("alp");
        // Entries lack the hidden title key: the first one throws and nothing matches.
        assertEquals(0, screen.adapter.getItemCount());
        // An entry added while filtering joins the whole list, not the filtered one.
        add(screen, "name", "Gamma");
        // Gamma joins the whole list after Alpha (0) and Beta (1), so its position 2 is stored.
        assertEquals(2, screen.getPref().getInt(ConfigSpinnerAdapter.NETWORK_POSITION, -1));
        search.setText("");
        // Clearing the search restores the whole list of three.
        assertEquals(3, screen.adapter.getItemCount());
    }

    @Test
    public void deleteFromRowMenuSelectsTheFirst() throws Exception {
        ConfigSpinnerAdapter screen = open(1);
        add(screen, "name", "Alpha");
        add(screen, "name", "Beta");
        // Deleting row 0 shifts Beta to index 0, and the selection resets to the first entry.
        rowMenu(screen, 0, 1);
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("Beta", new JSONObject(json(screen, 0)).getString("name"));
        assertEquals(0, screen.getPref().getInt(ConfigSpinnerAdapter.NETWORK_POSITION, -1));
    }

    @Test
    public void editLoadsTheEntryAndAFailedSaveKeepsTheList() throws Exception {
        ConfigSpinnerAdapter screen = open(0);
        add(screen, "name", "Alpha");
        // Item 0 of the row menu opens the sheet prefilled with the entry's key and value.
        rowMenu(screen, 0, 0);
        JsonPickerSession sheet = (JsonPickerSession) ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) sheet.fields.getChildAt(0);
        assertEquals("name", ((EditText) fields.getChildAt(0)).getText().toString());
        assertEquals("Alpha", ((EditText) fields.getChildAt(1)).getText().toString());
        ((ViewGroup) sheet.fields.getParent()).getChildAt(2).performClick();
        // The result lacks the builder's hidden keys: the edit is logged and the list is kept.
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("Alpha", new JSONObject(json(screen, 0)).getString("name"));
    }
}
