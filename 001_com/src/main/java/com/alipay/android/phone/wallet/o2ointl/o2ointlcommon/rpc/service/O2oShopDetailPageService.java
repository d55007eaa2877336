/*
 * Declares one remote call, queryShopDetail, that sends a ShopDetailPageRequest and returns a
 * ShopDetailPageResponse. The string in its OperationType annotation names the shop operation, and
 * the two further annotations mark the call for sign and login checks.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface O2oShopDetailPageService {

    @OperationType("alipay.apshopcenter.shop.queryDynamicContent")
    @SignCheck
    @CheckLogin
    ShopDetailPageResponse queryShopDetail(ShopDetailPageRequest request);
}
