/*
 * Handles a tap on a card. It asks the owning widget view to handle the click first, then
 * acknowledges the click on that view's badge.
 */
package com.alipay.asset.common.view;

import android.view.View;

/**
 * 卡片点击时处理点击并确认蓝点
 */
final class BaseWealthWidgetClickListener implements View.OnClickListener {
	final BaseWealthWidgetView widgetView;

	BaseWealthWidgetClickListener(BaseWealthWidgetView view) {
		widgetView = view;
	}

	public final void onClick(View view) {
		widgetView.handleClick();
		widgetView.msgFlag.ackClick();
	}
}
