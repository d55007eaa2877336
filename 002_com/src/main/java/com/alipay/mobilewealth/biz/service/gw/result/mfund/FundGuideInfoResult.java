/*
 * Serializable CommonResult carrying a raw list of image URLs and an opText string, with no
 * behaviour of its own.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundGuideInfoResult extends CommonResult implements Serializable {
    public List               imgUrls;
    public String             opText;
}
