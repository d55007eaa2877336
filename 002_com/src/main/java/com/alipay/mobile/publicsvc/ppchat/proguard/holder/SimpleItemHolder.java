package com.alipay.mobile.publicsvc.ppchat.proguard.holder;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 
 * <p>
 * 简单条目承载信息
 * </p>
 */
public final class SimpleItemHolder {

	/** 图标 */
	public APImageView icon;

	/** 标题 */
	public APTextView title;

}
