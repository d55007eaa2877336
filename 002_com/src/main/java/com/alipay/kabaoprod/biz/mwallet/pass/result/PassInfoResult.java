/*
 * Pass detail result with the new voucher info string, a PassInfo and a list of passes.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 票详情结果
 */
public class PassInfoResult extends KabaoCommonResult implements Serializable {

    /**
     * 新版券信息
     */
    public String voucherInfoNew;
    
    /**
     * Remains null until set.
     */
    public PassInfo passInfo;
    
    public List passList;//票列表

    public PassInfoResult() {
    }
}
