package elvelor.core.dexbuild.org;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
