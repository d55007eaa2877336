/*
 * Starts a phone dial for the stored url through DialUtil when tapped. It then records the click
 * with the index, closable flag and params given at construction.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.ui.common.DialUtil;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

import java.util.Map;

final class TrackedClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final String url;
    final int index;
    final boolean closable;
    final Map params;

    TrackedClickListener(CardCoverContent content, String url, int index, boolean closable, Map params) {
        this.content = content;
        this.url = url;
        this.index = index;
        this.closable = closable;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // isFastClick() guards both steps, so a rejected tap neither dials nor logs.
        if (!CommonUtils.isFastClick()) {
            DialUtil.dial(content.getContext(), url);
            SpmTracker2.trackCardDetailClick(view, index, closable, params);
        }
    }
}
