/*
 * A RecyclerView that shares each scroll with a list of registered Scrollable children, so content
 * nested inside can take part of a drag. The view must use NestedLinearLayoutManager, which calls
 * back into this view's own scrollHorizontallyBy and scrollVerticallyBy during each scroll.
 * Positive deltas go to the list first and the remainder is offered to the children; other deltas
 * go to the children first and the list takes what is left. The raw coordinates of the last
 * ACTION_DOWN are passed along with every delta.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以支持嵌套到外层带有scrollview类型容器的{@link RecyclerView}容器。<br/>
 * 用法: <br/>
 * 1: 采用{@link NestedLinearLayoutManager}布局管理器<br/>
 * 2: 在子控件中向{@link ScrollableParent}类型parent添加其子控件<br/>
 */
public class NestedScrollRecyclerView extends RecyclerView implements ScrollableParent {

    /**
     * Registered children in call order, created on the first add; null and empty both mean that
     * no child takes scroll.
     */
    private List<Scrollable> scrollableChildren;

    /**
     * Raw screen x and y of the most recent ACTION_DOWN, null until the first one arrives. Both
     * the interceptor and the touch handler record it, so it is set whether or not a child handles
     * the down.
     */
    int[]  lastTouchPosition;

    public NestedScrollRecyclerView(Context context) {
        this(context, null, 0);
    }

    public NestedScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addScrollableChild(Scrollable child) {
        if (child == null) {
            throw new IllegalArgumentException("Cannot add a null child Scrollable to a RecyclerView");
        }
        if (scrollableChildren == null) {
            scrollableChildren = new ArrayList<Scrollable>();
        }
        scrollableChildren.add(child);
    }

    /**
     * Inserts at index; any index below 0 or above the current size appends instead, e.g. index 9
     * with 2 children adds at 2.
     */
    public void addScrollableChild(Scrollable child, int index) {
        if (child == null) {
            throw new IllegalArgumentException("Cannot add a null child Scrollable to a RecyclerView");
        }
        if (scrollableChildren == null) {
            scrollableChildren = new ArrayList<Scrollable>();
        }
        final int childCount = scrollableChildren.size();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        scrollableChildren.add(index, child);
    }

