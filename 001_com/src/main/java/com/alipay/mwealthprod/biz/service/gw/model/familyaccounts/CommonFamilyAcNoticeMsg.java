/*
 * Serializable notice payload holding a title, the notice lines, alert and button text, a
 * follow-up action and an int showType that picks the display form.
 */
package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class CommonFamilyAcNoticeMsg extends ToString implements Serializable{

	public String title;
	
	/**
	 * Each entry is one line of notice text.
	 */
	public List<String> noticeMsg;
	
	public String alertTitle;
	
	public String altBtnTxt;
	
	public String followAction;
	
	/**
	 * 1：提示框 2：优惠受益页面
	 * 
	 */
	public int showType;
    
}
