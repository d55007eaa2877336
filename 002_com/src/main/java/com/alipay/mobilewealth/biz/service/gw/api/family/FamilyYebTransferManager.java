package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebApplyTransferOutReq;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebTransferOutReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferInResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferInSucResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;

/**
 * 云账本余额宝
 */
public interface FamilyYebTransferManager {

	/**
	 * 转入申请
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.family.applyTransferIn")
	@CheckLogin
	FamilyYebApplyTransferInResult applyTransferIn(FamilyYebApplyTransferInReq req);

	/**
	 * 转入成功
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.family.transferInSuccess")
	@CheckLogin
	FamilyYebTransferInSucResult transferInSuccess(FundTransferInSuccessReq req);

	/**
	 * 转出申请
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.family.applyTransferOut")
	@CheckLogin
	FamilyYebApplyTransferOutResult applyTransferOut(FamilyYebApplyTransferOutReq req);

	/**
	 * 转出请求
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.family.transferOut")
	@CheckLogin
	FamilyYebTransferOutResult transferOut(FamilyYebTransferOutReq req);

	

}
