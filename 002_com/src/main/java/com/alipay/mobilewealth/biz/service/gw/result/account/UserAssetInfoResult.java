/*
 * Serializable CommonResult subclass whose only added field is a UserAssetInfo.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.account.UserAssetInfo;

import java.io.Serializable;

public class UserAssetInfoResult extends CommonResult implements Serializable{
    /**
     * Null unless the producer sets it.
     */
    public UserAssetInfo userAssetInfo;

}
