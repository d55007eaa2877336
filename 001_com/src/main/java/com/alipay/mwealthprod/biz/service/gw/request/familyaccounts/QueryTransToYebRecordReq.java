/*
 * Paged request for the records with one counterpart user; needTotal starts true unless cleared.
 */
package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import java.io.Serializable;

public class QueryTransToYebRecordReq extends PageReq implements Serializable{

	/**
	 * 账户对方的userId
	 * 
	 */
	public String oppositeUserId;
	
	/**
	 * 是否需要总览数据
	 * 
	 */
	public boolean needTotal = true;
}
