/*
 * Loads pending commands from the presenter's disk cache and, if any are ready, hands them to
 * GroupTopicFilterRunnable on the UI thread to update the topic list.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.proguard.presenter.TopicHomePresenter;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

final class GroupTopicLoadRunnable implements Runnable {
    final GroupTopicActivity activity;

    GroupTopicLoadRunnable(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void run() {
        TopicHomePresenter presenter = this.activity.topicLoader;
        DiskLruCacheService service = presenter.getCacheService();
        ThreadPoolExecutor executor = presenter.getExecutor();
        // The cache service and executor go through requireParams before loading; the executor is
        // not otherwise used here.
        GroupUtil.requireParams(new Object[]{service, executor});
        List readyCmds = PendingCmds.load(service).getReadyCmds();
        // An empty list posts nothing.
        if (!readyCmds.isEmpty()) {
            this.activity.runOnUiThread(new GroupTopicFilterRunnable(this, readyCmds));
        }
    }
}
