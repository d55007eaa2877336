package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferDeleteRuleReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateResult;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 服务基金--自动转出
 */
public interface FundAutoTransferOutManager {
	/**
	 * 计算转出日期
	 * 
	 * @return
	 */
	public FundAutoTransferOutCalcDateResult autoTransferOutCalcDate(FundAutoTransferOutCalcDateReq req);

	/**
	 * 申请转出视图
	 * 
	 * @return
	 */
	public FundAutoTransferOutApplyResult autoTransferOutApply();
	
	/**
	 * 申请转出更新视图
	 * 
	 * @return
	 */
	public FundAutoTransferOutApplyResult autoTransferOutApplyUpdate(FundAutoTransferOutOperateRuleReq req);

	/**
	 * 转出确认视图
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferOutQueryRuleResult autoTransferOutQuery(FundAutoTransferOutOperateRuleReq req);

	/**
	 * 申请转出已有规则查询（初始化数据）
	 * 
	 * @return
	 */
	public FundAutoTransferOutApplyResult autoTransferOutRulesQuery();

	/**
	 * 申请转出已有规则的更新操作
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferOutUpdateResult autoTransferOutUpdate(FundAutoTransferOutUpdateReq req);

	/**
	 * 申请转出已有规则删除操作
	 * 
	 * @param req
	 * @return
	 */

	public CommonResult autoTransferOutDeleteRule(FundAutoTransferDeleteRuleReq req);

	/**
	 * 自动转出下发短信
	 * 
	 * @param req
	 */
	public FundSendSMSResult autoTransferOutSendSMS(FundTransferOutSMSSendReq req);

	/**
	 * 自动转出规则更新(包括ctu校验)
	 * 
	 * @param req
	 * @return
	 */
	public FundAutoTransferOutUpdateResult autoTransferOutCtuAndUpdate(FundAutoTransfeCtuAndUpdateReq req);

}
