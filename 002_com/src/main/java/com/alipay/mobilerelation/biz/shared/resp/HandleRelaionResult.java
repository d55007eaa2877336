/*
 * Serializable BaseResult returned by addFriendRequest and handleRelation. It carries the updated
 * FriendVO, an int toast type and a show-real-name string.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;

import java.io.Serializable;

public class HandleRelaionResult extends BaseResult implements Serializable {

	public FriendVO friendVO;
	
	public int toastType;
	
	public String addReqSetShowRealName;

}
