/*
 * Runs on the presenter's executor to prepare a share of the feed for share type 4. It loads the
 * feed picture as bytes, builds content with buildWeiboShareContent, and starts an RPC with
 * ShortenUrlRunner on the stored RequestPB. The RPC result passes through ResponseRpcSubscriber to
 * a ShareFeedCallback, which is given the content, the feed and community ids, the share type, the
 * feedFrom text and the activity. Every value comes from the FeedShareItemListener that queued the
 * task.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.basement.url.RequestPB;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.group.proguard.community.ResponseRpcSubscriber;
import com.alipay.mobile.group.proguard.community.ShortenUrlRunner;
import com.alipay.mobile.group.proguard.presenter.GroupFeedDetailPresenter;
import com.alipay.mobile.group.proguard.presenter.ShareFeedCallback;
import com.alipay.mobile.group.util.ShareUtils2;

/**
 * 动态分享到微博
 */
final class FeedShareRunnable implements Runnable {
    final FeedShareItemListener listener;
    final RequestPB request;
    final int shareType;
    final String text;

    FeedShareRunnable(FeedShareItemListener feedShareItemListener, RequestPB request, int shareType, String text) {
        this.listener = feedShareItemListener;
        this.request = request;
        this.shareType = shareType;
        this.text = text;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // The picture is fetched as bytes because buildWeiboShareContent takes raw image data,
        // while the other share builders take the feed_pic string.
        byte[] picData = ShareUtils2.getInstance().loadImageBytes((String)listener.extras.get("feed_pic"));
        GroupFeedDetailPresenter presenter = listener.activity.presenter;
        GroupFeedDetailActivity activity = listener.activity;
        RequestPB request = this.request;
        int shareType = this.shareType;
        String text = this.text;
        String feedId = listener.feed.feedId;
        String communityId = listener.feed.communityId;
        ShareContent weiBoShareContnet = null;
        ShareUtils2.getInstance();
        weiBoShareContnet = ShareUtils2.buildWeiboShareContent(listener.activity, listener.feed.communityName, (String)listener.extras.get("feed_title"), picData,
            listener.feed.feedId, listener.feed.tempId);

        ShareFeedCallback callback = new ShareFeedCallback(presenter, weiBoShareContnet, feedId, communityId, shareType, text, activity);

        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.BLOCK_LOADING;
        // ShortenUrlRunner and ResponseRpcSubscriber both work on presenter.model;
        // runWithProcessor then receives the config, the runner, the subscriber, the model's
        // responseProcessor and the stored request.
        ShortenUrlRunner runner = new ShortenUrlRunner(presenter.model, (byte) 0);
        ResponseRpcSubscriber resultProcessor = new ResponseRpcSubscriber(presenter.model, presenter.responsable, callback);
        RpcRunner.runWithProcessor(config, runner, resultProcessor, presenter.model.responseProcessor, request);
    }
}
