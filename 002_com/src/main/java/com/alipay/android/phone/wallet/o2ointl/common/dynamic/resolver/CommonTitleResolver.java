/*
 * Shows a title row with an optional icon and an optional "more" link, all driven by the business
 * JSON. bindInternal delegates to Holder.refresh. When the title is empty, refresh returns false
 * without touching any view. Otherwise it binds the icon, sets up the link and returns true.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

/**
 * 标题数据源组件
 */
public class CommonTitleResolver extends IntlResolver {
    @Override
    protected String getExposureSpmId() {
        return "a108.b2124.c83";
    }

    @Override
    protected IntlResolverHolder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        Holder h = (Holder) holder;
        return h.refresh();
    }

    /**
     * Keys read from the business JSON.
     */
    private static class Attrs {
        public static final String title         = "title";         //标题
        public static final String titleIconUrl  = "titleIconUrl";  //标题图标
        public static final String jumpText      = "jumpText";      //跳转文案
        public static final String jumpUrl       = "jumpUrl";       //跳转链接

        private Attrs() {}
    }

    private static class Holder extends IntlResolverHolder {
        private ImageView titleIcon;
        private View      jumpView;

        public Holder(View root) {
            super(root);

            // The root layout must contain views tagged "title_icon" and "view_jump".
            titleIcon = (ImageView) findViewWithTag("title_icon");
            jumpView = findViewWithTag("view_jump");
        }

        public boolean refresh() {
            boolean show;

            // The title text decides whether the component shows at all.
            if (TextUtils.isEmpty(mBizData.getString(Attrs.title))) {
                show = false;
            } else {
                // The icon is loaded at the view's own size, with 0 as the default image.
                IntlImageUrlBinder.newBinder()
                                  .defaultImage(0)
                                  .useViewSize()
                                  .url(mBizData.getString(Attrs.titleIconUrl))
                                  .bizId("O2OIntl_home")
                                  .bind(titleIcon);

                String jumpText = mBizData.getString(Attrs.jumpText);
                final String jumpUrl = mBizData.getString(Attrs.jumpUrl);
                // Here show only decides the link's visibility; it is set to true below, so a
                // present title always shows the row, link or not.
                show = !TextUtils.isEmpty(jumpText) && !TextUtils.isEmpty(jumpUrl);
                jumpView.setVisibility(show ? View.VISIBLE : View.GONE);
                // The same tracking id marks the link view and is reported on click before jumpUrl
                // is opened.
                setViewSpmTag(jumpView, "a108.b2124.c83.d138");
                jumpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newSpmTracker("a108.b2124.c83.d138").click(v.getContext());
                        AlipayUtils.executeUrl(jumpUrl);
                    }
                });

                show = true;
            }

            return show;
        }
    }
}
