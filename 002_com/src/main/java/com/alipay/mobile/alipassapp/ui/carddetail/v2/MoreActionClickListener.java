/*
 * Logs a behavior event on every tap, then routes the tap by its action string. "openWeb" posts an
 * intent for the More, "openNative" opens the native detail view, and "openSchema" opens its URL.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.More;
import com.alipay.mobile.alipassapp.logging.BehaviorLogger;
import com.alipay.mobile.common.utils.StringUtils;

final class MoreActionClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final String action;
    final More more;

    MoreActionClickListener(CardCoverContent content, String action, More more) {
        this.content = content;
        this.action = action;
        this.more = more;
    }

    @Override
    public final void onClick(View view) {
        BehaviorLogger.logBehavior(1, "UC-HYK-12", "offerDetails");
        // StringUtils.equals is given the constant first. An action matching none of the three
        // strings logs the event but opens nothing.
        if (StringUtils.equals("openWeb", action)) {
            CardCoverContent.postMoreIntent(more);
        } else if (StringUtils.equals("openNative", action)) {
            // 原生页面
            content.openMoreDetail(more);
        } else if (StringUtils.equals("openSchema", action)) {
            content.openMoreUrl(more);
        }
    }
}