    boolean hasScrollableChildren() {
        return scrollableChildren != null && !scrollableChildren.isEmpty();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN ) {
            lastTouchPosition = new int[] { (int) motionEvent.getRawX(), (int) motionEvent.getRawY() };
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN ) {
            lastTouchPosition = new int[] { (int) motionEvent.getRawX(), (int) motionEvent.getRawY() };
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Removes by equality; a null list or a null child is ignored.
     */
    public void removeScrollableChild(Scrollable child) {
        if (scrollableChildren == null || child == null) {
            return;
        }
        scrollableChildren.remove(child);
    }

    /**
     * Out-of-range positions are ignored rather than throwing.
     */
    public void removeScrollableChildAt(int childPosition) {
        if (scrollableChildren == null || childPosition < 0 || childPosition >= scrollableChildren.size()) {
            return;
        }
        scrollableChildren.remove(childPosition);
    }

    @Override
    public int scrollHorizontallyBy(int deltaX, int[] touchpos) {
        int horizontalScrolled = 0;
        // Offers the delta to the children in turn, each receiving only what earlier ones left,
        // and stops once the whole delta is used. Negative deltas walk the list from the end. E.g.
        // deltaX 30 with children taking 10 and then 20 returns 30 after two calls.
        if (hasScrollableChildren()) {
            final int childCount = scrollableChildren.size();
            int firstIndex = 0;
            int lastIndex = childCount;
            int step = 1;
            if (deltaX < 0) { // Child 应该从末尾开始
                firstIndex = childCount - 1;
                lastIndex = -1;
                step = -1;
            }
            for (int i = firstIndex; i != lastIndex; i += step) {
                // 依次交给子控件消耗剩余的滚动距离
                Scrollable child = scrollableChildren.get(i);
                horizontalScrolled += child.scrollHorizontallyBy(deltaX - horizontalScrolled, touchpos);

                if (horizontalScrolled == deltaX) {
                    break;
                }
            }
        }
        return horizontalScrolled;
    }

    @Override
    public int scrollVerticallyBy(int deltaY, int[] touchPos) {
        int verticalScrolled = 0;
        // Same walk as the horizontal case, e.g. deltaY -50 with two children starts at the last
        // one, and if it takes -20 the first child is offered -30.
        if (hasScrollableChildren()) {
            final int childCount = scrollableChildren.size();
            int firstIndex = 0;
            int lastIndex = childCount;
            int step = 1;
            if (deltaY < 0) { // Child 应该从末尾开始
                firstIndex = childCount - 1;
                lastIndex = -1;
                step = -1;
            }
            for (int i = firstIndex; i != lastIndex; i += step) {
                // 依次交给子控件消耗剩余的滚动距离
                Scrollable child = scrollableChildren.get(i);
                verticalScrolled += child.scrollVerticallyBy(deltaY - verticalScrolled, touchPos);
                if (verticalScrolled == deltaY) {
                    break;
                }
            }
        }
        return verticalScrolled;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Only the nested manager is accepted, because it alone routes scroll back here; any other
        // type, null included, throws.
        if (layout instanceof NestedLinearLayoutManager) {
            // The previous nested manager is unlinked first so it stops forwarding scroll to this
            // view.
            if (getLayoutManager() instanceof NestedLinearLayoutManager) {
                NestedLinearLayoutManager layoutManager = (NestedLinearLayoutManager) getLayoutManager();
                layoutManager.setNestedScrollRecyclerView(null);
            }
            super.setLayoutManager(layout);
            final NestedLinearLayoutManager manager = (NestedLinearLayoutManager) layout;
            manager.setNestedScrollRecyclerView(this);
        } else {
            throw new IllegalArgumentException("layout must be instance of NestedScrollRecyclerView.NestedLinearLayoutManager");
        }
    }

    /**
     * 该布局管理器负责向 {@link com.alipay.android.phone.o2o.common.view.NestedScrollRecyclerView NestedScrollRecyclerView}
     * 提供{@link #scrollHorizontallyBy} 以及 {@link #scrollVerticallyBy}滚动回调。
     *  @see  com.alipay.android.phone.o2o.common.view.NestedScrollRecyclerView
     */
    public static class NestedLinearLayoutManager extends LinearLayoutManager {

        /**
         * The view that receives leading or leftover scroll; while null, scrolling behaves as in a
         * plain LinearLayoutManager.
         */
        private NestedScrollRecyclerView nestedScrollRecyclerView;

        public NestedLinearLayoutManager(Context context) {
            super(context);
        }

        public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public NestedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // 先变化自己，（如果向下滚动）如果没有滚动完成再交给parent滚动.
            // 如果自己不能消耗则优先parent滚动.
            int horizontalScrolled = 0;
            // E.g. dx 40 where the list moves 25: the remaining 15 goes to the view's children and
            // their share is added. A zero dx takes the else branch, so the children are called
            // with 0 first.
            if (nestedScrollRecyclerView != null) {
                if (dx > 0) {
                    horizontalScrolled = super.scrollHorizontallyBy(dx, recycler, state);
                    final int leftToScroll = dx - horizontalScrolled;
                    if (leftToScroll > 0) {
                        final int scrolled = nestedScrollRecyclerView.scrollHorizontallyBy(leftToScroll, nestedScrollRecyclerView.lastTouchPosition);
                        horizontalScrolled += scrolled;
                    }
                } else {
                    // Non-positive deltas let the children consume first, and the list scrolls
                    // only what they left, e.g. dx -50 with -10 taken leaves -40 for super.
                    horizontalScrolled = nestedScrollRecyclerView.scrollHorizontallyBy(dx, nestedScrollRecyclerView.lastTouchPosition);
                    final int leftToScroll = dx - horizontalScrolled;
                    if (leftToScroll < 0) {
                        final int scrolled = super.scrollHorizontallyBy(leftToScroll, recycler, state);
                        horizontalScrolled += scrolled;
                    }
                }
            } else {
                horizontalScrolled = super.scrollHorizontallyBy(dx, recycler, state);
            }
            return horizontalScrolled;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int verticalScrolled;
            // Vertical counterpart with the same order: a positive dy scrolls the list first, and
            // any other dy gives the children first claim.
            if (nestedScrollRecyclerView != null) {
                if (dy > 0) {
                    verticalScrolled = super.scrollVerticallyBy(dy, recycler, state);
                    final int leftToScroll = dy - verticalScrolled;
                    if (leftToScroll > 0) {
                        final int scrolled = nestedScrollRecyclerView.scrollVerticallyBy(leftToScroll, nestedScrollRecyclerView.lastTouchPosition);
                        verticalScrolled += scrolled;
                    }
                } else {
                    verticalScrolled = nestedScrollRecyclerView.scrollVerticallyBy(dy, nestedScrollRecyclerView.lastTouchPosition);
                    final int leftToScroll = dy - verticalScrolled;
                    if (leftToScroll < 0) {
                        final int scrolled = super.scrollVerticallyBy(leftToScroll, recycler, state);
                        verticalScrolled += scrolled;
                    }
                }
            } else {
                verticalScrolled = super.scrollVerticallyBy(dy, recycler, state);
            }
            return verticalScrolled;
        }

        /**
         * 关联到{@link NestedScrollRecyclerView}父控件
         * @param nestedScrollRecyclerView
         */
        void setNestedScrollRecyclerView(NestedScrollRecyclerView nestedScrollRecyclerView) {
            // Set to the view by NestedScrollRecyclerView.setLayoutManager on attach, and set to
            // null when that view replaces this manager.
            this.nestedScrollRecyclerView = nestedScrollRecyclerView;
        }
    }
}
