package elvelor.core.dexbuild.org.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A line graph of the last upload rates, scaled to the highest one shown. */
public class LinearInView extends View {

    static final int POINTS = 30;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] rates = new float[POINTS];
    private int count;

    public LinearInView(Context context) {
        this(context, null);
    }

    public LinearInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        paint.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    /** Adds a rate as the newest point; the oldest drops out once the graph is full. */
    public void setRate(float rate) {
        if (count == POINTS) System.arraycopy(rates, 1, rates, 0, --count);
        rates[count++] = rate;
        invalidate();
    }

    public void reset() {
        count = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (int i = 0; i < count; i++) max = Math.max(max, rates[i]);
        float step = getWidth() / (float) (POINTS - 1), h = getHeight();
        for (int i = 1; i < count; i++) {
            canvas.drawLine((i - 1) * step, h - h * rates[i - 1] / Math.max(max, 1),
                    i * step, h - h * rates[i] / Math.max(max, 1), paint);
        }
        canvas.drawLine(0, h - 1, getWidth(), h - 1, paint);
    }
}
