/*
 * Resolver that plugs the shop header into the template engine. prepare builds a holder from the
 * inflated view. resolve tags the header block and reports an exposure for it, then lets the
 * holder render the data. prepare must run before resolve, because resolve casts the holder it is
 * given to the type prepare creates.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

public class ShopDetailHeaderResolver implements IResolver {
    private static final float IMAGE_RATIO = 1.33f;
    private static final int IMAGE_COUNT_PER_PAGE = 3;

    public ShopDetailHeaderResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View view, Object param) {
        return new ShopDetailHeaderResolver$Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder resolverHolder) {
        // Delegates using the context's root view and data.
        return this.resolve(context.rootView, resolverHolder, context.data);
    }

    public boolean resolve(View view, IResolver.ResolverHolder resolverHolder, Object data) {
        ShopDetailHeaderResolver$Holder holder = (ShopDetailHeaderResolver$Holder) resolverHolder;
        // data must be a JSONObject that contains a "_config" object, whose "image" entry names
        // the template used for each image cell.
        JSONObject bizData = (JSONObject) data;
        JSONObject config = bizData.getJSONObject("_config");
        // The root gets the section-level spm id; the image binder later derives a per-position id
        // for each cell from this same id.
        ShopDetailSpmTracker.setViewSpmTag(holder.mRootView, "a108.b1606.c2900");
        ShopDetailSpmTracker.newInstance(bizData, "a108.b1606.c2900").exposure(
                view.getContext());
        holder.refresh(bizData, config.getString("image"));
        // Always reports success.
        return true;
    }
}
