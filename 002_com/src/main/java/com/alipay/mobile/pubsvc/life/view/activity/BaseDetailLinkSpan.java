/*
 * Handles taps on a span of text in a detail screen, which open one fixed web page, and draws that
 * span in the theme's link color with no underline.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class BaseDetailLinkSpan extends ClickableSpan {
    /**
     * Held only so the span can reach resources when it is drawn.
     */
    final BaseDetailActivity activity;

    BaseDetailLinkSpan(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogCatUtil.debug("PP_BaseDetailActivity", "onClick WebClickableSpanListener");
        String url = "https://render.example/p/f/fd-jahn0csf/index.html";
        PpChatUtils.openWebPage(url, "");
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(this.activity.getResources().getColor(R.color.AU_COLOR_LINK));
        // ClickableSpan underlines by default, so this turns the underline off and leaves the
        // color alone to mark the link.
        paint.setUnderlineText(false);
    }
}
