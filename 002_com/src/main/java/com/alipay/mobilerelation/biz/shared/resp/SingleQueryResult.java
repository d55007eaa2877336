/*
 * Serializable BaseResult wrapping one FriendVO; getProfile returns it for a single relation.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;

import java.io.Serializable;

public class SingleQueryResult extends BaseResult implements Serializable {

	public FriendVO friendVO;
	
}
