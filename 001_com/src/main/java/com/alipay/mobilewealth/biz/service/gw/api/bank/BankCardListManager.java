package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardListResult;

/**
 * 银行卡列表服务
 * 
 */
public interface BankCardListManager {

    /**
     * 银行卡列表查询
     * 
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.list.query")
    @CheckLogin
    public BankCardListResult queryBankcardList();

    /**
     * 银行卡列表查询后添加
     * 
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.list.queryV920")
    @CheckLogin
    public BankCardListResult queryBankcardListV920();
}
