/*
 * Staggered-grid form of the load-more check: re-enables load-more unless the chosen last fully
 * visible position is the final item.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.support.v7.widget.StaggeredGridLayoutManager;

final class StaggeredLoadMoreCheckRunnable implements Runnable {

		StaggeredLoadMoreCheckRunnable(
				BosomPullRefreshRecyclerView recyclerView,
				StaggeredGridLayoutManager slm) {
			this.recyclerView = recyclerView;
			this.layoutManager = slm;
		}

		final StaggeredGridLayoutManager layoutManager;

		final BosomPullRefreshRecyclerView recyclerView;

		public void run() {
			int lastPos, spanCount = layoutManager.getSpanCount();
			// One slot per span, filled by the layout manager with that span's last fully visible
			// position.
			int[] lastPositions = new int[spanCount];

			layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
			// Example: if getTheBiggestNumber returns 9 with 10 items, 9 + 1 == 10 leaves
			// load-more unchanged, while 7 would turn it on.
			lastPos = recyclerView.getTheBiggestNumber(lastPositions);

			if (lastPos + 1 != recyclerView.getItemCount())
				recyclerView.setEnableLoadMore(true);
		}
		
		
	}
