/*
 * Serializable BaseResult carrying one untyped list of blacked friends, null until assigned.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GetBlackListResult extends BaseResult implements Serializable {

	public List blackedFriends;
	
}
