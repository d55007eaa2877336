/*
 * Serializable CommonResult for the quick-open amount input step, carrying a tairKey, a card
 * number prompt message and an extension map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FundQuickOpenInputAmountResult extends CommonResult implements Serializable {

    public String tairKey;

    public String inputCardNoMsg;

    public Map       extInfo;

}
