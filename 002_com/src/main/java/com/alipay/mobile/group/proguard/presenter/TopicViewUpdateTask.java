/*
 * Main-thread step that shows a cached topic home response on the presenter's current view; it is
 * posted through the presenter's handler, which detachView clears.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.TopicHomeView;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

final class TopicViewUpdateTask implements Runnable {
    final QueryTopicHomeResp resp;
    final TopicHomePresenter presenter;

    TopicViewUpdateTask(TopicHomePresenter topicHomePresenter, QueryTopicHomeResp queryTopicHomeResp) {
        this.presenter = topicHomePresenter;
        this.resp = queryTopicHomeResp;
    }

    public final void run() {
        ((TopicHomeView) this.presenter.view).onTopicHomeLoaded(this.resp);
    }
}
