/*
 * Draws a light grey full ring and, over it, a round-capped arc whose sweep is the progress share
 * of 360 degrees, starting at the top. setProgressWithAnimation animates the progress field over
 * one second and redraws on each frame; setColor only recolours the arc.
 */
package elvelor.core.dexbuild.org.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0 to 100) in its colour. */
public class CircleProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    /**
     * Percent value read by onDraw; 100 gives a full circle.
     */
    float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        arc.setColor(color);
        invalidate();
    }

    /** Moves the progress to the given value (0 to 100) over a short animation. */
    public void setProgressWithAnimation(float value) {
        // Cancelling the running animation makes the new one start from the current progress, not
        // its old target.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, value);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a sixteenth of the smaller side with a floor of 4 px: 200 by 160 gives 10, 48
        // by 48 gives 4.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 16f);
        track.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        // Insetting by the stroke keeps the ring, drawn centred on the oval, inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(bounds, track);
        // Angle -90 is twelve o'clock and a positive sweep runs clockwise; progress 25 gives 90
        // degrees.
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, arc);
    }
}
