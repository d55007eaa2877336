/*
 * Plugs the goods recommendation section into the dynamic shop-detail framework. It creates the
 * recommend holder for a view and gives "a108.b1606.c2904" as the exposure id; the per-item click
 * ids are built from this same prefix. On bind, it reads the item layout name from the resolver
 * config and returns the holder's result, which is false when no goods will show.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class ShopDetailRecommendResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new ShopDetailRecommendResolver$Holder(view);
    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b1606.c2904";
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ShopDetailRecommendResolver$Holder detailHolder = (ShopDetailRecommendResolver$Holder) holder;
        return detailHolder.refresh(holder.getResolverConfig().getString(ShopDetailRecommendResolver$Attrs$Config.item));
    }
}
