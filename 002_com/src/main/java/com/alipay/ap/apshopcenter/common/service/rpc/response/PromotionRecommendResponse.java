/*
 * Plain holder for recommended promotions with area, total count and a more-link.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import java.util.List;

public class PromotionRecommendResponse {
	public Boolean success;
	public String resultCode;

	public String desc;

	public List promotions;

	public String areaCode;

	public String areaName;

	public int total = 0;
	
	public String moreUrl;
}
