/*
 * Result for the authorization declaration page: the button text, whether the user must open Yeb
 * themselves and the scheme for that, a details H5 address, and the agreements to tick.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAcKeyValueModel;

import java.io.Serializable;
import java.util.List;

public class YebAuthDeclareResult extends CommonFamilyAcResult implements Serializable{

	/**
	 * 我需要签约
	 * 
	 */
	public String btnViewText;
	
	/**
	 * 我需要开通余额宝
	 * 
	 */
	public boolean needOpenYebSelf;
	
	/**
	 * 我需要开通余额宝的scheme
	 * 
	 */
	public String openYebSelfScheme;
	
	/**
	 * 详情页H5
	 * 
	 */
	public String declareMsgUrl;

    /**
     * 勾选的协议
     * 
     */
	public List<FamilyAcKeyValueModel> agreements;
}
