package elvelor.core.dexbuild.org;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public class NotificationChannels {

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
