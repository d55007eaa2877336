/*
 * Reacts to the share type a user picks for one feed card, starts the matching share flow, and
 * then unregisters itself. Content comes from the feed_title and feed_pic extras, the activity's
 * groupTitle and groupId, and the card's bizNo. Type 4 hands a RequestPB to SilentShareTask on the
 * presenter's executor. Types 8 and 512 request a share token and finish in
 * WeiboShareTokenCallback or TimelineShareTokenCallback. Types 1024 and 2048 share silently
 * through ShareUtils2. Any other type does nothing and leaves the listener registered.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.basement.url.RequestPB;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.activity.GroupHomeActivity;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.HashMap;

final class GroupShareItemListener implements CommonShareService.ShareItemSelectListener {
    /**
     * Feed values keyed by feed_title, feed_pic and feed_name; each value is cast to String when
     * read.
     */
    final HashMap extras;
    final BaseCard card;
    final CommonShareService shareService;
    final GroupHomeMsgAdapter adapter;

    public final void onShareItemSelected(int shareType, String channel) {
        switch (shareType) {
            case 4:
                // With no presenter there is no executor, so no request is built, but the listener
                // is still unregistered below.
                if (this.adapter.activity.presenter != null) {
                    RequestPB request = new RequestPB();
                    request.app = "20000943";
                    // The two %s slots take the card's bizNo and a fixed sourceId. For example,
                    // bizNo "123" gives feedId=123&sourceId=shareDetail_Weibo.
                    request.url = String.format("alipays://platformapi/startapp?appId=20000943&path=feedDetail&feedId=%s&sourceId=%s",
                            this.card.bizNo, "shareDetail_Weibo");
                    request.domain = "ur.alipay.com";
                    // SilentShareTask loads image bytes and runs an RPC, so it is queued on the
                    // presenter's executor instead of running here.
                    this.adapter.activity.presenter.getExecutor().execute(new SilentShareTask(this, request, shareType, channel));
                }
                this.shareService.unRegisterShareItemSelectListener();
                break;
            case 8: {
                // Both token cases build the same ShareTokenData; only the type passed in and the
                // callback class differ.
                ShareTokenData data = ShareUtils2.getInstance().buildShareTokenData(this.adapter.activity,
                        (String) this.extras.get("feed_title"), (String) this.extras.get("feed_pic"),
                        this.adapter.activity.groupTitle, this.card.bizNo, shareType);
                // The outcome arrives later in the callback; the listener unregisters right away
                // without waiting for it.
                ShareUtils2.getInstance().getShareTokenService().shareTokenwithShareData(data, new WeiboShareTokenCallback(this));
                this.shareService.unRegisterShareItemSelectListener();
                break;
            }
            case 512: {
                ShareTokenData data = ShareUtils2.getInstance().buildShareTokenData(this.adapter.activity,
                        (String) this.extras.get("feed_title"), (String) this.extras.get("feed_pic"),
                        this.adapter.activity.groupTitle, this.card.bizNo, shareType);
                ShareUtils2.getInstance().getShareTokenService().shareTokenwithShareData(data, new TimelineShareTokenCallback(this));
                this.shareService.unRegisterShareItemSelectListener();
                break;
            }
            case 1024: {
                GroupHomeActivity activity = this.adapter.activity;
                String groupTitle = this.adapter.activity.groupTitle;
                String title = (String) this.extras.get("feed_title");
                this.extras.get("feed_name");
                ShareContent content = ShareUtils2.getInstance().buildShareContent(activity, groupTitle, title,
                        (String) this.extras.get("feed_pic"), this.card.bizNo);
                // The share service is obtained for this feed's bizNo and the groupId, and it
                // receives the chosen type and channel unchanged.
                ShareUtils2.getInstance().getShareService(this.card.bizNo, this.adapter.activity.groupId).silentShare(content, shareType, channel);
                this.shareService.unRegisterShareItemSelectListener();
                break;
            }
            case 2048: {
                // groupId is pasted into the url below, so an empty or null id shows the failure
                // toast and stops.
                if (TextUtils.isEmpty(this.adapter.activity.groupId)) {
                    Toast.makeText(this.adapter.activity, this.adapter.activity.getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
                    // This break skips the unregister call, so the listener stays registered after
                    // the toast.
                    break;
                }
                // For example, groupId "g1" yields
                // ...path=homepage&groupId=g1&sourceId=shareDetail_TimeLine&startMultApp=YES&appClearTop=false.
                String url = "alipays://platformapi/startApp?appId=20000943&path=homepage&groupId="
                        + this.adapter.activity.groupId
                        + "&sourceId=shareDetail_TimeLine&startMultApp=YES&appClearTop=false";
                // Unlike type 1024, this content also carries the homepage url built above.
                ShareContent content = ShareUtils2.getInstance().buildTimelineShareContent(this.adapter.activity,
                        this.adapter.activity.groupTitle, (String) this.extras.get("feed_title"),
                        (String) this.extras.get("feed_pic"), this.card.bizNo, url);
                ShareUtils2.getInstance().getShareService(this.card.bizNo, this.adapter.activity.groupId).silentShare(content, shareType, channel);
                this.shareService.unRegisterShareItemSelectListener();
                break;
            }
            default:
                break;
        }
    }

    GroupShareItemListener(GroupHomeMsgAdapter adapter, HashMap extras, BaseCard card, CommonShareService shareService) {
        this.adapter = adapter;
        this.extras = extras;
        this.card = card;
        this.shareService = shareService;
    }
}
