/*
 * Forwards the result of an RPC load started by IntlCommonDynamicPagePresenter to that presenter's
 * listener, with fromCache set to false. It mirrors the cache callback, so the listener can tell
 * the two sources apart.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;

/**
 * Callback for loading the dynamic page content over RPC
 * 
 */
class RpcPageCallback implements DataProviderCallback<CommonDynamicPageResponse> {
	final IntlCommonDynamicPagePresenter presenter;

	RpcPageCallback(IntlCommonDynamicPagePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(O2oError error) {
		presenter.listener.onFailure(error, false);
	}

	@Override
	public void onSuccess(CommonDynamicPageResponse response) {
		presenter.listener.onSuccess(response, false);
	}

}
