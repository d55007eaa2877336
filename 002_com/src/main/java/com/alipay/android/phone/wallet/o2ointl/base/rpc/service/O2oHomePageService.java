/*
 * RPC contract that maps a HomePageRequest to a HomePageResponse, returned directly rather than
 * through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageResponse;

public interface O2oHomePageService {
    HomePageResponse queryDynamicContent(HomePageRequest request);
}
