/*
 * Runnable posted by RecommendCallback when an empty list arrives for the friend_recommend group;
 * it shows the fragment's empty-friend state.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

final class FriendRecommendTask implements Runnable {
	
    private final RecommendCallback callback;

    FriendRecommendTask(RecommendCallback callback) {
    	this.callback = callback;
    }

	@Override
	public final void run() {
		callback.presenter.showEmptyFriend();
	}
}
