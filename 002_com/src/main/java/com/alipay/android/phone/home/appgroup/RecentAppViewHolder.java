/*
 * Caches a list row's icon and name views, kept in the row's tag.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;

final class RecentAppViewHolder {
	AUImageView icon;
	AUTextView nameView;
}
