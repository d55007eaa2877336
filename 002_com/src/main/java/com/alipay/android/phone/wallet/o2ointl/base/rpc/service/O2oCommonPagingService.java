/*
 * RPC contract that maps an IntlCommonPagingRequest to an IntlCommonPagingResponse, returned
 * directly rather than through a callback.
 */
package com.alipay.android.phone.wallet.o2ointl.base.rpc.service;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingResponse;

/**
 * 通用分页页面
 */
public interface O2oCommonPagingService {

	IntlCommonPagingResponse queryPagingContent(IntlCommonPagingRequest cpr);
}
