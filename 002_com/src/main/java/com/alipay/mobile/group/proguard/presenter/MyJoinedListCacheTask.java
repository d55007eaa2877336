/*
 * Runnable that saves a my-communities response through JoinedCommunitiesLoader.cacheJoined and
 * logs a debug line.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

public final class MyJoinedListCacheTask implements Runnable {
    final QueryMyCommunitiesResp resp;
    final MyCommunitiesPresenter presenter;

    public MyJoinedListCacheTask(MyCommunitiesPresenter myCommunitiesPresenter, QueryMyCommunitiesResp queryMyCommunitiesResp) {
        this.presenter = myCommunitiesPresenter;
        this.resp = queryMyCommunitiesResp;
    }

    public final void run() {
        // The success log line is reached only if cacheJoined returns without throwing.
        JoinedCommunitiesLoader.cacheJoined(this.resp);
        LogCatUtil.debug("MyjoinedListPresenter", "Save to cache success");
    }
}
