/*
 * Declares two gateway query calls for fund channel information. Both carry the same login and
 * signature check annotations, and each takes one request object and returns its own result type.
 */
package com.alipay.mobilewealth.biz.service.gw.api.common;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryRecommendChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryChannelInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

/**
 * 基金渠道
 */
public interface MobileChannelManager {

	/**
	 * 查询基金渠道关联信息
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.common.queryChannelInfo")
	@CheckLogin
	@SignCheck
	QueryChannelInfoResult queryChannelInfo(QueryChannelInfoReq req);


	/**
	 * Exposed under its own operation type string, separate from queryChannelInfo. Changing the
	 * string changes the name callers use, so it must stay distinct from the one above.
	 */
	@OperationType("alipay.wealth.common.queryRecommendChannelInfo")
	@CheckLogin
	@SignCheck
	QueryRecommendChannelInfoResult queryRecommendChannelInfo(QueryRecommendChannelInfoReq req);

}
