/*
 * RPC contract that maps an IntlCommonMenuRequest to an IntlCommonMenuResponse, returned directly
 * rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuResponse;

/**
 * 菜单页
 */
public interface O2oCommonMenuService {
    IntlCommonMenuResponse queryMenuDynamicContent(IntlCommonMenuRequest cmr);
}
