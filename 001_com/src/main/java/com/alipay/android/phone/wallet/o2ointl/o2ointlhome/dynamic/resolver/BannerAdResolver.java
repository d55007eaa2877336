/*
 * Binds one banner ad template. prepare builds a BannerAdHolder from the root view. resolve then
 * logs an exposure, works out the image aspect ratio from the item's picWidth and picHeight, and
 * passes that ratio to the holder for sizing and click setup. The TemplateContext overload
 * forwards its root view and data to the three-argument resolve.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

public class BannerAdResolver implements IResolver {

    private static final String TAG = "BannerAdResolver";

    /**
     * Width-to-height ratio used when the data gives no positive size or the sizes cannot be read.
     */
    private static final float DEFAULT_ASPECT_RATIO = 2.08f;

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object o) {
        return new BannerAdHolder(view);
    }

    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {
        final BannerAdHolder holder = (BannerAdHolder) resolverHolder;
        final JSONObject data = (JSONObject) o;
        final Context context = view.getContext();

        //SPM
        BehaviourBuilder.setViewSpmTag(view.findViewWithTag("root_container"), "a108.b553.c1396");
        // An exposure is logged on every resolve call, including rebinding a reused view.
        BehaviourBuilder.newInstance("a108.b553.c1396").exposure(view.getContext());

        float aspectRatio = DEFAULT_ASPECT_RATIO;
        try {
            //picWidth
            int width = data.getIntValue(BannerAdAttrs.picWidth);
            //picHeight
            int height = data.getIntValue(BannerAdAttrs.picHeight);
            // Both sizes must be positive. getIntValue yields 0 for a missing key, so absent sizes
            // keep the default. For example, 750 by 360 gives 2.083.
            if(width > 0 && height > 0) {
                aspectRatio = (float)width / height;
            }
        } catch (Exception e) {
            // A size value that cannot be read as an int ends up here, and the default ratio
            // stays.
            LogCatLog.e(TAG, "Parse Banner Ad width/height Failed!", e);
        }

        holder.updateLayout(context, data, aspectRatio);
        return true;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }
}
