/*
 * Queries the promotions list through O2oPromotionsListService using the inherited page field. No
 * cache keys are defined, so fetchFromRpc without a key never writes to disk.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlPromotionsListResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oPromotionsListService;

/**
 * 优惠列表获取类
 */
public class PromotionsListDataProvider extends BaseImplDataProvider {


    /**
     * 查询优惠列表
     * @param request
     */
    protected IntlPromotionsListResponse fetchRpcInternal(IntlPromotionsListRequest request) {
        O2oPromotionsListService service = getService(O2oPromotionsListService.class, page);
        return service.queryDynamicContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        // A request of any type other than IntlPromotionsListRequest throws ClassCastException.
        return fetchRpcInternal((IntlPromotionsListRequest) request);
    }

}
