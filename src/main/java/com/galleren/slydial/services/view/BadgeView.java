package com.galleren.slydial.services.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galleren.slydial.services.util.GlobalFunctions;

/**
 * A small count drawn over the corner of another view (a tab).
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int padding = GlobalFunctions.dip2pix(4, context);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Puts the badge over target: into target's parent when that is a FrameLayout, else into a
     * FrameLayout that takes target's place and layout params. Called again with that FrameLayout
     * (now in target's place), the badge stays in it.
     */
    public void setTargetView(View target) {
        ViewGroup oldParent = (ViewGroup) getParent();
        if (oldParent != null) {
            oldParent.removeView(this);
            if (oldParent == target) {
                oldParent.addView(this);
                return;
            }
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
        parent.addView(container, index, params);
    }

    /**
     * A rounded background of this colour, the radius in dip.
     */
    public void setBackground(int radiusDip, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(GlobalFunctions.dip2pix(radiusDip, getContext()));
        background.setColor(color);
        setBackground(background);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dip.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(GlobalFunctions.dip2pix(left, getContext()), GlobalFunctions.dip2pix(top, getContext()),
                GlobalFunctions.dip2pix(right, getContext()), GlobalFunctions.dip2pix(bottom, getContext()));
        setLayoutParams(params);
    }
}
