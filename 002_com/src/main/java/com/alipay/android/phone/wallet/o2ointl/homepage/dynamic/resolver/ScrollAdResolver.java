/*
 * Resolver for the scrolling ad bar: it creates ScrollAdResolver$Holder for a view and binds by
 * handing the holder the item template named in its config.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 滚动广告bar
 */

public class ScrollAdResolver extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new ScrollAdResolver$Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ScrollAdResolver$Holder h = (ScrollAdResolver$Holder) holder;
        // The result is refresh's: true only when the data holds a non-empty item list.
        String itemId = h.getResolverConfig().getString(ScrollAdResolver$Attrs$Config.item);
        return h.refresh(itemId);
    }
}
