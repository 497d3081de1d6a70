// Stand-in for com.bvapp.arcmenulibrary.ArcMenu (not served by any registry reached here).
// A floating menu: its first child from the layout is the button that opens and closes it (placed
// by its android:layout_gravity); items added with addItem fan out on a quarter circle around that
// button, towards the middle of the menu's area. A tap on an item closes the menu and runs the
// item's listener. The menu takes no touches of its own, so it may lie over other views.
package com.bvapp.arcmenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ArcMenu extends FrameLayout {
    private final List<View> items = new ArrayList<>();
    private View toggle;
    private boolean expanded;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            toggle = getChildAt(0);
            toggle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setExpanded(!expanded);
                }
            });
        }
    }

    /** Adds an item, hidden until the menu opens. */
    public void addItem(final View item, final OnClickListener listener) {
        item.setVisibility(expanded ? VISIBLE : GONE);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(false);
                listener.onClick(v);
            }
        });
        items.add(item);
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (View item : items) {
            item.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (toggle == null || items.isEmpty()) {
            return;
        }
        float centerX = (toggle.getLeft() + toggle.getRight()) / 2f;
        float centerY = (toggle.getTop() + toggle.getBottom()) / 2f;
        int itemSize = 0;
        for (View item : items) {
            itemSize = Math.max(itemSize, Math.max(item.getMeasuredWidth(), item.getMeasuredHeight()));
        }
        float radius = Math.max(toggle.getWidth(), toggle.getHeight()) / 2f + itemSize * 2f;
        // The quarter circle runs from the vertical to the horizontal that face the middle of the
        // menu's area, so every item stays inside it whichever corner the button is in.
        double vertical = (bottom - top) / 2f > centerY ? Math.PI / 2 : -Math.PI / 2;
        double horizontal = (right - left) / 2f < centerX ? Math.PI : 0;
        double sweep = horizontal - vertical > Math.PI ? horizontal - vertical - 2 * Math.PI : horizontal - vertical;
        double step = items.size() > 1 ? sweep / (items.size() - 1) : 0;
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            double angle = items.size() > 1 ? vertical + step * i : vertical + sweep / 2;
            int x = Math.round(centerX + (float) (radius * Math.cos(angle)) - item.getMeasuredWidth() / 2f);
            int y = Math.round(centerY + (float) (radius * Math.sin(angle)) - item.getMeasuredHeight() / 2f);
            item.layout(x, y, x + item.getMeasuredWidth(), y + item.getMeasuredHeight());
        }
    }
}
