/*
 * Transfer-in success result with a raw untyped state map and a profit-date message string.
 */
package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FamilyYebTransferInSucResult extends CommonResult implements Serializable {

    public Map transferInStateMap;
    
    public String profitDateMsg;
    
}
