/*
 * URLSpan that draws its text in the paint's link colour, without underline and without a
 * background highlight when pressed.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 修改 {@link URLSpan} 点击时的背景色为透明，即：去掉点击时的背景色.
 */
public class H5OpenAuthClickableSpan extends URLSpan {

	public H5OpenAuthClickableSpan(String url) {
		super(url);
	}
	
	@Override
	public void updateDrawState(TextPaint textPaint) {
		textPaint.setColor(textPaint.linkColor);
		textPaint.setUnderlineText(false);
		// 设置背景色为透明
		textPaint.bgColor = 0;
	}

}
