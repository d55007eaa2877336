/*
 * Declares one method that formats a given Editable.
 */
package com.ali.user.mobile.ui.widget;

import android.text.Editable;

/**
 * 统一定义的格式化
 */
public interface AUFormatter {
	public void format(Editable s);
}
