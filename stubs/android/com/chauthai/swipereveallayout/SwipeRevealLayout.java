// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout is not served by the registry): a row whose top view slides aside to reveal the view behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the first (secondary, e.g. a delete action) sits at the right edge behind the
 * second (main). Dragging the main view to the left reveals the secondary; on release it settles
 * open when dragged past half the secondary's width (or flung left), closed otherwise.
 */
public class SwipeRevealLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private boolean lockDrag;
    /** How far the main view is moved from its resting place: 0 closed, minus the secondary's width open. */
    private int mainOffset;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Only the base View attributes are read from attrs here; the library's own XML
        // attributes, such as the drag edge and mode, are ignored, so the secondary view is always
        // revealed from the right.
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !lockDrag && child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int rest = restingLeft();
                return Math.max(rest - revealWidth(), Math.min(rest, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mainOffset = left - restingLeft();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < -dragHelper.getMinVelocity()
                        || (xvel <= dragHelper.getMinVelocity() && -mainOffset > revealWidth() / 2);
                int rest = restingLeft();
                if (dragHelper.settleCapturedViewAt(open ? rest - revealWidth() : rest, releasedChild.getTop())) {
                    postInvalidateOnAnimation();
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    /** Slides the main view back over the secondary, animated or at once. */
    public void close(boolean animation) {
        View main = mainView();
        if (animation && main != null) {
            if (dragHelper.smoothSlideViewTo(main, restingLeft(), main.getTop())) {
                postInvalidateOnAnimation();
            }
        } else if (main != null) {
            dragHelper.abort();
            mainOffset = 0;
            main.offsetLeftAndRight(restingLeft() - main.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int restingLeft() {
        return getPaddingLeft() + ((MarginLayoutParams) mainView().getLayoutParams()).leftMargin;
    }

    private int revealWidth() {
        View secondary = secondaryView();
        if (secondary == null) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) secondary.getLayoutParams();
        return secondary.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        int width = 0;
        int height = 0;
        if (main != null) {
            measureChildWithMargins(main, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            width = main.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = main.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View secondary = secondaryView();
        if (secondary != null) {
            measureChildWithMargins(secondary, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = secondaryView();
        if (secondary != null) {
            MarginLayoutParams lp = (MarginLayoutParams) secondary.getLayoutParams();
            int right = r - l - getPaddingRight() - lp.rightMargin;
            int top = getPaddingTop() + lp.topMargin;
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, top + secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            int left = restingLeft() + mainOffset;
            int top = getPaddingTop() + ((MarginLayoutParams) main.getLayoutParams()).topMargin;
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
