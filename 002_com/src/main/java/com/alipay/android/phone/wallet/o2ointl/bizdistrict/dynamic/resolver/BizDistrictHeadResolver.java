/*
 * Binds the district head block. createHolder wraps the root view in the head holder, and
 * bindInternal casts it back, runs its refresh and always reports success.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class BizDistrictHeadResolver extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View rootView) {
        return new BizDistrictHeadResolver$Holder(rootView);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {

        BizDistrictHeadResolver$Holder typedHolder = (BizDistrictHeadResolver$Holder) holder;
        typedHolder.refresh();
        return true;
    }
}
