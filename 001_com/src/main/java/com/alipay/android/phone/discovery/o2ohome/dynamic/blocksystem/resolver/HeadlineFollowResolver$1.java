package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

class HeadlineFollowResolver$1 implements View.OnClickListener {
    final /* synthetic */ HeadlineFollowResolver this$0;
    final /* synthetic */ JSONObject val$ext;
    final /* synthetic */ String val$authorId;
    final /* synthetic */ long val$updateTime;
    final /* synthetic */ HeadlineFollowResolver$FollowResolver val$holder_final;
    final /* synthetic */ String val$spmId;
    final /* synthetic */ Map val$extParams;

    HeadlineFollowResolver$1(HeadlineFollowResolver from, JSONObject jSONObject, String str, long j, HeadlineFollowResolver$FollowResolver holder, String str2, Map map) {
        this.this$0 = from;
        this.val$ext = jSONObject;
        this.val$authorId = str;
        this.val$updateTime = j;
        this.val$holder_final = holder;
        this.val$spmId = str2;
        this.val$extParams = map;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped entirely, including the click log.
        if (!CommonUtils.isFastClick()) {
            String jumpUrl = this.val$ext.getString("jumpUrl");
            if (TextUtils.isEmpty(jumpUrl)) {
                LogCatLog.d("HeadlineFollowResolver", "jumpUrl is empty");
            } else {
                // Opening the URL marks the author as seen. The bind-time createTime is stored so
                // the dot stays off on later binds, unless authorId is empty or the time is not
                // positive.
                AlipayUtils.executeUrl(jumpUrl);
                if (!(TextUtils.isEmpty(this.val$authorId) || this.val$updateTime <= 0)) {
                    this.this$0.mCacheHelper.setLong("update_time_" + this.val$authorId, this.val$updateTime);
                }
                // 8 is View.GONE. The dot is hidden even when nothing was stored.
                this.val$holder_final.badgeView.setVisibility(8);
            }
            // The click is logged even when jumpUrl is empty.
            SpmMonitorWrap.behaviorClick(v.getContext(), this.val$spmId, this.val$extParams, new String[0]);
        }
    }
}
