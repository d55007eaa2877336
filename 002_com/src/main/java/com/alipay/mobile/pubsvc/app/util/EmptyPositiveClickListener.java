/*
 * Confirm-button listener for APNoticePopDialog whose onClick has an empty body.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * 确认按钮的空回调
 */
final class EmptyPositiveClickListener implements APNoticePopDialog.OnClickPositiveListener {
	@Override
	public void onClick() {

	}
}
