package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.publiccore.client.pb.ExtendArea;

final class ExtendAreaClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;
    final ExtendArea extendArea;
    final int index;

    ExtendAreaClickListener(LifeHomeActivity lifehomeactivity, ExtendArea extendarea, int i) {
        activity = lifehomeactivity;
        extendArea = extendarea;
        index = i;
        
    }

    public final void onClick(View view) {
        // A null gotoUrl fails the null check and takes the browser branch, as does a plain https
        // link.
        if (extendArea.gotoUrl != null && extendArea.gotoUrl.startsWith("alipays://"))
        {
            PpChatUtils.processUri(extendArea.gotoUrl);
        } else {
            // The record tags the opening as lifeExtend with the area's uniqueId and goes to the
            // browser call.
            ChatRecord chatrecord = new ChatRecord();
            chatrecord.firstText = extendArea.gotoUrl;
            chatrecord.secondText = "";
            chatrecord.thirdText = "lifeExtend";
            chatrecord.fourthText = extendArea.uniqueId;
            ActionType.showBuildInBrowserActivity(extendArea.gotoUrl, activity.homeResult.publicLifeInfo.publicName, activity.publicId, activity.homeResult.publicLifeInfo.publicName, false, true, chatrecord);
        }
        // index is 0-based and is logged 1-based: the first area is logged as 1.
        ChannelTracker.logAreaClick(1 + index, activity.publicId, extendArea.type, extendArea.mime, extendArea.gotoUrl);
    }
}
