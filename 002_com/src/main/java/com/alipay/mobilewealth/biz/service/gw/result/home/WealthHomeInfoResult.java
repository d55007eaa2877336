/*
 * Adds two raw-typed maps, homeInfo and homeMarkInfo, to the result data inherited from
 * CommonResult, and implements Serializable.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class WealthHomeInfoResult extends CommonResult implements Serializable {
    public Map homeInfo;
    public Map homeMarkInfo;
}
