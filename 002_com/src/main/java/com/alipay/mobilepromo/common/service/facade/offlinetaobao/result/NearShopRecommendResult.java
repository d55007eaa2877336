/*
 * Paged shop recommendation result carrying an untyped shop list, the recommendation id and the
 * chosen city.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

public class NearShopRecommendResult extends CommonPageResult implements Serializable {

	public List nearShopList;
	
	public String recommendId;
	
	public String chosenCity;
}
