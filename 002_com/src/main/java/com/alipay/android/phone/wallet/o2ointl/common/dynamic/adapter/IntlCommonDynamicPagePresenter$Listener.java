package com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;

/**
 * fromCache tells whether a result came from the cache lookup or from the RPC.
 */
public interface IntlCommonDynamicPagePresenter$Listener {
	void onSuccess(CommonDynamicPageResponse response, boolean fromCache);

	void onFailure(O2oError error, boolean fromCache);
}
