/*
 * Click handler for the load-more footer that starts loading only in two footer states.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

		LoadMoreClickListener(
				BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
			this.recyclerView = bosomPullRefreshRecyclerView;
		}

		final BosomPullRefreshRecyclerView recyclerView;

		public void onClick(View v) {
			// Loads on click when failed-click is enabled and the footer status is 3, or when the
			// adapter has no inner items and the status is 1; any other click is ignored.
			if ((recyclerView.mEnableLoadMoreFailedClick && recyclerView.mLoadMoreFooter
					.getLoadMoreStatus() == 3)
					|| (recyclerView.mParentAdapter != null
							&& recyclerView.mParentAdapter.getInnerItemCount() == 0 && recyclerView.mLoadMoreFooter
							.getLoadMoreStatus() == 1))
				recyclerView.notifyLoadMoreToLoading();
		}
	}
