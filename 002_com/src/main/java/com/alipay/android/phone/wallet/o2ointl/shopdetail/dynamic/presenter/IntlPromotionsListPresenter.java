/*
 * Requests a promotions list over RPC for a page. It stores a listener and the page object, logs
 * the request's fields, then hands the request and listener to the inherited fetchFromRpc.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.presenter;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.PromotionsListDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListResponse;
import com.alipay.mobile.common.logging.LogCatLog;

public class IntlPromotionsListPresenter extends PromotionsListDataProvider {

    private Listener listener;

    /**
     * Names the data-provider callback type for promotions list responses so that callers need
     * only one interface.
     */
    public interface Listener extends DataProviderCallback<IntlPromotionsListResponse>{
    }

    public IntlPromotionsListPresenter(Listener listener, Object page) {
        this.listener = listener;
        // page is an inherited field, set here so the base provider can use it.
        this.page = page;
    }

    public void getPromotionsList(IntlPromotionsListRequest request) {
        // The fields are logged at error level, so they show even when lower log levels are
        // filtered.
        LogCatLog.e("IntlPromotionsListPresenter",String.format("getPromotionsList: category = %s, areaCode = %s, areaType = %s, labels = %s, templateParams = %s, chInfo = %s",
                request.category,
                request.areaCode,
                request.areaType,
                request.labels,
                request.templateParams,
                request.chInfo));
        fetchFromRpc(request,listener);

    }
}
