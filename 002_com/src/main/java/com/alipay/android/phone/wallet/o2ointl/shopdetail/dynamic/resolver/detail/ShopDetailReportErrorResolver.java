/*
 * Plugs the report-error entry into the dynamic shop-detail framework, with "a108.b1606.c2907" as
 * its exposure id. bindInternal always refreshes the holder and reports success, whether or not
 * reportUrl is present.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class ShopDetailReportErrorResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new ShopDetailReportErrorResolver$Holder(view);
    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b1606.c2907";
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ShopDetailReportErrorResolver$Holder etHolder = (ShopDetailReportErrorResolver$Holder) holder;
        etHolder.refresh();
        return true;
    }
}
