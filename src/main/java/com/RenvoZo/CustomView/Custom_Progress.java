/*
 * Draws a circular progress bar: a light grey full circle as the track, with a green arc on top
 * that sweeps the progress share of 360 degrees from startingDegree. Each setter stores its value
 * and calls invalidate so that onDraw repaints with it.
 */
package com.RenvoZo.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0-100), starting at a given angle.
 */
public class Custom_Progress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int startingDegree;

    public Custom_Progress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels converted to screen pixels, so the ring keeps the same
        // thickness across screen densities.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#388e3c"));
    }

    public void setProgress(int progress) {
        // Clamped to 0-100, so 130 becomes 100 and -5 becomes 0, and the arc can't sweep past a
        // full circle or backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the stroke isn't clipped at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // For example, progress 25 sweeps 90 degrees clockwise from startingDegree.
        canvas.drawArc(oval, startingDegree, progress * 360f / 100, false, progressPaint);
    }
}
