/*
 * Single-method callback that hands a text string to whatever implements it.
 */
package com.alipay.mobile.emotion.util;

public interface OnSendBtnClickListener {
	public void onClick(String text);
}
