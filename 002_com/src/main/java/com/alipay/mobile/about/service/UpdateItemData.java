/*
 * Decides whether one upgrade entry applies to a given view or app: scope "all" matches
 * everything, otherwise the stored view or appId must contain the argument.
 */
package com.alipay.mobile.about.service;

import android.text.TextUtils;

public class UpdateItemData {
	public String view;
	public String scope;
	public String appId;

	/** 检查是否含有该view所展示的升级数据 */
	public boolean isInUpdateItemData(String appId, String view) {
		boolean isContainView = false;
		if (!"all".equalsIgnoreCase(this.scope)) {
			// Containment, not equality: stored view "home,about" matches "about"; an empty
			// argument or field never matches.
			if (!TextUtils.isEmpty(view) && !TextUtils.isEmpty(this.view) && this.view.contains(view)) {
				isContainView = true;
			}

			if (!isContainView) {
				boolean isEqualApp = false;
				if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(this.appId) && this.appId.contains(appId)) {
					isEqualApp = true;
				}

				if (!isEqualApp) {
					return false;
				}
			}
		}
		return true;
	}
}
