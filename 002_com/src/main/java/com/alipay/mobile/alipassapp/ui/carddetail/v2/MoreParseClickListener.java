/*
 * Opens a More detail whose data arrives as a JSON string. On a tap the string is parsed into a
 * More and shown through CardCoverContent.openMoreDetail. The click is then tracked with its
 * index, closable flag and extra params.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.More;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

import java.util.Map;

final class MoreParseClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final String json;
    final int index;
    final boolean closable;
    final Map params;

    MoreParseClickListener(CardCoverContent content, String json, int index, boolean closable, Map params) {
        this.content = content;
        this.json = json;
        this.index = index;
        this.closable = closable;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            // Parsing happens on every accepted tap rather than at construction, so the listener
            // keeps only the raw JSON.
            More more = JsonUtils2.parseObject(json, More.class);
            content.openMoreDetail(more);
            SpmTracker2.trackCardDetailClick(view, index, closable, params);
        }
    }
}
