package com.alipay.mobilewealth.biz.service.gw.api.bank.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.BankCardConfigBizResultPB;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.BankCardDetailReqPB;

/**
 * 银行卡信息服务
 * 
 *
 */
public interface BankCardDetailManagerPB {
    /**
     * 银行卡活动文案查询
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.other.biz.queryV940")
    @CheckLogin
    public BankCardConfigBizResultPB queryOtherCardBizV940(BankCardDetailReqPB request);
}
