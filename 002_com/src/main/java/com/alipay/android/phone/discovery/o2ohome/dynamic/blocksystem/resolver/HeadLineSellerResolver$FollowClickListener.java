/*
 * Handles a tap on a headline card's follow button. It logs the click with the card's shop and
 * content ids, then asks the resolver to toggle the follow state through doAttention.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

class HeadLineSellerResolver$FollowClickListener implements View.OnClickListener {
    final HeadLineSellerResolver resolver;

    final JSONObject object;

    final String labelIndex;

    final String index;

    final HeadLineSellerResolver$Holder holder;

    HeadLineSellerResolver$FollowClickListener(HeadLineSellerResolver resolver, JSONObject object, String labelIndex, String index, HeadLineSellerResolver$Holder holder) {
        this.resolver = resolver;
        this.object = object;
        this.labelIndex = labelIndex;
        this.index = index;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (CommonUtils.isFastClick())
            return;
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("shopid", this.object.getString("shopId"));
        map.put("objectid", this.object.getString("contentId"));
        // Uses the same format as the follow spm id that setSpm tags on the button. For example,
        // index 4 and label 1 give pageId followed by .c300_1.d4543_4.
        String followSpm = String.format("%s.c300_%s.d4543_%s", new Object[] { this.resolver.pageId, this.labelIndex, this.index });
        SpmMonitorWrap.behaviorClick(view.getContext(), followSpm, (Map)map);
        this.resolver.doAttention(this.object, this.holder);
    }
}
