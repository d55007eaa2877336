/*
 * Serializable result with public fields: a tairKey string, an inputCardNoMsg string and a
 * free-form string-to-string extInfo map, each null until assigned.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FundQuickOpenInputAmountResult extends CommonResult implements
                                                                Serializable {
    public String tairKey;

    public String inputCardNoMsg;

    public Map<String, String> extInfo;

}
