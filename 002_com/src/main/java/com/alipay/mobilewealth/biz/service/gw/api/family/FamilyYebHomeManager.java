package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebHomeInfoReq;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebOpenInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebOpenInfoResult;

/**
 * 云账本余额宝
 */
public interface FamilyYebHomeManager {
	/**
	 * 开户页查询
	 * 
	 * @param req
	 * @return
	 */
	FamilyYebOpenInfoResult queryYebOpenInfo(FamilyYebOpenInfoReq req);

	/**
	 * 云账本余额宝首页信息查询
	 * 
	 * @param req
	 * @return
	 */
	FamilyYebHomeInfoResult queryYebHomeInfo(FamilyYebHomeInfoReq req);

}
