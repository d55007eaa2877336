/*
 * Handles a tap on an advertisement card in the follow list: it opens the card's account detail
 * page through a platform URI, writes a debug log line and reports the click to ChannelTracker.
 * Every field is final and set once in the constructor, so each instance serves the one card it
 * was built for and reads that card's publicId, extras map and objectInfo when the tap happens.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

import java.util.Map;

final class AdCardClickListener implements OnClickListener {
    final String publicId;
    final Context context;
    final boolean promoted;
    final Map extras;
    final SpaceObjectInfo objectInfo;
    final LifeFollowListModel model;

    AdCardClickListener(LifeFollowListModel model, String publicId, Context context, boolean promoted, Map extras, SpaceObjectInfo objectInfo) {
        this.model = model;
        this.publicId = publicId;
        this.context = context;
        this.promoted = promoted;
        this.extras = extras;
        this.objectInfo = objectInfo;
    }

    public void onClick(View v) {
        // Only publicId varies in this URI; the other query parameters always point it at the
        // account detail page.
        PpChatUtils.processUri("alipays://platformapi/startapp?appId=20000047&publicId=" + this.publicId
                + "&publicBizType=LIFE_APP&actionType=gotoPublicDetail&gotoLifeDetail=true");
        String str = "PP_LifeFollowListModel";
        LogCatUtil.debug(str, "click list ad card,publicid:" + this.publicId);
        // extras and objectInfo must be non-null here. The life_type and life_imageActionUrl
        // entries are cast to String, so an entry of another type throws ClassCastException, while
        // a missing entry passes null.
        ChannelTracker.trackFollowLinkClick(this.context, this.publicId, this.promoted, (String) this.extras.get("life_type"), this.objectInfo.objectId, (String) this.extras.get("life_imageActionUrl"));
    }
}
