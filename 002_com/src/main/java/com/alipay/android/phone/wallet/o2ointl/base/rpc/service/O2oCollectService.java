/*
 * RPC contract that takes an IntlCollectRequest and returns only a generic BaseRpcResponse, with
 * no typed payload.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCollectRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public interface O2oCollectService {
    public BaseRpcResponse collectOperation(IntlCollectRequest request);
}
