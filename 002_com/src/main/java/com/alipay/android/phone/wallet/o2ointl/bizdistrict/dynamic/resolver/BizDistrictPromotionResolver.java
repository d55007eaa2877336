/*
 * Binds the promotion block by reading three layout names from the resolver config and passing
 * them to the holder's refresh. createHolder supplies the promotion holder. bindInternal returns
 * refresh's result, which is false when the bind data has no promotion rows.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

public class BizDistrictPromotionResolver extends IntlResolver {

    @Override
    protected IntlResolverHolder createHolder(View rootView) {
        return new BizDistrictPromotionResolver$Holder(rootView);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        BizDistrictPromotionResolver$Holder typedHolder = (BizDistrictPromotionResolver$Holder) holder;
        JSONObject config = typedHolder.getResolverConfig();
        boolean refreshed = typedHolder.refresh(config.getString(BizDistrictPromotionResolver$Attrs$Config.itemOne),
            config.getString(BizDistrictPromotionResolver$Attrs$Config.itemTwo),
            config.getString(BizDistrictPromotionResolver$Attrs$Config.itemTwoItem));
        return refreshed;
    }
}
