/*
 * Looks up once, by tag, the image view that the banner resolver loads into.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

public class BannerImageResolver$ImageHolder extends ResolverHolder  {
    public APImageView showImage;

    public BannerImageResolver$ImageHolder(View root) {
        showImage = (APImageView) root.findViewWithTag("theme_background");
    }
}
