/*
 * Runnable that passes the activity presenter's cache service and the given community id to
 * CommunityPresenter.cacheCommunityId, so the call can be queued on an executor.
 */
package com.alipay.mobile.group.view.activity;

final     class RemoveCommunityCacheTask implements Runnable {
    final GroupHomeActivity activity;
    final String          communityId;

    RemoveCommunityCacheTask(GroupHomeActivity act, String s) {
        activity = act;
        communityId = s;
    }

    public final void run() {
        com.alipay.mobile.group.proguard.presenter.CommunityPresenter.cacheCommunityId(activity.presenter.getCacheService(), communityId);
    }
}
