// Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (not served by any registry reached here).
// A row whose content slides sideways under a finger to reveal the views behind it. The child
// without a horizontal android:layout_gravity is the content; a child with layout_gravity
// left/start lies beyond the content's left edge (shown by swiping right), one with right/end
// beyond its right edge (shown by swiping left). A released swipe settles open when more than half
// of the side is shown, else closed.
package ru.rambler.libs.swipe_layout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A DOWN records the touch point and the current offset. Once a MOVE travels further sideways than
 * vertically and past the touch slop, startsDrag takes the gesture: it cancels long press and the
 * pressed state, stops any slide, and keeps the parent from intercepting. drag then sets the
 * offset to the start offset plus the finger's travel, clamped between minus the widest right-side
 * view and the widest left-side view, margins included. On UP or CANCEL, settle slides through an
 * ObjectAnimator on "offset", which calls setOffset; with a 120-pixel left side, a release at 70
 * gives 140 > 120 and opens to 120.
 */
public class SwipeLayout extends FrameLayout {

    /** Told of a swipe's start, of reaching the end of a side, and of settling open on a side. */
    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private final int touchSlop;
    private OnSwipeListener listener;
    private boolean swipeEnabled = true;
    private int offset;
    private ObjectAnimator animator;

    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;
    private boolean lastMoveToRight;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /** A disabled layout ignores swipes; it does not close one already open. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** Closes at once. */
    public void reset() {
        stopAnimation();
        setOffset(0);
    }

    /** Slides closed. */
    public void animateReset() {
        animateTo(0);
    }

    public int getOffset() {
        return offset;
    }

    /** Moves the content (and the side views with it) by this many pixels from its closed place. */
    public void setOffset(int offset) {
        int delta = offset - this.offset;
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(delta);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int contentLeft = getPaddingLeft();
        int contentRight = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childTop = getPaddingTop() + params.topMargin;
            int childLeft;
            switch (side(child)) {
                case Gravity.LEFT:
                    childLeft = contentLeft - childWidth - params.rightMargin;
                    break;
                case Gravity.RIGHT:
                    childLeft = contentRight + params.leftMargin;
                    break;
                default:
                    childLeft = contentLeft + params.leftMargin;
                    break;
            }
            child.layout(childLeft + offset, childTop, childLeft + offset + childWidth, childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                // The layout's own click listener still sees the touch until a swipe starts.
                return super.onTouchEvent(event) || swipeEnabled;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(event)) {
                    drag(event);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
    }

    private boolean startsDrag(MotionEvent event) {
        if (!swipeEnabled || dragging) {
            return dragging;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            cancelLongPress();
            setPressed(false);
            stopAnimation();
            getParent().requestDisallowInterceptTouchEvent(true);
            lastMoveToRight = dx > 0;
            if (listener != null) {
                listener.onBeginSwipe(this, lastMoveToRight);
            }
        }
        return dragging;
    }

    private void drag(MotionEvent event) {
        int wanted = downOffset + (int) (event.getX() - downX);
        int clamped = Math.max(-sideWidth(Gravity.RIGHT), Math.min(sideWidth(Gravity.LEFT), wanted));
        if (clamped != offset) {
            lastMoveToRight = clamped > offset;
            setOffset(clamped);
            if (clamped != wanted && listener != null) {
                listener.onSwipeClampReached(this, lastMoveToRight);
            }
        }
    }

    private void settle() {
        int left = sideWidth(Gravity.LEFT);
        int right = sideWidth(Gravity.RIGHT);
        if (offset > 0 && offset * 2 > left) {
            animateTo(left);
            if (listener != null) {
                listener.onLeftStickyEdge(this, lastMoveToRight);
            }
        } else if (offset < 0 && -offset * 2 > right) {
            animateTo(-right);
            if (listener != null) {
                listener.onRightStickyEdge(this, lastMoveToRight);
            }
        } else {
            animateTo(0);
        }
    }

    private int sideWidth(int side) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && side(child) == side) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            }
        }
        return width;
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return Gravity.NO_GRAVITY;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : Gravity.NO_GRAVITY;
    }

    private void animateTo(int target) {
        stopAnimation();
        if (offset == target) {
            return;
        }
        animator = ObjectAnimator.ofInt(this, "offset", offset, target);
        animator.setDuration(200);
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
