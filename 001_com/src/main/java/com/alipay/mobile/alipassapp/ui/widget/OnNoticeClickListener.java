/*
 * Callback with no arguments that NoticeClickListener calls when a notice is clicked.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnNoticeClickListener {
	
	public Class STRING_CLASS = Boolean.TRUE  ? String.class  : ClassVerifier.class;
	
    public void onClick();
    
}
