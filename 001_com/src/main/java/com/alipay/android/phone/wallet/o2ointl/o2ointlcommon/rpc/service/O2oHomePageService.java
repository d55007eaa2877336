/*
 * Declares one remote call, queryDynamicContent, that sends a HomePageRequest and returns a
 * HomePageResponse. The string in its OperationType annotation names the home-page operation, and
 * the two further annotations mark the call for sign and login checks.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface O2oHomePageService {


    @OperationType("alipay.apshopcenter.home.queryDynamicContent")
    @SignCheck
    @CheckLogin
    HomePageResponse queryDynamicContent(HomePageRequest request);
}
