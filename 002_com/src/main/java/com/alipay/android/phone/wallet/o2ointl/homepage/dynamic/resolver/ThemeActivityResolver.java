/*
 * Resolver for the theme activity block: createHolder wraps the view in the countdown holder,
 * bindInternal returns its refresh result, and getExposureSpmId supplies the block-level tracking
 * id.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class ThemeActivityResolver extends IntlResolver {

    @Override
    protected boolean bindInternal(final IntlResolverHolder resolverHolder) {
        final ThemeActivityResolver$Holder holder = (ThemeActivityResolver$Holder) resolverHolder;
        return holder.refresh();
    }

    @Override
    protected IntlResolverHolder createHolder(final View rootView) {
        return new ThemeActivityResolver$Holder(rootView);
    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b553.c8877";
    }

}
