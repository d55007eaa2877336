/*
 * Receives recommendation search callbacks and turns each one into a Runnable posted to the
 * RecommendSearchFragment, so view updates go through the fragment's post method rather than
 * running inside the callback. A count reply becomes a RequestPageRunnable. A list reply is logged
 * and then picks one of three display tasks. Those three tasks reach the fragment through the
 * presenter field.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

/**
 * The recommend callback
 */
final class RecommendCallback implements ListCallback{
    final RecommendSearchFragment presenter;

    RecommendCallback(RecommendSearchFragment recommendSearchFragment) {
        presenter = recommendSearchFragment;
    }

    @Override
    public final void onCount(int count) {
        presenter.post(new RequestPageRunnable(this, count));
    }

    @Override
	public final void onListReady(List<GlobalSearchModel> modelList, String groupId) {
    	// Lists are handled only when the controller's scene id is 64; in any other scene the
    	// reply is logged and dropped without posting anything.
    	if (presenter.searchController.sceneId != 64) {
    		LogCatLog.i("searchRecommend", "normal state");
    		return;
		} 
    	Runnable task;

    	SearchLogger.logOpenPageWithResults(presenter.getCurrentModel(), modelList, SearchUtils.defaultText);
    	// A non-empty list takes priority; a null or empty list shows the empty-friend state for
    	// friend_recommend and the no-recommend hint for any other group.
    	if (modelList != null && !modelList.isEmpty()) {
			task = new ShowResultsTask(this, modelList);
		} else if (TextUtils.equals(groupId, "friend_recommend")) {
			task = new FriendRecommendTask(this);
		} else {
			task = new ShowEmptyTask(this);
		}
		presenter.post(task);
	}
}
