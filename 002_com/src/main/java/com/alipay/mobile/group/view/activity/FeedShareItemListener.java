/*
 * Reacts to the user's choice in the common share panel for a feed on the detail page. Each
 * handled share type builds its own content from the feed and the extras map (feed_title,
 * feed_pic). Types 2048 and 1024 share silently through ShareUtils2, and types 8 and 512 request a
 * share token whose result goes to ShareType8TokenCallback or ShareType512TokenCallback. Type 4
 * queues a FeedShareRunnable on the presenter's executor. After a handled choice the listener
 * unregisters itself from the share service; unknown types, and type 2048 without a community id,
 * leave it registered.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.basement.url.RequestPB;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;

import java.util.HashMap;

/**
 * 动态分享Item点击触发
 */
final class FeedShareItemListener implements CommonShareService.ShareItemSelectListener {
    final GroupFeedDetailActivity activity;
    final Feed feed;
    /**
     * Raw map read by key; values are cast to String, so a non-String under feed_title or feed_pic
     * throws ClassCastException.
     */
    final HashMap extras;
    final CommonShareService shareService;

    FeedShareItemListener(GroupFeedDetailActivity activity, Feed feed, HashMap extras, CommonShareService shareService) {
        this.activity = activity;
        this.feed = feed;
        this.extras = extras;
        this.shareService = shareService;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.framework.service.common.share.CommonShareService.ShareItemSelectListener#onShareItemSelected(int, java.lang.String)
     */
    @Override
    public final void onShareItemSelected(int shareType, String feedFrom) {
        switch (shareType) {
        case 2048:

            // Without a community id there is nothing to link to, so only a failure toast is shown
            // and the listener stays registered.
            if (TextUtils.isEmpty(feed.communityId)) {
                Toast.makeText(activity, activity.getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
            } else {
                // Builds a deep link to the group's homepage that carries the community id as
                // groupId and a timeline source id; the timeline share content uses it as its
                // target.
                StringBuilder longUrlBuilder = new StringBuilder();
                longUrlBuilder.append("alipays://platformapi/startApp").append("?appId=20000943").append("&path=homepage").append("&groupId=").append(feed.communityId)
                    .append("&sourceId=shareDetail_TimeLine").append("&startMultApp=YES").append("&appClearTop=false");
                String longUrl = longUrlBuilder.toString();

                ShareContent shareContent = null;
                ShareUtils2.getInstance();
                shareContent = ShareUtils2.buildTimelineShareContent(activity, feed.communityName, (String)extras.get("feed_title"), (String)extras.get("feed_pic"), feed.feedId, longUrl);
                // getShareService receives the feed and community ids; silentShare is given the
                // built content plus the panel's share type and feedFrom string.
                ShareUtils2.getInstance().getShareService(feed.feedId, feed.communityId).silentShare(shareContent, shareType, feedFrom);
                shareService.unRegisterShareItemSelectListener();
            }
            break;
        case 1024:
            ShareUtils2.getInstance();
            // Unlike the timeline case, the chat content takes no link; it is built from the
            // community name, title, picture and feed id.
            String feedTitle = (String)extras.get("feed_title");
            extras.get("feed_name");
            ShareContent chatShareContent = ShareUtils2.buildChatShareContent(activity, feed.communityName, feedTitle, (String)extras.get("feed_pic"), feed.feedId);
            ShareUtils2.getInstance().getShareService(feed.feedId, feed.communityId).silentShare(chatShareContent, shareType, feedFrom);
            shareService.unRegisterShareItemSelectListener();
            break;

        case 8:
            ShareUtils2.getInstance();
            // Types 8 and 512 build the same token data and differ only in shareType and in which
            // callback receives the token result.
            ShareTokenData tokendata = ShareUtils2.buildShareTokenData(activity, // Context
                (String)extras.get("feed_title"), (String)extras.get("feed_pic"), feed.communityName, feed.feedId, shareType);
            ShareUtils2.getInstance().getShareTokenService().shareTokenwithShareData(tokendata, new ShareType8TokenCallback(this));
            shareService.unRegisterShareItemSelectListener();
            break;
        case 512:
            ShareUtils2.getInstance();
            tokendata = ShareUtils2.buildShareTokenData(activity, // Context
                (String)extras.get("feed_title"), (String)extras.get("feed_pic"), feed.communityName, feed.feedId, shareType);
            ShareUtils2.getInstance().getShareTokenService().shareTokenwithShareData(tokendata, new ShareType512TokenCallback(this));
            shareService.unRegisterShareItemSelectListener();
            break;

        case 4:
            // With no presenter there is no executor to run the link request, so nothing is
            // shared, yet the listener is still unregistered below.
            if (activity.presenter != null) {
                RequestPB requestData = new RequestPB();
                requestData.app = "20000943";
                // The request describes a feed-detail link for this feed with the
                // shareDetail_Weibo source id; FeedShareRunnable sends it through ShortenUrlRunner
                // on the presenter's executor.
                requestData.url = String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s", new Object[]{activity.feedId, "shareDetail_Weibo"});
                requestData.domain = "ur.alipay.com";
                activity.presenter.getExecutor().execute(new FeedShareRunnable(this, requestData, shareType, feedFrom));
            }
            shareService.unRegisterShareItemSelectListener();
            break;
        default:
            break;
        }
    }

}
