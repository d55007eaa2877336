package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

class HeadlineFollowClickListener implements View.OnClickListener {
    final HeadlineFollowResolver resolver;
    final JSONObject ext;
    final String authorId;
    final long updateTime;
    final HeadlineFollowResolver$FollowResolver holder;
    final String spmId;
    final Map extParams;

    HeadlineFollowClickListener(HeadlineFollowResolver from, JSONObject jSONObject, String str, long j, HeadlineFollowResolver$FollowResolver holder, String str2, Map map) {
        this.resolver = from;
        this.ext = jSONObject;
        this.authorId = str;
        this.updateTime = j;
        this.holder = holder;
        this.spmId = str2;
        this.extParams = map;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped entirely, including the click log.
        if (!CommonUtils.isFastClick()) {
            String jumpUrl = this.ext.getString("jumpUrl");
            if (TextUtils.isEmpty(jumpUrl)) {
                LogCatLog.d("HeadlineFollowResolver", "jumpUrl is empty");
            } else {
                // Opening the URL marks the author as seen. The bind-time createTime is stored so
                // the dot stays off on later binds, unless authorId is empty or the time is not
                // positive.
                AlipayUtils.executeUrl(jumpUrl);
                if (!(TextUtils.isEmpty(this.authorId) || this.updateTime <= 0)) {
                    this.resolver.mCacheHelper.setLong("update_time_" + this.authorId, this.updateTime);
                }
                // The dot is hidden even when nothing was stored.
                this.holder.badgeView.setVisibility(View.GONE);
            }
            // The click is logged even when jumpUrl is empty.
            SpmMonitorWrap.behaviorClick(v.getContext(), this.spmId, this.extParams, new String[0]);
        }
    }
}
