/*
 * Callback for publishing a feed from the community page. On success it shows the server's mock
 * feed and adds a matching card to the GroupView. On failure it first shows a refusal tip that
 * depends on pushToFeeds, then reloads from cache using tempId; an exception only triggers the
 * reload.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;

/**
 * 发布动态请求回调。
 *
 */
/* package */ final class PublishFeedCallback extends RpcCallback2 {
    final CommunityPresenter presenter;
    final boolean pushToFeeds;
    final String tempId;

    PublishFeedCallback(CommunityPresenter presenter, boolean pushToFeeds, String tempId) {
        this.presenter = presenter;
        this.pushToFeeds = pushToFeeds;
        this.tempId = tempId;
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        presenter.loadFromCache(tempId);
    }

    @Override
    public final void onFail(Object obj) {
        PublishFeedResp resp = (PublishFeedResp) obj;
        super.onFail(resp);
        presenter.showPublishRefuseTip(resp, pushToFeeds);
        presenter.loadFromCache(tempId);
    }

    @Override
    public final void onSuccess(Object obj) {
        PublishFeedResp resp = (PublishFeedResp) obj;
        BaseCard card = new BaseCard();
        // state starts at 1 and becomes 0 only when the response has a mockFeed. Only then is the
        // card filled from it and added; without mockFeed no card is added.
        card.state = 1;
        if (resp.mockFeed != null) {
            // The card copies the feed id, template id and data, client id, biz type and scene
            // code from mockFeed, so it matches the feed shown just before it is added.
            card.bizNo = resp.mockFeed.feedId;
            card.templateId = resp.mockFeed.tempId;
            card.templateData = resp.mockFeed.tempData;
            card.clientCardId = resp.mockFeed.clientId;
            card.bizType = resp.mockFeed.cardBizType;
            card.sceneCode = resp.mockFeed.cardSceneCode;
            card.state = 0;
            ((GroupView) presenter.view).showFeed(resp.mockFeed);
            ((GroupView) presenter.view).addCard(card);
        }
    }
}
