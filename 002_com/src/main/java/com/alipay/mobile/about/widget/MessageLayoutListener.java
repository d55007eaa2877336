/*
 * Pre-draw hook for the common update dialog. Once the message text runs past five lines, it pins
 * the message container to a fixed 95dp height with 20/10/12/20dp margins. The builder only
 * supplies the context used for the dp-to-pixel conversion.
 */
package com.alipay.mobile.about.widget;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 对话框的消息监听器
 * 
 */
final class MessageLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final UpdateCommonDialog.Builder builder;
    final APTextView                      messageView;
    final APLinearLayout                  messageLayout;

    MessageLayoutListener(UpdateCommonDialog.Builder builder, APTextView messageView,
                          APLinearLayout messageLayout) {
        this.builder = builder;
        this.messageView = messageView;
        this.messageLayout = messageLayout;
    }

    public final boolean onPreDraw() {
        // Runs before every draw, and this listener does not unregister itself. While the text
        // stays over five lines, fresh params are set on each pass.
        if (messageView.getLineCount() > 5) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(builder.context, 95));
            params.setMargins(DensityUtil.dip2px(builder.context, 20),
                DensityUtil.dip2px(builder.context, 10), DensityUtil.dip2px(builder.context, 12),
                DensityUtil.dip2px(builder.context, 20));
            messageLayout.setLayoutParams(params);
        }
        // Returning true lets the pending draw go ahead instead of cancelling it.
        return true;
    }
}
