/*
 * Binds the hot rank block to its holder. bindInternal returns the holder's refresh result, which
 * is true when at least the first ranking entry is present and bound.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 热门排行
 */
public class HotRankResolver  extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new HotRankResolver$Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        HotRankResolver$Holder h = (HotRankResolver$Holder) holder;
        return h.refresh();
    }
}
