/*
 * Declares callbacks for a topic home page: its home response and a page of feeds. Three more
 * callbacks take no arguments and signal a load failure, a finished action and a refresh.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

/**
 * Interface for TopicHome related presenter or views
 */
public interface TopicHomeView extends GroupBaseView {

    void onTopicHomeLoaded(QueryTopicHomeResp queryTopicHomeResp);

    void onFeedsLoaded(final QueryFeedsResp queryFeedsResp);

    void onHomeLoadFailed();

    void onHomeActionDone();

    void onHomeRefreshed();
}
