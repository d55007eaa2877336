/*
 * Callback that receives a string when a send button is clicked.
 */
package com.alipay.mobile.emotion.util;

public interface OnSendBtnClickListener {
	public void onClick(String str);
}
