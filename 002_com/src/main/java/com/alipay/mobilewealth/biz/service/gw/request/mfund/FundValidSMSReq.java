/*
 * Serializable request of four public strings, mobile, validCode, tairKey and fillType, all null
 * until set.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundValidSMSReq  extends ToString implements Serializable{

    public String mobile;
    public String validCode;
    public String tairKey;
    public String fillType;

}
