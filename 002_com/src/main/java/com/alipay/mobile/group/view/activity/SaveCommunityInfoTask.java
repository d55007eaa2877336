/*
 * Writes the activity's community response to the presenter's disk cache under the group id, typed
 * by its runtime class; it does nothing if the presenter, the cache service or the response is
 * missing.
 */
package com.alipay.mobile.group.view.activity;

final class SaveCommunityInfoTask implements Runnable {
    final GroupHomeActivity activity;

    SaveCommunityInfoTask(GroupHomeActivity groupHomeActivity) {
        activity = groupHomeActivity;
    }

    public final void run() {
        if (activity.presenter != null && activity.presenter.getCacheService() != null && activity.communityResp != null) {
            activity.presenter.getCacheService().putObject(activity.groupId, "disk_lru_cache_key_community_info", activity.communityResp.getClass(), activity.communityResp);
        }
    }

}
