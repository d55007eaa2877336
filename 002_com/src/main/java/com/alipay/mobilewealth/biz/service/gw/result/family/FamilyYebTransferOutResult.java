package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * family余额宝转出Result
 */
public class FamilyYebTransferOutResult extends CommonResult{

}
