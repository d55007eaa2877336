/*
 * Re-enables load-more for a linear layout unless the last item is fully visible.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.support.v7.widget.LinearLayoutManager;

final class LinearLoadMoreCheckRunnable implements Runnable {

		LinearLoadMoreCheckRunnable(
				BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView,
				LinearLayoutManager lm) {
			this.recyclerView = bosomPullRefreshRecyclerView;
			this.layoutManager = lm;
		}

		final LinearLayoutManager layoutManager;

		final BosomPullRefreshRecyclerView recyclerView;

		public void run() {
			int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
			// Example: with 20 items and index 19 fully visible, 19 + 1 == 20, so load-more is
			// left as it is; with index 17 last, it is turned on. With no item fully visible the
			// call returns -1, which matches only an empty list.
			if (lastPos + 1 != recyclerView.getItemCount()) {
				recyclerView.setEnableLoadMore(true);
			}
		}
	}
