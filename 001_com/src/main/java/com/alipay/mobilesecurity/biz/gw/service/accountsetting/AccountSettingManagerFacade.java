/*
 * Declares a single call that fetches account setting items through a gateway operation.
 */
package com.alipay.mobilesecurity.biz.gw.service.accountsetting;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingRequest;
import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingResponse;

public interface AccountSettingManagerFacade {
    /**
     * 获取帐号设置项
     */
    @SignCheck
    @OperationType("alipay.mobile.security.accoutsetting.getAccountSettingItems.pb2")
    public GetAccountSettingResponse getAccountSettingItemsV2(GetAccountSettingRequest request);
}
