/*
 * Keeps the banner's image view and, on each bind, sizes that view to the screen width and sets
 * its click handling. The resolver builds the holder from the template root, then calls
 * updateLayout with the item JSON and an aspect ratio. The click listener closes over that JSON,
 * and setting it replaces the listener from any earlier bind.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

class BannerAdHolder extends ResolverHolder {

    public ImageView mAdImageView;

    public BannerAdHolder(View rootView) {
        // The template must contain a view tagged ad_space_image, because updateLayout uses this
        // field without a null check.
        mAdImageView = (ImageView) rootView.findViewWithTag("ad_space_image");
    }

    public void updateLayout(final Context context, final JSONObject data, float width2HeightRatio) {
        // The cast requires the image's parent to give it margin-capable layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAdImageView.getLayoutParams();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The height is the full screen width divided by the ratio, truncated. For example, 1080
        // px at 2.08 gives 519.2, stored as 519 px.
        int height = (int)(width / width2HeightRatio);
        params.height = height;
        mAdImageView.setLayoutParams(params);

        //SPM
        BehaviourBuilder.setViewSpmTag(mAdImageView, "a108.b553.c1396.d2261");
        mAdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click logs the item's name, objectId and cdpSpaceCode under the SPM id set on
                // the view, then opens the item's actionUrl.
                BehaviourBuilder.newInstance("a108.b553.c1396.d2261")
                        .addExtParam(BannerAdAttrs.name, data.getString(BannerAdAttrs.name))
                        .addExtParam(BannerAdAttrs.objectId, data.getString(BannerAdAttrs.objectId))
                        .addExtParam(BannerAdAttrs.cdpSpaceCode, data.getString(BannerAdAttrs.cdpSpaceCode))
                        .click(context);
                AlipayUtils.executeUrl(data.getString(BannerAdAttrs.actionUrl));

            }
        });
    }
}
