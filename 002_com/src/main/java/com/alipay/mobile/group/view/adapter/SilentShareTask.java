/*
 * Runs on the presenter's executor for share type 4, which GroupShareItemListener queues. It
 * fetches the feed picture as bytes and builds share content from the title, group title, bizNo
 * and templateId. It wraps that content with the feed and group ids, share type and channel in a
 * ShareCallback. Finally it runs a ShortenUrlRunnable RPC on the held RequestPB, whose result
 * reaches ShareCallback through PbSubscriber.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.basement.url.RequestPB;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.PbSubscriber;
import com.alipay.mobile.group.proguard.community.ShortenUrlRunnable;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.group.proguard.presenter.ShareCallback;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.activity.GroupHomeActivity;

final class SilentShareTask implements Runnable {
    final String channel;
    final int shareType;
    final RequestPB request;
    final GroupShareItemListener owner;

    public final void run() {
        // The picture is fetched as bytes here, inside the executor task, and those bytes go into
        // the content in place of the feed_pic url.
        byte[] imageBytes = ShareUtils2.getInstance().loadImageBytes((String) this.owner.extras.get("feed_pic"));
        CommunityPresenter communityPresenter = this.owner.adapter.activity.presenter;
        GroupHomeActivity groupHomeActivity = this.owner.adapter.activity;
        String feedBizNo = this.owner.card.bizNo;
        String groupId = this.owner.adapter.activity.groupId;
        RequestPB requestPB = this.request;
        int type = this.shareType;
        String shareChannel = this.channel;
        ShareUtils2 shareUtils = ShareUtils2.getInstance();
        // This content also carries the card's templateId, which the token and silent share paths
        // in GroupShareItemListener do not pass.
        ShareContent content = shareUtils.buildWeiboShareContent(this.owner.adapter.activity, this.owner.adapter.activity.groupTitle,
                (String) this.owner.extras.get("feed_title"), imageBytes, this.owner.card.bizNo, this.owner.card.templateId);
        CommunityFeedModel feedModel = communityPresenter.requestManager;
        ActivityResponsable responsable = communityPresenter.responsable;
        // ShareCallback receives everything needed to complete the share later: presenter,
        // content, bizNo, groupId, type, channel and activity.
        ShareCallback shareCallback = new ShareCallback(communityPresenter, content, feedBizNo, groupId, type, shareChannel,
                groupHomeActivity);
        // Shortens the feed url first, then shares it from the callback
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.BLOCK_LOADING;
        ShortenUrlRunnable runnable = new ShortenUrlRunnable(feedModel, (byte) 0);
        PbSubscriber subscriber = new PbSubscriber(feedModel, responsable, shareCallback);
        BaseRpcResultProcessor processor = feedModel.secondaryProcessor;
        // The RequestPB is the RPC's single argument, and the result passes through the model's
        // secondaryProcessor to PbSubscriber.
        RpcRunner.runWithProcessor(config, runnable, subscriber, processor, new Object[]{requestPB});
    }

    SilentShareTask(GroupShareItemListener groupShareItemListener, RequestPB requestPB, int i, String str) {
        this.owner = groupShareItemListener;
        this.request = requestPB;
        this.shareType = i;
        this.channel = str;
    }
}
