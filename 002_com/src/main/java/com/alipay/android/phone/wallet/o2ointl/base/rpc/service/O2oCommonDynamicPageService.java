/*
 * RPC contract that maps a CommonDynamicPageRequest to a CommonDynamicPageResponse, returned
 * directly rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;

public interface O2oCommonDynamicPageService {
    CommonDynamicPageResponse queryDynamicContent(CommonDynamicPageRequest request);
}
