/*
 * Returns the bank cards that can be signed, as a list of BaseBankCard, with status fields
 * inherited from CommonResult; the list stays null unless filled.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.io.Serializable;
import java.util.List;

/**
 * 获取代签约的银行卡返回数据
 */
public class SignBankCardListResult extends CommonResult implements Serializable{

    public SignBankCardListResult() {
        super();
    }

    /**
     * 银行卡信息
     */
    public List<BaseBankCard> bankCards;
}
