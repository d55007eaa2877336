/*
 * Grows the height of a horizontal RecyclerView as it scrolls, so that its tallest visible item
 * fits. On each scroll it measures the visible items and keeps the largest height found in
 * maxHeight for the life of the listener. It raises the view's layout height to that value when it
 * exceeds the current height.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.LogCatLog;

final class ScrollHeightListener extends RecyclerView.OnScrollListener {
    final HorizontalScrollRenderer owner;
	ScrollHeightListener(HorizontalScrollRenderer horizontalScrollRenderer) {
		this.owner = horizontalScrollRenderer;
	}

	private int childSize[] = new int[2]; 
	private int maxHeight = 0;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (recyclerView.getLayoutParams() == null) return;
        
		int height = recyclerView.getHeight();
		final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
		
		int start = lm.findFirstCompletelyVisibleItemPosition();
		int end = lm.findLastVisibleItemPosition();
        
		// Nothing is measured while the item at position 0 is the first fully visible one.
		if (start == 0) {
			return;
		}
		
		/** 测量可见的item，记录其中最大的高度 */
		for (int i = start; i <= end; ++i) {
			try {
				int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
				// childSize is reused between items, so when getChildSize skips a view it still
				// holds the last measured size.
				getChildSize(recyclerView, i, widthMeasureSpec, childSize);
			} catch (Exception e) {
				LogCatLog.i("searcher", "match recycler view item size fail");
			}
			if (childSize[1] > maxHeight) {
				maxHeight = childSize[1];
			}
		}
		
		ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
		LogCatLog.i("searcher", String.format("recycler view height:%d, match:%d, pl height:%d", 
				height, maxHeight, lp.height));
		
		/** 最大高度超过当前高度时，把recycler view撑高 */
		if (maxHeight > height && lp.height != maxHeight) {
			lp.height = maxHeight;
			recyclerView.requestLayout();
			LogCatLog.i("searcher", "set recycler view height:"+maxHeight);
		}
	}


	private void getChildSize(RecyclerView recyclerView, int position, int widthMeasureSpec, int[] wh) {
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        // Views that are not currently laid out, or that are sized to match their parent, are
        // skipped. The stored size includes margins: a measured height of 180 with top and bottom
        // margins of 8 and 12 gives 200.
        if (view != null 
        		&& view.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int heightSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, recyclerView.getPaddingTop()
                    + recyclerView.getPaddingBottom(), lp.height);
            view.measure(0, heightSpec);
            int[] size = wh;
            size[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            size[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
        }
    }

}
