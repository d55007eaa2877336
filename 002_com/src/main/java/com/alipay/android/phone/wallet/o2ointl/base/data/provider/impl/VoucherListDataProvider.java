/*
 * Fetches a voucher list through O2oVoucherListService by filling in the base provider's
 * fetchRpcInternal hook.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oVoucherListService;

public class VoucherListDataProvider extends BaseImplDataProvider {
    public VoucherListDataProvider(Object page) {
        this.page = page;
    }
    /** {@inheritDoc} */
    @Override
    protected Object fetchRpcInternal(Object param) {
        O2oVoucherListService service = getService(O2oVoucherListService.class,page);

        // param must be an IntlVoucherListRequest; any other type fails the cast with a
        // ClassCastException.
        return service.fetchVoucherList((IntlVoucherListRequest) param);
    }
}
