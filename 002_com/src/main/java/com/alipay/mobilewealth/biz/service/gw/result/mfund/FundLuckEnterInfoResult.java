/*
 * Serializable CommonResult carrying two strings, campTile and campRules, with no behaviour of its
 * own.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundLuckEnterInfoResult extends CommonResult implements Serializable {
    public String             campTile;

    public String             campRules;
}
