/*
 * Binds the merchant-info section: the constructor finds its views by tag, and refresh fills the
 * tag row from the shopTags array using a template layout. It then sets the visibility of the info
 * block and the section root from which text fields are present. The root hides only when tags,
 * description, services and business hours are all absent or empty.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

class ShopDetailMerchantResolver$Holder extends ResolverHolder {

        View mRootView;

        private View mMerchantInfoView;
        private O2OFlowLayout mTagFlowLayout;

        public ShopDetailMerchantResolver$Holder(View rootView) {
            mRootView = rootView.findViewWithTag("merchant_root");
            mMerchantInfoView = rootView.findViewWithTag("merchant_info");
            mTagFlowLayout = (O2OFlowLayout) rootView.findViewWithTag("tag_flow");
            // 4 dp converted to pixels, applied to two of the four child margin slots.
            int spaceing = CommonUtils.dp2Px(4);
            mTagFlowLayout.setChildrenMargin(0, spaceing, spaceing, 0);
        }

        public boolean refreshTags(JSONObject bizData, String tagLayout) {
            JSONArray shopTags = bizData.getJSONArray(ShopDetailMerchantResolver$Attrs.shopTags);
            if (shopTags == null || shopTags.isEmpty() || TextUtils.isEmpty(tagLayout)) {
                mTagFlowLayout.setVisibility(View.GONE);
                return false;
            }

            // Clears tags from the previous refresh so that repeated calls don't stack duplicates.
            mTagFlowLayout.removeAllViews();
            int itemCount = 0;
            Context context = mTagFlowLayout.getContext();
            for (int i = 0; i < shopTags.size(); i++) {
                String tag = shopTags.getString(i);
                // Empty tag strings are skipped and not counted; for ["", "WiFi"] one view is
                // added and the row shows, while all-empty tags hide the row and return false.
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }

                // 模板解析
                TextView tagView = (TextView) MistLayoutInflater.from(context)
                        .inflate(tagLayout, mTagFlowLayout, false);
                // Each tag view is inflated from the tagLayout template without attaching, then
                // bound before its text is set and it is added.
                MistViewBinder.from().bind(
                        "com.alipay.android.phone.wallet.o2ointl", tagView, null, new Actor());
                tagView.setText(tag);
                mTagFlowLayout.addView(tagView);
                itemCount++;
            }
            boolean hasRealData = itemCount > 0;
            mTagFlowLayout
                    .setVisibility(hasRealData ? View.VISIBLE : View.GONE);
            return hasRealData;
        }

        public void refresh(JSONObject bizData, String tagLayout) {
            // refreshTags is the first operand, so it always runs; shopDesc is checked only when
            // no tag was shown.
            boolean hasTags = refreshTags(bizData, tagLayout)
                    || !TextUtils.isEmpty(bizData.getString(ShopDetailMerchantResolver$Attrs.shopDesc));
            mMerchantInfoView.setVisibility(hasTags ? View.VISIBLE : View.GONE);
            boolean hasInfo =
                    hasTags || !TextUtils.isEmpty(bizData.getString(ShopDetailMerchantResolver$Attrs.shopServices))
                            || !TextUtils.isEmpty(bizData.getString(ShopDetailMerchantResolver$Attrs.businessHours));
            mRootView.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
        }
}
