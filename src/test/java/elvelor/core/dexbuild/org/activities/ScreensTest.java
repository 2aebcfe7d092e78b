/*
 * Robolectric starts each of several simple screens with a "key" extra and checks what the screen
 * shows. The first child of the content area must be a text view reading the activity title, a
 * newline, then the value sent under "key".
 */
package elvelor.core.dexbuild.org.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v2ray.ang.util.harliesAppManager;

import elvelor.core.dexbuild.org.utils.dnsUtil.dnsActivity;
import elvelor.core.dexbuild.org.wifi.MainActivityWifi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenOpensShowingItsTitleAndExtras() {
        for (Class<? extends Activity> screen : List.of(mtk0001.class, mtk0004.class, mtk0005.class,
                ServerEditorActivity.class, MainActivityWifi.class, dnsActivity.class, harliesAppManager.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key", "sent value");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // For a screen titled "Wifi" the expected text is "Wifi\nsent value". The cast makes
            // any screen whose first content child is not a TextView fail with a
            // ClassCastException rather than an assertion error.
            assertEquals(activity.getTitle() + "\nsent value", ((TextView) content.getChildAt(0)).getText().toString());
        }
    }
}
