/*
 * Serializable BaseResult for contact search: a result type string and an untyped list of search
 * result items.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchContactV2Result extends BaseResult implements Serializable {

	public String resultType;
	
	public List searchResultVOList;
	
}
