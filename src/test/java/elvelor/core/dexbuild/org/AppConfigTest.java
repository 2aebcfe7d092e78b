/*
 * Checks that the AppConfig list adapter mirrors the shared AppLog lines only when refresh() is
 * called, and that its reset() empties both the adapter and the log. The log is static, so the
 * test clears it before logging.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void showsAppLogLinesAfterRefreshAndResetClearsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig adapter = new AppConfig(new LinearLayoutManager(app), app);
        AppLog.reset();
        AppLog.log("first");
        AppLog.log("second");
        // The adapter counts nothing until refresh() copies in the lines, even though two are
        // already logged.
        assertEquals(0, adapter.getItemCount());

        adapter.refresh();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app), 0);
        // Position 1 binds "second", so rows follow the order in which lines were logged.
        adapter.bindViewHolder(holder, 1);
        assertEquals("second", ((TextView) holder.itemView).getText().toString());

        adapter.reset();
        assertEquals(0, adapter.getItemCount());
        // reset() on the adapter also empties the shared log text, not just the rows.
        assertEquals("", AppLog.getLogText());
    }
}
