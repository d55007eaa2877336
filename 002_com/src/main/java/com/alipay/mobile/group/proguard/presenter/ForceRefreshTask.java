/*
 * Decides whether to read the community from cache and reports the outcome to the presenter's
 * handler as message 1000.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Bundle;
import android.os.Message;

/**
 * 强制刷新任务。
 *
 */
public final class ForceRefreshTask implements Runnable {
    final CommunityPresenter presenter;
    final String forceRefresh;
    final String communityId;

    public ForceRefreshTask(CommunityPresenter presenter,
                            String forceRefresh,
                            String communityId) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
        this.communityId = communityId;
    }

    @Override
    public final void run() {
        int version = -1;
        // Only the exact string "true" forces a refresh, which sends version -1 and marks the
        // cache invalid; null or any other value loads from cache and sends the version that the
        // load returns.
        if (!"true".equals(forceRefresh)) {
            version = presenter.loadFromCache(communityId);
        } else {
            presenter.cacheValid = false;
        }
        // The bundle carries the version, the cache flag and lastSourceId, all read after
        // loadFromCache so they reflect what the load did.
        Message msg = new Message();
        msg.what = 1000;
        Bundle data = new Bundle();
        data.putInt("version_key", version);
        data.putBoolean("hasCache_key", presenter.cacheValid);
        data.putString("community_key", presenter.lastSourceId);
        msg.setData(data);
        presenter.handler.sendMessage(msg);
    }
}
