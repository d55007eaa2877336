/*
 * Callback through which a badge view asks for fresh widget info.
 */
package com.alipay.mobile.mpass.badge;

import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;

public interface IBadgeController {

	/**
	 * 更新view的widgetId对应的角标信息
	 * */
	public void requestWidgetInfoUpdate(AbsBadgeView view);

}
