package com.alipay.kabaoprod.biz.mwallet.phone;

import com.alipay.kabaoprod.biz.mwallet.phone.result.BillQueryResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * BillManager
 */
public interface BillManager {

    /**
     * 查询手机账单
     */
    @OperationType("alipay.kabao.phone.queryPhoneBills")
    @SignCheck
    @CheckLogin
    public BillQueryResult getPhoneBills();

    /**
     * 刷新手机信息
     */
    @OperationType("alipay.kabao.phone.refreshMobileInfo")
    @SignCheck
    @CheckLogin
    public BillQueryResult refreshMobileInfo();
}
