/*
 * Carries the apply-to-card response as four string fields plus a bankCards list, added to the
 * CommonResult fields.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 申请转出至卡结果
 */
public class FundApplyTransferToCardResult extends CommonResult implements Serializable {

    public String          totalAmount;

    public String          canTransferTimeString;

    public String          quotaContent;

    public String          passwordType;

    /**
     * The element type of this raw List is not declared, and it stays null until assigned.
     */
    public List        bankCards;

}
