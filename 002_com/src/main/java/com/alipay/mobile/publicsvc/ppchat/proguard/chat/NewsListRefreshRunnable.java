package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.text.TextUtils;

final class NewsListRefreshRunnable implements Runnable {
	NewsListRefreshRunnable(SinaFragment paramSinaFragment) {
		this.outer = paramSinaFragment;
	}

	/**
	 * Acts only for the sina_news id with an adapter present. An empty adapter shows the empty
	 * view instead of refreshing the list.
	 */
	public final void run() {
		if (TextUtils.equals(this.outer.channelType, "sina_news")
				&& TextUtils.equals(this.outer.channelType, "sina_news")
				&& (this.outer.adapter != null)) {
			if (this.outer.adapter.getCount() == 0) {
				this.outer.showEmptyView();
				return;
			}
			this.outer.adapter.notifyDataSetChanged();
		}

	}

	final SinaFragment outer;
}
