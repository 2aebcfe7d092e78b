/*
 * While running, each draw paints two 90-degree arcs half a turn apart, advances the angle and
 * asks for another frame, which makes the spinner turn. stop() clears the flag and redraws, so the
 * next draw paints nothing and schedules no further frame.
 */
package elvelor.core.dexbuild.org.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A spinner: two opposite arcs that turn while it runs; nothing is drawn while it is stopped. */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean running;
    private float angle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also ends the frame loop, since the next frame is requested only below.
        if (!running) return;
        // A twentieth of the smaller side, at least 4 px: 100 px gives 5, 60 px gives 4.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 20f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 90, false, paint);
        canvas.drawArc(bounds, angle + 180, 90, false, paint);
        // Ten degrees per frame means 36 frames per full turn; the modulo keeps the angle below
        // 360.
        angle = (angle + 10) % 360;
        // Each draw schedules the next one, so the animation runs only as long as running stays
        // true.
        postInvalidateOnAnimation();
    }
}
