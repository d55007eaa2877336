package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

/**
 * Tap handler for a square card.
 */
class HeadLineSquareResolver$1 implements View.OnClickListener {
    final /* synthetic */ HeadLineSquareResolver this$0;
    final /* synthetic */ String val$spmId;
    final /* synthetic */ Map val$extParams;
    final /* synthetic */ JSONObject val$result;

    HeadLineSquareResolver$1(HeadLineSquareResolver from, String str, Map map, JSONObject jSONObject) {
        this.this$0 = from;
        this.val$spmId = str;
        this.val$extParams = map;
        this.val$result = jSONObject;
    }

    @Override
    public void onClick(View v) {
        // Logs the click with the spm id and params recorded at exposure, then opens the jump URL
        // read from ext.
        SpmMonitorWrap.behaviorClick(v.getContext(), this.val$spmId, this.val$extParams, new String[0]);
        AlipayUtils.executeUrl(this.val$result.getJSONObject("ext").getString("jumpUrl"));
    }
}
