package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * The user's fund assets, as the asset portal shows them.
 */
public class MyAssetPortalResut extends CommonResult implements Serializable {
}
