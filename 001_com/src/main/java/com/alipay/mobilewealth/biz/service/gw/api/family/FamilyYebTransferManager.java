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
 * 家族余额宝转入转出接口
 * 
 *
 */
public interface FamilyYebTransferManager {

    /**
     * 申请转入申请接口
     * 
     * @param familyYebApplyTransferInReq
     * @return
     */
    @OperationType("alipay.wealth.family.applyTransferIn")
    @CheckLogin
    public FamilyYebApplyTransferInResult applyTransferIn(
                                                          FamilyYebApplyTransferInReq familyYebApplyTransferInReq);

    /**
     * 发起转入请求
     * 
     * @param fundTransferInSuccessReq
     * @return
     */
    @OperationType("alipay.wealth.family.transferInSuccess")
    @CheckLogin
    public FamilyYebTransferInSucResult transferInSuccess(
                                                          FundTransferInSuccessReq fundTransferInSuccessReq);

    /**
     * 申请转出申请接口
     * 
     * @param familyYebApplyTransferOutReq
     * @return
     */
    @OperationType("alipay.wealth.family.applyTransferOut")
    @CheckLogin
    public FamilyYebApplyTransferOutResult applyTransferOut(
                                                            FamilyYebApplyTransferOutReq familyYebApplyTransferOutReq);

    /**
     * 发起转出请求
     * 
     * @param familyYebTransferOutReq
     * @return
     */
    @OperationType("alipay.wealth.family.transferOut")
    @CheckLogin
    public FamilyYebTransferOutResult transferOut(
                                                  FamilyYebTransferOutReq familyYebTransferOutReq);
}
