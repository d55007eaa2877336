/*
 * Keeps a horizontal strip of tab views in step with a BaseAdapter and scrolls the strip so a
 * chosen tab is in view. setAdapter registers an observer, and every data change rebuilds all
 * children of the inner container from the adapter. Single inserts and removals are posted to the
 * scroll view's queue, so they run later and in the order they were posted. Their index checks use
 * the adapter count, not the child count. scrollTo assumes every tab is oneTabWidth wide, and
 * addView(int) sets that width on the views it inserts.
 */
package com.alipay.mobile.emotion.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APHorizontalScrollView;

public class APEmotionHorizontalScrollController {
    final View inner;
    // 横向滚动的控件
    final APHorizontalScrollView scrollview;
    // 屏幕的宽度
    private final int mScreenWidth;
    // 单个控件的宽度
    final int oneTabWidth;
    // 数据适配器
    private BaseAdapter mAdapter;

    /**
     * @param scroll
     *            容器
     * @param inner
     *            容器内的item内容
     * @param screenWidth
     *            屏幕的宽度
     * @param borderWidth
     *            单个控件的宽度，同时作为右侧padding
     * 
     */
    public APEmotionHorizontalScrollController(APHorizontalScrollView scroll, View inner, int screenWidth,
            int borderWidth) {
        this.inner = inner;
        this.scrollview = scroll;
        // 屏幕的宽度
        this.mScreenWidth = screenWidth;
        // 单个控件的宽度
        oneTabWidth = borderWidth;
        // 右侧留出一个控件宽度的padding
        inner.setPadding(0, 0, borderWidth, 0);

    }

    /**
     * 将逻辑控件根据数据适配器添加到容器中
     */
    final void addView() {
        // Nothing happens until setAdapter has run. Removing all children first keeps repeated
        // onChanged calls from adding duplicates. Views added here keep whatever layout params the
        // adapter gave them.
        if (inner == null || mAdapter == null)
            return;

        if (inner instanceof ViewGroup) {
            // clear current scrollview inner childs
            ((ViewGroup) inner).removeAllViews();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View item = mAdapter.getView(i, null, (ViewGroup) inner);
                ((ViewGroup) inner).addView(item);
            }
        }
    }

    public void addView(int index) {
        // An empty adapter or a negative index adds nothing. For example, with 5 items an index of
        // 9 becomes position 4.
        if (inner == null || mAdapter == null || index < 0 || mAdapter.getCount() == 0) {
            return;
        }

        int addPosition = index;
        // An index past the end is clamped to the last adapter position.
        if (index >= mAdapter.getCount()) {
            addPosition = mAdapter.getCount() - 1;
        }

        if (inner instanceof ViewGroup) {
            // The view is built now, but its width is set and it is inserted only when the posted
            // runnable runs. location is copied into a final variable so the runnable can use it.
            final View item = mAdapter.getView(addPosition, null, (ViewGroup) inner);
            final int location = addPosition;
            this.scrollview.post(new Runnable() {

                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                    if (layoutParams == null) {
                        // Without layout params, the tab gets oneTabWidth and fills the parent's
                        // height.
                        layoutParams = new ViewGroup.LayoutParams(oneTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams.width = oneTabWidth;
                    }
                    item.setLayoutParams(layoutParams);
                    ((ViewGroup) inner).addView(item, location);
                }
            });
        }
    }

    public View getView(int index) {
        // The index is checked against the adapter count, not against the number of children
        // actually present.
        if (inner == null || mAdapter == null || index < 0 || index > mAdapter.getCount()) {
            return null;
        }
        return ((ViewGroup) inner).getChildAt(index);
    }

    public void removeViewAt(final int position) {
        // The removal is posted, so it runs after any inserts that were posted earlier.
        if (inner == null || mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        if (inner instanceof ViewGroup) {
            this.scrollview.post(new Runnable() {

                @Override
                public void run() {
                    ((ViewGroup) inner).removeViewAt(position);
                }
            });
        }
    }

    public void scrollTo(int position) {
        if (inner == null || mAdapter == null)
            return;

        // 计算至当前位置的总长度
        int totalScroll = position * oneTabWidth;

        // 目标位置位于当前可见区域左侧时，向左滚动并留出前一个控件
        if (scrollview.getScrollX() + oneTabWidth > totalScroll) {
            // 计算当前位置的左侧，需要隐藏的宽度
            int scrollX = totalScroll - oneTabWidth;
            // Example: scrollX 350 and target 300 meets 350+100>300, so the view scrolls to 200
            // and tab 2 stays visible. Position 0 gives -100, which is clamped to 0.
            scrollview.scrollTo(scrollX < 0 ? 0 : scrollX, 0);
        }
        // 目标控件超出屏幕右侧时，向右滚动使其完整显示
        else if (totalScroll + oneTabWidth > scrollview.getScrollX() + mScreenWidth) {
            int scrollX = (totalScroll + oneTabWidth - mScreenWidth);
            // Example: screen 720, scrollX 0, position 8 gives 800+100>720, so the view scrolls to
            // 180 and the tab's right edge meets the screen's right edge.
            scrollview.scrollTo(scrollX, 0);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // The old adapter is unregistered so its changes no longer rebuild this strip. A null
        // adapter passed in throws at the register call.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }

        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        addView();
    }

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            addView();
            // Requests a redraw after the children were replaced.
            scrollview.invalidate();
        }
    };
}
