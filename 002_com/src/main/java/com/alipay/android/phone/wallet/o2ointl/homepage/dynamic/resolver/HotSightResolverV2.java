/*
 * Resolver for the hot sight block: creates a HotSightResolverV2$Holder for each view and reports
 * a fixed exposure spm id.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class HotSightResolverV2 extends IntlResolver {
    @Override
    protected String getExposureSpmId() {
        return "a108.b553.c6835";
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder intlResolverHolder) {
        return ((HotSightResolverV2$Holder)intlResolverHolder).refresh();
    }

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new HotSightResolverV2$Holder(view);
    }
}
