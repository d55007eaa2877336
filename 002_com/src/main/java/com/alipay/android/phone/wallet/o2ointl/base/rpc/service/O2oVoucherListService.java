/*
 * RPC contract that maps an IntlVoucherListRequest to an IntlVoucherListResponse, returned
 * directly rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListResponse;

public interface O2oVoucherListService {
    public IntlVoucherListResponse fetchVoucherList(IntlVoucherListRequest request);
}
