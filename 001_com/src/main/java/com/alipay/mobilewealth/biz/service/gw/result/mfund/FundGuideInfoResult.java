/*
 * Result holder extending CommonResult with a list of ImgInfo entries and one text string, both
 * public and null until set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.ImgInfo;

import java.io.Serializable;
import java.util.List;

public class FundGuideInfoResult extends CommonResult implements Serializable {
    public List<ImgInfo> imgUrls;
    public String opText;

}
