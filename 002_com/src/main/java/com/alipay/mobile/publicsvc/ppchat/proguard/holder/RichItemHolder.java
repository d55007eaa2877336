package com.alipay.mobile.publicsvc.ppchat.proguard.holder;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * <p>
 * 带描述的条目承载信息
 * </p>
 */
public final class RichItemHolder {

	/** 图标 */
	public APImageView icon;

	/** 标题 */
	public APTextView title;

	/** 描述 */
	public APTextView subtitle;

}
