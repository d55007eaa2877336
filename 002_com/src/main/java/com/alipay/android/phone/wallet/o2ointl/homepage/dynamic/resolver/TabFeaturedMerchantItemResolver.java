/*
 * Resolver for the featured merchant block: createHolder wraps the view in the holder above, and
 * bindInternal reads the item template name from the resolver config under the item key, then
 * returns the holder's refresh result, which is false when the block is hidden.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class TabFeaturedMerchantItemResolver extends IntlResolver {

    @Override
    protected boolean bindInternal(final IntlResolverHolder resolverHolder) {
        final TabFeaturedMerchantItemResolver$Holder holder = (TabFeaturedMerchantItemResolver$Holder) resolverHolder;
        String itemTemplate = holder.getResolverConfig().getString(TabFeaturedMerchantItemResolver$Attrs$Config.item);
        return holder.refresh(itemTemplate);
    }

    @Override
    protected IntlResolverHolder createHolder(final View view) {
        return new TabFeaturedMerchantItemResolver$Holder(view);
    }

}
