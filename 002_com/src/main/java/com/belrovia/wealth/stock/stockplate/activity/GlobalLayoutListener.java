/*
 * Runs after layout passes to push the declaration footer's first block down so it sits at the
 * bottom of the screen when the whole list fits above it. It reads the footer height once and
 * counts the flattened rows. When the footer is the last visible position, it turns the leftover
 * space into a top margin; otherwise it resets the margin to zero. Because lastItemCount starts at
 * -1, the first pass outside a pull-down refresh always takes that branch, and the listener then
 * removes itself.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MarketTrendDetailActivity activity;

    GlobalLayoutListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // While a pull-down refresh is running the pass is skipped and the listener stays
        // registered, so a later layout can still do the work.
        if (activity.pullDownRefreshing) {
            Logger.logInfo("MarketTrendDetailActivity", "[stock]", "isPullDownRefreshing is true, return");
            return;
        }

        if (activity.needMeasureHeight) {
            // 声明所占高度的测量
            activity.activityHeight = activity.declarationView.getHeight();
            activity.needMeasureHeight = false;
        }

        // 判断最后一个位置的元素是声明view还是其它view
        boolean isChanged = false;

        int lastVisiblePos = activity.listView.getLastVisiblePosition();
        int groupCount = activity.adapter.getGroupCount();
        int count = groupCount;
        // Flattened row count is the groups plus all their children, e.g. two groups with 3 and 4
        // children give 2 + 3 + 4 = 9, which is also the footer's position when the list has no
        // headers.
        for (int i = 0; i < groupCount; i++) {
            count += activity.adapter.getChildrenCount(i);
        }
        Logger.logInfo("MarketTrendDetailActivity", "[stock]", new StringBuilder().append("mCount: ").append(activity.lastItemCount).append(", count: ").append(count).toString());
        if (activity.lastItemCount != count) {
            activity.lastItemCount = count;

            View scrollToView = activity.declarationOne;
            Logger.logInfo("MarketTrendDetailActivity", "[stock]", new StringBuilder().append("lastVisiblePos\uff1a ").append(lastVisiblePos).append("\uff0c count\uff1a ").append(count).toString());
            if (lastVisiblePos == count) {
                View lastView = activity.listView.getChildAt(lastVisiblePos);

                // 如果lastView上面还有一段空隙，将其用于声明的marginTop
                if (lastView != null) {
                    int[] screenArr = new int[2];
                    lastView.getLocationOnScreen(screenArr);
                    int screenHeight = MobileUtil.getScreenHeight(activity);
                    int viewHeight = activity.activityHeight;
                    int topHeight = screenArr[1];

                    // Gap left below the last row, e.g. screen 1920 minus footer 400 minus a top
                    // of 1200 gives a 320 px margin; a zero or negative result leaves isChanged
                    // false.
                    int height = screenHeight - viewHeight - topHeight;
                    if (height > 0) {
                        Logger.logInfo("MarketTrendDetailActivity", "[stock]", new StringBuilder().append("height: ").append(height).append(", adjust").toString());
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollToView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.topMargin = height;
                            scrollToView.setLayoutParams(layoutParams);
                            isChanged = true;
                        }
                    }
                }
            }

            if (!isChanged) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollToView.getLayoutParams();
                Logger.logDebug("MarketTrendDetailActivity", "[stock]", new StringBuilder().append("not changed, set Margin 0, layoutParams: ").append(layoutParams).toString());
                if (layoutParams != null) {
                    layoutParams.topMargin = 0;
                    scrollToView.setLayoutParams(layoutParams);
                }
            }

            // Removal happens on any count change, so the margin is normally set only once; below
            // API 16 the older removal method is used.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                activity.declarationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                activity.declarationView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
