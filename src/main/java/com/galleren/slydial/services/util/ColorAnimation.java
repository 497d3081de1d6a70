/*
 * Builds an ArgbEvaluator animator that tints a TextView's text or an ImageView's icon. Nothing
 * runs until animate is called.
 */
package com.galleren.slydial.services.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fades a tab's icon tint or text colour from one colour to another.
 */
public class ColorAnimation {

    private static final long DURATION_MS = 250;

    private final ValueAnimator animator;

    public ColorAnimation(Context context, int fromColor, int toColor, final View view) {
        // ArgbEvaluator blends alpha, red, green and blue separately, so the midpoint is a true
        // mix of the two colours.
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (Integer) animation.getAnimatedValue();
                // A view that is neither a TextView nor an ImageView is left unchanged.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(color);
                }
            }
        });
    }

    /**
     * Each call plays again from fromColor to toColor over 250 ms.
     */
    public void animate() {
        animator.start();
    }
}
