/*
 * Click listener bound to a fixed scheme string. On each tap it first passes the schema to
 * JumpUtil.processSchema. It then records a tap event with the activity's public id, source id and
 * tracking flag.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class BaseDetailSchemeClickListener implements View.OnClickListener {
    final BaseDetailActivity activity;
    final String schema;

    BaseDetailSchemeClickListener(BaseDetailActivity baseDetailActivity, String schema) {
        this.activity = baseDetailActivity;
        this.schema = schema;
    }

    public final void onClick(View view) {
        JumpUtil.processSchema(this.schema);
        ChannelTracker.trackPPChatTapAlt(this.activity, this.activity.publicId, this.activity.sourceId, this.activity.trackFlag);
    }
}
