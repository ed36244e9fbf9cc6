/*
 * Plays a circular reveal on a screen's root view from a point given in the Intent. The
 * constructor hides the view and waits for its first layout, because the view's size is needed for
 * the radius. Once that layout has run, revealActivity shows the view and grows the circle over
 * it.
 */
package com.RenvoZo.utility;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

/**
 * Opens a screen with a circle growing from the point that was tapped on the previous screen.
 * The point comes in the extras "EXTRA_CIRCULAR_REVEAL_X" and "EXTRA_CIRCULAR_REVEAL_Y"; without
 * them the screen shows at once.
 */
public class RevealAnimation {
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    private final View mView;
    private final Activity mActivity;
    private int revealX;
    private int revealY;

    public RevealAnimation(View view, Intent intent, Activity activity) {
        mView = view;
        mActivity = activity;
        // The reveal is set up only when all of these hold; createCircularReveal needs API 21, and
        // otherwise the view keeps its visibility.
        if (view != null && intent != null && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X)
                && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y) && Build.VERSION.SDK_INT >= 21) {
            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);
            // Kept invisible until the circle starts, so the full screen does not flash first.
            view.setVisibility(View.INVISIBLE);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself to
                    // play the reveal only once.
                    mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    revealActivity();
                }
            });
        }
    }

    private void revealActivity() {
        // The diagonal reaches the farthest corner from any start point, e.g. 1080 x 1920 gives
        // about 2203.
        float radius = (float) Math.hypot(mView.getWidth(), mView.getHeight());
        Animator reveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, 0, radius);
        // Lasts the platform's medium animation time.
        reveal.setDuration(mActivity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        mView.setVisibility(View.VISIBLE);
        reveal.start();
    }
}
