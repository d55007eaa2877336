package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundGuideInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundLuckDrawInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundLuckEnterInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundShareInfoResult;

/**
 * 基金运营查询
 */
public interface FundOperationManager {
	/**
	 * 查询抽奖信息
	 * 
	 * @return
	 */
	FundLuckDrawInfoResult queryFundLuckDrawInfo();

	/**
	 * 查询抽奖入口信息
	 * 
	 * @return
	 */
	FundLuckEnterInfoResult queryFundLuckEnterInfo();

	/**
	 * 查询基金邀请分享信息
	 * 
	 * @return
	 */
	FundShareInfoResult queryFundShareInfo();

	/**
	 * 查询基金引导信息
	 * 
	 * @return
	 */
	FundGuideInfoResult queryFundGuideInfo();
}
