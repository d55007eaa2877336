/*
 * Handles a tap on the follow button of an advertisement card, deciding by the follow state at tap
 * time. If the user already follows the account, it opens the account detail page. Otherwise it
 * starts a follow through LifeFollowListModel.addFollow, passing the button and progress bar so
 * the outcome can be shown on them, and records a message click with the card's list position. In
 * both cases the tap is then reported with the follow state read before the tap.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.Map;

final class AdFollowButtonClickListener implements OnClickListener {
    final String publicId;
    final Context context;
    final Button button;
    final ProgressBar progressBar;
    final Map extras;
    final int position;
    final SpaceObjectInfo objectInfo;
    final LifeFollowListModel model;

    AdFollowButtonClickListener(LifeFollowListModel model, String publicId, Context context, Button button, ProgressBar progressBar, Map extras, int position, SpaceObjectInfo objectInfo) {
        this.model = model;
        this.publicId = publicId;
        this.context = context;
        this.button = button;
        this.progressBar = progressBar;
        this.extras = extras;
        this.position = position;
        this.objectInfo = objectInfo;
    }

    public final void onClick(View view) {
        // The state is queried on each click rather than cached, so once an earlier tap's follow
        // has succeeded, the next tap goes to the detail page.
        boolean isFollow = this.model.publicPlatformService.isFollow(PubSvcUtil.getCurrentUserId(), this.publicId);
        if (isFollow) {
            PpChatUtils.processUri("alipays://platformapi/startapp?appId=20000047&publicId=" + this.publicId
                    + "&publicBizType=LIFE_APP&actionType=gotoPublicDetail&gotoLifeDetail=true");
            LogCatUtil.debug("PP_LifeFollowListModel", "click list ad follow btn,publicid:" + this.publicId);
        } else {
            // vip is true only when extras maps life_vip to "1". TextUtils.equals returns false
            // when the entry is missing, so a card without life_vip follows as non-vip.
            LifeFollowListModel.addFollow(this.model, this.publicId, this.context, this.button, this.progressBar, TextUtils.equals((CharSequence) this.extras.get("life_vip"), "1"));
            ChannelTracker.trackMsgClick(this.context, this.position, this.publicId, "promotionTemplate");
            LogCatUtil.debug("PP_LifeFollowListModel", "click list ad follow btn,addFollow:" + this.publicId);
        }
        ChannelTracker.trackFollowTap(this.context, this.publicId, isFollow, (String) this.extras.get("life_type"), this.objectInfo.objectId);
    }
}
