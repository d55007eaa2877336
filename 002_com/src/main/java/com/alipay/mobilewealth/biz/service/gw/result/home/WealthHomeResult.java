package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * The wealth home page of the user.
 */
public class WealthHomeResult extends CommonResult implements Serializable {
}
