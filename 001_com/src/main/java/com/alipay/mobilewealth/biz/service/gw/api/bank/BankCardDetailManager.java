package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.bank.BankCardDetailReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardDetailResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardDetailV920Result;

/**
 * 银行卡授权详情查询服务
 * 
 */
public interface BankCardDetailManager {

    /**
     * 银行卡授权详情查询
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.detail.query")
    @CheckLogin
    public BankCardDetailResult queryCardDetail(BankCardDetailReq request);

    /**
     * 银行卡授权详情查询后添加
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.detail.queryV920")
    @CheckLogin
    public BankCardDetailV920Result queryCardDetailV920(BankCardDetailReq request);
}
