/*
 * Lets a badge view ask its controller to refresh its widget info.
 */
package com.alipay.mobile.mpass.badge;

import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;

public interface IBadgeController {

	/**
	 * 外边往控制器输入view
	 */
	public void requestWidgetInfoUpdate(AbsBadgeView view);
}
