/*
 * Runnable posted when an empty recommendation list arrives for a group other than
 * friend_recommend; it shows the no-recommend hint for the fragment's own groupId.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.category.SearchTextCache;

final class ShowEmptyTask implements Runnable {

	private final RecommendCallback callback;
	
    ShowEmptyTask(RecommendCallback callback) {
        this.callback = callback;
    }

	@Override
	public final void run() {
		callback.presenter.showInputHint(SearchTextCache.getNoRecommend(callback.presenter.groupId));
	}
}
