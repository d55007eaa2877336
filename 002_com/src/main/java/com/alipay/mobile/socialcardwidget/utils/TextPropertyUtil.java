/*
 * Applies a UiFontConfig to a text view by setting font size, text color and background color,
 * each only when the config supplies a usable value. Nothing happens if the context, view or
 * config is null, and any exception is logged rather than thrown.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;

public class TextPropertyUtil {
	public static void setTextProperty(Context context, APTextView textView, UiFontConfig config) {
		try {
			if (context != null && textView != null && config != null) {
				// Set font size
				if (config.getFontSize(context) > 0) {
					// The value from getFontSize(context) is applied as pixels; a size of 0 or
					// below keeps the view's current size.
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getFontSize(context));
				}
				// Set font color
				if (!TextUtils.isEmpty(config.getForgroundColorStr())) {
					// Color.parseColor throws on an unknown color string; the catch below logs it,
					// settings already applied stay in place and later ones are skipped.
					textView.setTextColor(Color.parseColor(config.getForgroundColorStr()));
				}
				//  Set the background color
				if (!TextUtils.isEmpty(config.getBackgroundColorStr())) {
					textView.setBackgroundColor(Color.parseColor(config.getBackgroundColorStr()));
				}
			}
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}

	public static void setCommonTextProperty(Context context, CommonTextView textView, UiFontConfig config) {
		try {
			if (context != null && textView != null && config != null) {
				// Set font size
				if (config.getFontSize(context) > 0) {
					// This one-argument setTextSize leaves the unit to CommonTextView; otherwise
					// this method matches setTextProperty step for step.
					textView.setTextSize(config.getFontSize(context));
				}
				// Set font color
				if (!TextUtils.isEmpty(config.getForgroundColorStr())) {
					textView.setTextColor(Color.parseColor(config.getForgroundColorStr()));
				}
				//  Set the background color
				if (!TextUtils.isEmpty(config.getBackgroundColorStr())) {
					textView.setBackgroundColor(Color.parseColor(config.getBackgroundColorStr()));
				}
			}
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}
}
