/*
 * Scrolls the activity's reply list to one reply, placing it at the list's bottom edge where
 * possible. The reply index is shifted by the number of header views first.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.MeasureSpec;

import com.alipay.mobile.group.view.adapter.LocationableListView;

final class ScrollToReplyRunnable implements Runnable {
    final int replyIndex;
    final GroupFeedDetailActivity activity;

    ScrollToReplyRunnable(GroupFeedDetailActivity activity, int replyIndex) {
        this.activity = activity;
        this.replyIndex = replyIndex;
    }

    public final void run() {
        LocationableListView listView = this.activity.replyListView;
        // For reply 2 with one header view, direct is 3.
        int direct = this.replyIndex + this.activity.replyListView.getHeaderViewsCount();
        // Nothing happens until the list has an adapter and laid-out children, or when direct is
        // outside the range 0 to count minus one.
        if (listView.getAdapter() != null && listView.getChildCount() != 0) {
            int ic = listView.getAdapter().getCount();
            if (direct >= 0 && direct < ic) {
                // The last row simply becomes the selection, with no bottom alignment.
                if (direct == ic - 1) {
                    listView.setSelection(direct);
                } else if (listView.getFirstVisiblePosition() > direct || listView.getLastVisiblePosition() < direct) {
                    // Item is off screen: measure a bound view to align its bottom with the list's bottom
                    int type = listView.getAdapter().getItemViewType(direct);
                    // anchorView is reused as the convert view only when the row's view type
                    // equals the stored anchorPosition.
                    if (type != listView.anchorPosition) {
                        listView.anchorView = null;
                    }
                    listView.anchorPosition = type;
                    View child = listView.getAdapter().getView(direct, listView.anchorView, listView);
                    child.measure(MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    // With a list 1000 pixels high and a 200-pixel row, the row is placed 800 from
                    // the top, so its bottom meets the list's bottom.
                    listView.setSelectionFromTop(direct, listView.getMeasuredHeight() - child.getMeasuredHeight());
                } else {
                    View child2 = listView.getChildAt(direct - listView.getFirstVisiblePosition());
                    listView.setSelectionFromTop(direct, listView.getMeasuredHeight() - child2.getMeasuredHeight());
                }
            }
        }
    }
}
