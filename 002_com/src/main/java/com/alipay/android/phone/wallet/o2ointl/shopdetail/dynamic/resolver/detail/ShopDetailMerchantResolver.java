/*
 * Binds the merchant info module, which holds shop tags inflated from a configurable layout and a
 * description, while service and business-hours text also count toward the module having content.
 * bindInternal reads tagLayout from the resolver config and returns what refresh returns. refresh
 * calls refreshTags first, which rebuilds the tag flow. It then falls back to the description to
 * decide whether merchantInfo is visible. Last, it reports whether any of the four fields has
 * content.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 门店详情 - 商家信息（商户标签 + 商家介绍）
 */
public class ShopDetailMerchantResolver extends IntlResolver {

    /*

    数据参数：

    {
        "shopTags": ["TAG-1", "TAG-2", "TAG-3", ...],  // 为空时, 不展示标签
        "shopDesc": "DESCRIPTION",
        "shopServices": "SERVICES",         // 服务项说明
        "businessHours": "BUSINESS-HOURS"
    }

    ResolverConfig 参数：

    {
        "tagLayout": "TAG-LAYOUT"   若为空, 将不展示 shopTags
    }

    */

    public static class Attrs {
        public static final String shopTags = "shopTags";
        public static final String shopDesc = "shopDesc";
        public static final String shopServices = "shopServices";
        public static final String businessHours = "businessHours";

        public static class Config {
            public static final String tagLayout = "tagLayout";
        }
    }

    @Override
    protected String getExposureSpmId() {
        return "a108.b1606.c2905";
    }

    @Override
    protected IntlResolverHolder createHolder(View parent) {
        return new Holder(parent);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        // False only when no tag is rendered and the description, services and business hours are
        // all empty.
        return ((Holder) holder).refresh(holder.getResolverConfig().getString(Attrs.Config.tagLayout));
    }

    static class Holder extends IntlResolverHolder {
        private View merchantInfo;
        private O2OFlowLayout tagFlow;

        public Holder(View parent) {
            super(parent);

            merchantInfo = findViewWithTag("merchant_info");
            tagFlow = (O2OFlowLayout) findViewWithTag("tag_flow");
            // The 4dp spacing is set once here, so every tag added later shares it.
            int space = CommonUtils.dp2Px(4f);
            tagFlow.setChildrenMargin(0, space, space, 0);
        }

        public boolean refresh(String tagLayoutTemplate) {
            boolean result = false;

            // The description is checked only when no tag was rendered; either one makes
            // merchantInfo visible.
            boolean hasContent = refreshTags(mBizData, tagLayoutTemplate);
            if (!hasContent) {
                hasContent = !TextUtils.isEmpty(mBizData.getString(Attrs.shopDesc));
            }
            merchantInfo.setVisibility(hasContent ? View.VISIBLE : View.GONE);

            // Services or hours alone make the result true while merchantInfo stays hidden. For
            // example, if only businessHours is set, merchantInfo is GONE and refresh returns
            // true.
            if (hasContent || !TextUtils.isEmpty(mBizData.getString(Attrs.shopServices)) ||
                    !TextUtils.isEmpty(mBizData.getString(Attrs.businessHours))) {
                result = true;
            }

            return result;
        }

        public boolean refreshTags(JSONObject bizData, String tagTemplate) {
            boolean result = false;

            // Cleared on every bind so that rebinding does not pile up old tags.
            tagFlow.removeAllViews();

            JSONArray shopTags = bizData.getJSONArray(Attrs.shopTags);
            // Without a template no tag can be inflated, so the flow is hidden even when tags
            // exist.
            if (shopTags != null && !shopTags.isEmpty() && !TextUtils.isEmpty(tagTemplate)) {
                int tagCount = 0;
                for (int i = 0; i < shopTags.size(); ++i) {
                    String tag = shopTags.getString(i);
                    // Blank entries are skipped and not counted. For example, ["", "Wifi"] gives
                    // one view and true, while [""] hides the flow and gives false.
                    if (TextUtils.isEmpty(tag)) {
                        continue;
                    }

                    TextView tagView = (TextView) inflate(tagTemplate, tagFlow, false);
                    bindView(tagView, null);
                    tagView.setText(tag);

                    tagFlow.addView(tagView);
                    ++tagCount;
                }
                result = tagCount > 0;
                tagFlow.setVisibility(result ? View.VISIBLE : View.GONE);
            } else {
                tagFlow.setVisibility(View.GONE);
            }

            return result;
        }
    }

}
