/*
 * Draws a full ring in the light primary colour with a quarter arc in the accent colour on top,
 * taking the arc's start angle from the uptime clock on every frame. onDraw schedules the next
 * frame itself, and onVisibilityChanged restarts that loop when the view is shown again.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixberio.klikinapp.R;

/**
 * Spinning ring shown in place of the commerce logo on the redemption screens. It keeps turning
 * while it is shown, so a live screen can be told apart from a screenshot.
 */
public class ProgressView extends View {

    /**
     * Time for one full turn.
     */
    private static final long TURN_MILLIS = 1500;
    private static final float SWEEP_ANGLE = 90f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels, e.g. 18 px at density 3.
        float stroke = 6 * getResources().getDisplayMetrics().density;

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryLight));

        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke lies outside the path, so the oval is inset by that much to keep the
        // ring inside the square.
        float inset = mArcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The ring is centred in the padded area along the longer axis; e.g. a 200 by 100 content
        // area gives size 100 and shifts left by 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        // Because the angle comes from the clock, the speed stays steady however often frames
        // come; 375 ms into a turn the arc starts at 90 degrees.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawOval(mBounds, mTrackPaint);
        canvas.drawArc(mBounds, start, SWEEP_ANGLE, false, mArcPaint);

        // Next frame only while the ring can be seen.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // onDraw stops posting frames while hidden, so this redraw restarts the animation.
            invalidate();
        }
    }
}
