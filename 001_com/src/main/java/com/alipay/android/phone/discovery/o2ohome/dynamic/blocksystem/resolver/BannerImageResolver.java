/*
 * Binds a banner template by loading its cover image into the holder's image view. `prepare`
 * creates the holder that finds the view, and `resolve` reads the URL and height from the
 * template's JSON data. The image is requested at full screen width with a bundled drawable as the
 * default. The template-context overload forwards the root view and data to the view-based
 * `resolve`.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class BannerImageResolver implements IResolver {


    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View root, Object config) {
        return new BannerImageResolver$ImageHolder(root);

    }

    public boolean resolve(View root, ResolverHolder holder, Object config) {
        // `config` must be a JSONObject, otherwise the cast throws.
        JSONObject data = (JSONObject) config;
        BannerImageResolver$ImageHolder imageHolder = (BannerImageResolver$ImageHolder) holder;
        String imgUrl = data.getString("coverImage");

        int imageWidth = CommonUtils.getScreenWidth();
        // fastjson's `getIntValue` yields 0 when "desiredHeight" is missing.
        int imageHeight = data.getIntValue("desiredHeight");

        // Looks the drawable up by its resource name, and `getIdentifier` returns 0 when no such
        // resource exists.
        int defaultTheme = root.getResources().getIdentifier("com.alipay.android.phone.discovery.o2ohome:drawable/default_theme", null, null);
        ImageLoader.loadImage(root.getContext().getPackageName(), imageHolder.showImage, imgUrl, defaultTheme, imageWidth, imageHeight, "O2O_home");
        LoggerFactory.getTraceLogger().info("adjustBannerHeight", new StringBuilder().append("imageWidth = ").append(imageWidth).append("imageHeight=").append(imageHeight).toString());
        // Always returns false, unlike the other resolvers here, which return true.
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }
}
