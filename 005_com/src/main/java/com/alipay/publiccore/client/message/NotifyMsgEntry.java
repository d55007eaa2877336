/*
 * Notify message entry. It holds a header like ImageMsgEntry's, then amount, amount number, amount
 * text and extra text blocks, each with its own font size, color, alignment or auto-size settings
 * kept as strings, plus body text and the action, routing and app fields. Every field is null
 * except actionName.
 */
package com.alipay.publiccore.client.message;

import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.mobile.publicsvc.common.R;

public class NotifyMsgEntry extends BaseMsgEntry {
	private static final long serialVersionUID = 5477673125123487012L;
	public String headLogo = null;
	public String headTitle = null;
	public String headBtn = null;
	public String headBtnActionType = null;
	public String headBtnUrl = null;

	public String amount = null;
	public String amountFontSize = null;
	public String amountAlignType = null;

	public String amountNum = null;
	public String amountNumFontSize = null;
	public String amountNumFontColor = null;
	public String amountNumAlignType = null;
	public String amountNumAutoSize = null;
	
	public String amountText = null;
	public String amountTextFontSize = null;
	public String amountTextAlignType = null;
	public String isShowAmountDevider = null;
	
	public String text = null;
	
	public String extraText;
	public String extraTextFontSize;
	public String extraTextFontColor;
	public String extraTextAlignType;
	
	public String title = null;
	/**
	 * Unlike every other field, this one is read from the localized go_detail string resource
	 * through ContextUtils each time an instance is constructed.
	 */
	public String actionName = ContextUtils.getString(R.string.go_detail);
	public String actionType = null;
	public String actionParam = null;
	public String publicId = null;
	public String toUserId = null;
	public String createTime = null;
	public String appId = null;

}
