package elvelor.core.dexbuild.org.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The download rate graph: LinearInView's graph in its own colour. */
public class LinearOutView extends LinearInView {

    public LinearOutView(Context context) {
        this(context, null);
    }

    public LinearOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }
}
