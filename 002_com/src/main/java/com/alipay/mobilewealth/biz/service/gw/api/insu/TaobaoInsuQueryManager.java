package com.alipay.mobilewealth.biz.service.gw.api.insu;

import com.alipay.mobilewealth.biz.service.gw.request.insu.TaobaoInsuQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.insu.TaobaoInsuQueryResult;

/**
 * 淘宝保险查询
 */
public interface TaobaoInsuQueryManager {

	/**
	 * 查询淘宝保险信息
	 * @param req
	 * @return
	 */
	TaobaoInsuQueryResult query(TaobaoInsuQueryReq req);
	
}
