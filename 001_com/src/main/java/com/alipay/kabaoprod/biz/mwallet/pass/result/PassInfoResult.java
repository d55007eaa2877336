/*
 * Returns a single pass's info alongside a list of pass base entries and a voucher info string, on
 * top of the common result fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.kabaoprod.core.model.model.PassInfo;

import java.io.Serializable;
import java.util.List;

public class PassInfoResult extends KabaoCommonResult implements Serializable {
    /**
     * 新版券信息
     */
    public String voucherInfoNew;
    public PassInfo passInfo;
    public List<PassBaseInfo> passList;
}
