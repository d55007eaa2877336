/*
 * Serializable BaseResult carrying one untyped list of friend results, null until assigned.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class MultiFriendsResult extends BaseResult  implements Serializable {

	public List resultList;
}
