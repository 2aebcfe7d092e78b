/*
 * Starts the Home activity with a known server list placed on its view model between create() and
 * start(). Online, start reloads the list, and that reload ends with an empty list. With no active
 * network, the same list object is kept and the offline toast shows.
 */
package elvelor.core.dexbuild.org.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import elvelor.core.dexbuild.org.StringIds;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The list is compared by identity, so its content only needs to be distinct.
     */
    private final JSONArray shownList = new JSONArray().put("shown before");

    private ServerViewModel startHome() {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).create();
        ServerViewModel model = home.get().serverViewModel();
        // Set after create() and before start(), so the list is in place when start decides
        // whether to reload.
        model.setServers(shownList);
        home.start();
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void onlineStartReloadsTheList() {
        ServerViewModel model = startHome();
        // the store's hidden SQL cannot run, so the reload takes its error path: an empty list
        assertNotSame(shownList, model.getServers());
        assertEquals(0, model.getServers().length());
    }

    @Test
    public void offlineStartShowsTheNoticeAndKeepsTheList() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the shadow reports that the device is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ServerViewModel model = startHome();
        assertSame(shownList, model.getServers());
        // startsWith lets the toast add text after the offline message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(StringIds.offlineMessage)));
    }
}
