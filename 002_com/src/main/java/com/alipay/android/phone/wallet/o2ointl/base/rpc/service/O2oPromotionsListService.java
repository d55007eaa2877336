/*
 * RPC contract that maps an IntlPromotionsListRequest to an IntlPromotionsListResponse, returned
 * directly rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListResponse;

public interface O2oPromotionsListService {
    IntlPromotionsListResponse queryDynamicContent(IntlPromotionsListRequest rpcRequest);
}
