/*
 * Resolver for the horizontal recommendation block. It creates a
 * CommonScrollRecommendResolver$Holder for each view and supplies the block's exposure tracking
 * id. It binds by passing the layout name stored under the config key "item" to the holder's
 * refresh.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 横向滚动推荐模块
 * 
 */
public class CommonScrollRecommendResolver extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new CommonScrollRecommendResolver$Holder(view);
    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b2124.c6837";
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        CommonScrollRecommendResolver$Holder h = (CommonScrollRecommendResolver$Holder) holder;
        // The bind result is the result of refresh, which is true when there are items.
        return h.refresh(h.getResolverConfig().getString(CommonScrollRecommendResolver$Attrs$Config.item));
    }

}
