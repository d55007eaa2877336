/*
 * Binds the featured merchants block to its holder. bindInternal reads the card layout name from
 * the resolver config, refreshes the title and then the cards. The bind reports success only when
 * the item list is non-empty, so the title is styled even when nothing shows.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 精选商家
 */
public class FeaturedMerchantResolver extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new FeaturedMerchantResolver$Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        FeaturedMerchantResolver$Holder h = (FeaturedMerchantResolver$Holder) holder;
        String itemLayoutName = h.getResolverConfig().getString(FeaturedMerchantResolver$Attrs$Config.item);
        h.refreshTitle();
        return h.refresh(itemLayoutName);
    }
}
