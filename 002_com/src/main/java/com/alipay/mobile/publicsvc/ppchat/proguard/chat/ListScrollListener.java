/*
 * Watches the message list for scrolling to stop. When it stops at the top, it shows the loading
 * view and posts a ReloadRunnable on the fragment's main handler, to run one second later.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ListScrollListener implements AbsListView.OnScrollListener {
	ListScrollListener(SinaFragment paramSinaFragment) {
		this.fragment = paramSinaFragment;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int 	paramInt) {
		
		// Only state 0, the idle state, is acted on. Reaching the bottom only writes a log line.
		switch (paramInt) {
		case 0:
			if (paramAbsListView.getLastVisiblePosition() == -1 + 
																			paramAbsListView
																				.getCount()) {
				LoggerFactory.getTraceLogger().info("jiushi",
						"scroll to the bottom");
			}
			// MessageListScrollRunnable sets fragment.scrollToBottom to true after a load of ten
			// or fewer items, and from then on a stop at the top loads nothing.
			if ((paramAbsListView.getFirstVisiblePosition() == 0)
					&& (!this.fragment.scrollToBottom)) {
				LoggerFactory.getTraceLogger().info("TAG", "scroll to the top");
				this.fragment.loadingView.setVisibility(View.VISIBLE);
				///////// 进行数据加载(判断)
				this.fragment.mainHandler.postDelayed(new ReloadRunnable(this),
						1000L);
			}
			break;
		default:
			break;
		}
	}

	final SinaFragment fragment;
}
