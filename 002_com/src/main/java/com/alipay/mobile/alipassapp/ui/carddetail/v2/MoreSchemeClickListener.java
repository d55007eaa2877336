/*
 * Opens the URL of a "more" entry and then tracks the click. URLs with the alipays: scheme go
 * straight to AlipayUtils.goScheme. Any other URL is wrapped in a More inside an Intent extra
 * under "more" and handed to IntentDispatcher.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.More;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Map;

final class MoreSchemeClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final String url;
    final int index;
    final boolean closable;
    final Map params;

    MoreSchemeClickListener(CardCoverContent content, String url, int index, boolean closable, Map params) {
        this.content = content;
        this.url = url;
        this.index = index;
        this.closable = closable;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            More more = new More();
            more.setUrl(url);
            Intent intent = new Intent();
            intent.putExtra("more", more);
            if (StringUtils.isNotEmpty(url) && url.startsWith("alipays:")) {
                AlipayUtils.goScheme(url);
            } else {
                IntentDispatcher.getInstance().dispatch(intent);
            }
            // Tracking runs after either path, using the index, closable flag and params given at
            // construction.
            SpmTracker2.trackCardDetailClick(view, index, closable, params);
        }
    }
}
