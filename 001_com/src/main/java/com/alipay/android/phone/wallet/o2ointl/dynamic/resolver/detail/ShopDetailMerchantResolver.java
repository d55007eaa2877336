/*
 * Template resolver for the merchant-info section. prepare creates the holder, and resolve tags
 * its root for tracking, reports an exposure, then refreshes it with the data object and the
 * tagLayout read from the data's _config object.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

public class ShopDetailMerchantResolver implements IResolver {

    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, IResolver.ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    @Override
    public IResolver.ResolverHolder prepare(View rootView, Object bizData) {
        return new ShopDetailMerchantResolver$Holder(rootView);
    }

    public boolean resolve(View rootView, IResolver.ResolverHolder hd, Object data) {
        ShopDetailMerchantResolver$Holder holder = (ShopDetailMerchantResolver$Holder) hd;
        JSONObject bizData = (JSONObject) data;
        ShopDetailSpmTracker.setViewSpmTag(holder.mRootView, "a108.b1606.c2905");
        ShopDetailSpmTracker.newInstance(bizData, "a108.b1606.c2905").exposure(rootView.getContext());
        // tagLayout comes from the nested _config object; an empty value leaves the tag row
        // hidden.
        holder.refresh(bizData, bizData.getJSONObject("_config").getString(ShopDetailMerchantResolver$Attrs$Config.tagLayout));
        return true;
    }
}
