package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * QMF设置信息
 *
 */
public class QmfSettingInfo extends ToString implements Serializable {

    /**
     * 是否开通
     */
    public boolean open;

    /**
     * 是否通过校验
     */
    public boolean passedCheck;

    /**
     * 金额
     */
    public String  amount;

}
