/*
 * Binds one featured-circle tile: prepare builds a holder that finds the cover image and makes the
 * whole container clickable, and each resolve hands the JSON data to the holder, which loads the
 * image from hrefUrl and keeps the data so a tap opens its actionUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * 圈子配置项
 */
public class FeaturedCircleItemResolver implements IResolver {
    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object config) {
        // The holder is built once per view, so the click listener is set here rather than on
        // every resolve.
        return new Holder(view);
    }

    public boolean resolve(View container, ResolverHolder holder, Object data) {
        Holder h = (Holder) holder;
        // data must be a JSONObject; the cast throws otherwise.
        h.refreshData((JSONObject)data);
        return true;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    private static class Holder extends ResolverHolder implements View.OnClickListener {
        private ImageView mCoverImageView;
        private JSONObject mData;

        public Holder(View container) {
            mCoverImageView = (ImageView) container.findViewWithTag("cover_image");
            container.setOnClickListener(this);
        }

        public void refreshData(JSONObject data) {
            // Kept so onClick reads the most recently bound item rather than the first one.
            mData = data;
            // 绑定图片
            String hrefUrl = data.getString(Attrs.hrefUrl);
            IntlHomeUtils.bindImageByViewSize(mCoverImageView, hrefUrl, "O2OIntl_home");
        }

        @Override
        public void onClick(View v) {
            // A tap before the first refreshData has no data and does nothing.
            if (mData == null) {
                return;
            }
            AlipayUtils.executeUrl(mData.getString(Attrs.actionUrl));
        }
    }

    private static class Attrs {
        public static final String hrefUrl = "hrefUrl";
        public static final String actionUrl = "actionUrl";
        public static final String objectId = "objectId";
        public static final String cdpSpaceCode = "cdpSpaceCode";
        public static final String title = "title";

        private static class Config {
            public static final String item = "item";
        }
    }
}
