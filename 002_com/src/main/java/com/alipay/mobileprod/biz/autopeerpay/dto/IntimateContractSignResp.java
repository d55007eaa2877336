/*
 * Sign response that adds an action code, two mobile strings and an untyped message map to the
 * fields of ExtBaseRespVO.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.Map;

public class IntimateContractSignResp extends ExtBaseRespVO implements Serializable {
    public String ackMobileNo;
    public int actionCode;
    public Map intimateMsgInfo;
    public String mobileBindFlag;
}
