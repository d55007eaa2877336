/*
 * RPC contract that maps an IntlCommonTabRequest to an IntlCommonTabResponse, returned directly
 * rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabResponse;

/**
 * tab页
 */
public interface O2oCommonTabService {
    IntlCommonTabResponse queryTabDynamicContent(IntlCommonTabRequest tabRequest);

}
