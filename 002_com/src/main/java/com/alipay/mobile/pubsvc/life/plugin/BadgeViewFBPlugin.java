/*
 * Supplies a native badge view to a template page. The constructor keeps the message count, style
 * name and plugin context. createView builds the BadgeView, registers a BadgeSizeListener on it,
 * and applies the style and count. The listener reads badgeView and pluginCtx, so it can only run
 * after createView has built the view. setRect always returns false.
 */
package com.alipay.mobile.pubsvc.life.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.app.template.AbsFBPlugin;
import com.alipay.android.app.template.FBPluginCtx;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public final class BadgeViewFBPlugin extends AbsFBPlugin {
	private String style;
	/**
	 * pluginCtx
	 */
	FBPluginCtx pluginCtx;
	/**
	 * Badge View
	 */
	BadgeView badgeView;

	private int msgCount = 0;

	public BadgeViewFBPlugin(int msgCount, String style, FBPluginCtx pluginCtx) {
		this.style = style;
		this.msgCount = msgCount;
		this.pluginCtx = pluginCtx;
	}

	public final View createView(Context context) {
		LogCatUtil.debug("BadgeViewFBPlugin", "createView ");
		badgeView = new BadgeView(context);
		ViewTreeObserver viewTreeObserver = badgeView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new BadgeSizeListener(this));
		badgeView.setStyleAndMsgCount(BadgeStyle.fromString(style), msgCount);

		return badgeView;
	}

	@Override
	public final boolean onLoadFinish() {
		LogCatUtil.debug("BadgeViewFBPlugin", "onLoadFinish");
		return super.onLoadFinish();
	}

	@Override
	public final boolean setRect(float left, float top, float right,
			float bottom) {
		LogCatUtil.debug("BadgeViewFBPlugin", "setRect");
		return false;
	}

	@Override
	public final boolean updateAttr(String key, String value) {
		boolean flag = false;
		// Only the key value is accepted, and it is just logged; the badge count stays as set in
		// createView.
		if ("value".equals(key)) {
			LogCatUtil.debug("BadgeViewFBPlugin", "key = " + key + "| value = "
					+ value);
			flag = true;
		}
		return flag;
	}

}
