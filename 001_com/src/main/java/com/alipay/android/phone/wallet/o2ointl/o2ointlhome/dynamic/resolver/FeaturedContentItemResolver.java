/*
 * Binds one featured-content tile the same way: the holder caches the cover image and listens for
 * taps on the container, and resolve passes the JSON to refreshData, which loads the cover from
 * hrefUrl and stores the item for the click handler to open its actionUrl.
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
 * 内容精选配置项
 */
public class FeaturedContentItemResolver implements IResolver {
    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View container, Object config) {
        // Created once per container; later resolves reuse it, so the listener is registered only
        // here.
        return new Holder(container);
    }

    public boolean resolve(View container, ResolverHolder holder, Object data) {
        Holder h = (Holder) holder;
        // Always reports success; a data value that is not a JSONObject fails the cast instead.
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
            // Replacing the stored item each time lets a reused view open the URL of what it
            // currently shows.
            mData = data;
            // 绑定图片
            String hrefUrl = data.getString(Attrs.hrefUrl);
            IntlHomeUtils.bindImageByViewSize(mCoverImageView, hrefUrl, "O2OIntl_home");
        }

        @Override
        public void onClick(View v) {
            // Guards taps that arrive before any data has been bound.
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

        private static class Config {
            public static final String item = "item";
        }
    }
}
