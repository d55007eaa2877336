/*
 * Opens a link tapped in a text bubble as a web page through PpChatUtils.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.content.Context;

import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

/**
 * 文本链接点击的监听处理
 */
final class LinkClickListener implements WebClickableSpanListener {
	final TextMessageItem owner;

	LinkClickListener(TextMessageItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(Context context, String link, String tag) {
        // The span's tag is passed first and the link second.
        PpChatUtils.openWebPage(tag, link);
	}
}
