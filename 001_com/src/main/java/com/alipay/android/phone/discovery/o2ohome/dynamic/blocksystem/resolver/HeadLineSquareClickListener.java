package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

/**
 * Tap handler for a square card.
 */
class HeadLineSquareClickListener implements View.OnClickListener {
    final HeadLineSquareResolver resolver;
    final String spmId;
    final Map extParams;
    final JSONObject result;

    HeadLineSquareClickListener(HeadLineSquareResolver from, String str, Map map, JSONObject jSONObject) {
        this.resolver = from;
        this.spmId = str;
        this.extParams = map;
        this.result = jSONObject;
    }

    @Override
    public void onClick(View v) {
        // Logs the click with the spm id and params recorded at exposure, then opens the jump URL
        // read from ext.
        SpmMonitorWrap.behaviorClick(v.getContext(), this.spmId, this.extParams, new String[0]);
        AlipayUtils.executeUrl(this.result.getJSONObject("ext").getString("jumpUrl"));
    }
}
