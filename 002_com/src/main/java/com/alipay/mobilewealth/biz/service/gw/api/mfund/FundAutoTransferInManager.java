package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferDeleteRuleReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInQueryRuleResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 服务基金--自动转入
 */
public interface FundAutoTransferInManager {
	/**
	 * 申请转入视图
	 * 
	 * @return
	 */
	public FundAutoTransferInApplyResult autoTransferInApply();
	
	/**
	 * 申请转入更新视图
	 * 
	 * @return
	 */
	public FundAutoTransferInApplyResult autoTransferInApplyUpdate(FundAutoTransferInOperateRuleReq req);

	/**
	 * 转入确认视图
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferInQueryRuleResult autoTransferInQuery(FundAutoTransferInOperateRuleReq req);

	/**
	 * 申请转入已有规则查询（初始化数据）
	 * 
	 * @return
	 */
	public FundAutoTransferInApplyResult autoTransferInRulesQuery();

	/**
	 * 申请转入已有规则的更新操作
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferInUpdateResult autoTransferInUpdate(FundAutoTransferInUpdateReq req);

	/**
	 * 申请转入已有规则删除操作
	 * 
	 * @param req
	 * @return
	 */

	public CommonResult autoTransferInDeleteRule(FundAutoTransferDeleteRuleReq req);

	/**
	 * 自动转入下发短信
	 * 
	 * @param req
	 */
	public FundSendSMSResult autoTransferInSendSMS(FundTransferOutSMSSendReq req);

	/**
	 * 自动转入规则更新(包括ctu校验)
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferInUpdateResult autoTransferInCtuAndUpdate(FundAutoTransfeCtuAndUpdateReq req);

}
