package elvelor.core.dexbuild.org;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/** The popup menu the screens build in code (getMenu().add, a click listener, show). */
public class PopupMenuHelper extends PopupMenu {

    public PopupMenuHelper(Context context, View anchor) {
        super(context, anchor);
    }
}
