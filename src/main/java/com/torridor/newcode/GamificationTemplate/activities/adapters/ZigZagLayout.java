package com.torridor.newcode.GamificationTemplate.activities.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Lays its children out as a path that winds down the screen: one child per step, each step one
 * bubble lower, swinging from the left edge to the right edge and back (left, centre, right,
 * centre, left, ...). Each child is a square bubble of BUBBLE_DP.
 */
public class ZigZagLayout extends RelativeLayout {
    public static final int BUBBLE_DP = 56;
    private static final float[] COLUMNS = {0f, 0.5f, 1f, 0.5f};

    public ZigZagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int bubbleSize() {
        return (int) (BUBBLE_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = bubbleSize();
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = getPaddingTop() + getPaddingBottom() + getChildCount() * size * 3 / 2;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The left edge of child i for a layout width: it slides between the padding edges.
     */
    private int childLeft(int i, int width) {
        int room = width - getPaddingLeft() - getPaddingRight() - bubbleSize();
        return getPaddingLeft() + (int) (Math.max(0, room) * COLUMNS[i % COLUMNS.length]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = bubbleSize();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = childLeft(i, r - l);
            int top = getPaddingTop() + i * size * 3 / 2;
            child.layout(left, top, left + size, top + size);
        }
    }
}
