/*
 * Serializable CommonResult subclass of public String fields plus two raw untyped Maps, so callers
 * cast map keys and values themselves.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FundTransferOutResult extends CommonResult implements Serializable {
    public String canTransferTimes;
    public String hiddenedMobile;
    public String mobile;
    public String tairKey;
    public Map transferOutSucessStateMap;
    public Map extInfosMap;
}
