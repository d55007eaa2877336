/*
 * Forwards the result of a cache read started by IntlCommonDynamicPagePresenter to that
 * presenter's listener, with fromCache set to true for both success and failure. The listener
 * field is read when the callback fires.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;

/**
 * Callback for loading the dynamic page content from cache
 * 
 */
class CachedPageCallback implements DataProviderCallback<CommonDynamicPageResponse> {
	final IntlCommonDynamicPagePresenter presenter;
	
    CachedPageCallback(IntlCommonDynamicPagePresenter presenter) {
    	this.presenter = presenter;
    }

	@Override
	public void onFailure(O2oError error) {
		presenter.listener.onFailure(error, true);
	}

	@Override
	public void onSuccess(CommonDynamicPageResponse response) {
		presenter.listener.onSuccess(response, true);
	}
}
