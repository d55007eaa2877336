/*
 * Binds one shop-location section: the constructor finds four entry views (map and navigation,
 * navigation card, telephone, taxi) by view tag, and refresh fills them from a fastjson data
 * object. Each refresh step hides its view and returns false when its data is missing. Otherwise
 * it shows the view, sets a tracking tag and installs a click listener that logs a click and then
 * opens the matching screen or action. refresh runs all four steps and shows the shared entry
 * container only if at least one entry is visible, and mBizData keeps the latest data for click
 * tracking.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

class ShopDetailLocationResolver$Holder extends ResolverHolder {

        /**
         * Section root found by tag; the resolver sets its tracking tag, so it is read from
         * outside this class.
         */
        View mRootView;
        private View mNaviEntryContainer;

        /** 地图&导航 */
        private View mMapAndNaviView;

        /** 导航卡 */
        private View mNaviCardView;

        /** 电话 */
        private View mTelephoneView;

        /** 打车 */
        private View mTaxisView;

        /**
         * Latest data passed to refresh; click listeners read this field at click time for
         * tracking, while their action arguments come from the data captured when the listener was
         * set.
         */
        JSONObject mBizData;

        public ShopDetailLocationResolver$Holder(View rootView) {
            mRootView = rootView.findViewWithTag("location_root");
            mNaviEntryContainer = rootView.findViewWithTag("navi_entry_container");
            mMapAndNaviView = rootView.findViewWithTag("map_and_navi");
            mNaviCardView = rootView.findViewWithTag("navi_card");
            mTelephoneView = rootView.findViewWithTag("telephone");
            mTaxisView = rootView.findViewWithTag("taxis");
        }

        /**
         * 地图&导航
         */
        private boolean refreshMapAndNavi(final JSONObject bizData) {
            // Only an empty or missing navigationUrl hides the entry; the coordinates are read up
            // front and captured by the click listener but never checked.
            final String navigationUrl = bizData.getString(ShopDetailLocationResolver$Attrs.navigationUrl);
            final double latitude =
                    DynamicUtils.Json.getDoubleSafe(bizData, ShopDetailLocationResolver$Attrs.latitude);
            final double longitude =
                    DynamicUtils.Json.getDoubleSafe(bizData, ShopDetailLocationResolver$Attrs.longitude);

            if (TextUtils.isEmpty(navigationUrl)) {
                mMapAndNaviView.setVisibility(View.GONE);
                return false;
            }
            ShopDetailSpmTracker.setViewSpmTag(mMapAndNaviView, "a108.b1606.c2901.d4106");
            mMapAndNaviView.setVisibility(View.VISIBLE);
            mMapAndNaviView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailSpmTracker.newInstance(mBizData, "a108.b1606.c2901.d4106")
                            .addExtParam("name", "地图和导航").click(v.getContext());

                    // 地图和导航
                    ShopInfo shopInfo = (ShopInfo) bizData.get(ShopDetailLocationResolver$Attrs._shopInfo);
                    // The shop name comes from the ShopInfo object stored under _shopInfo and is
                    // null without it; the call takes longitude before latitude.
                    IntlDetailDynamicUtils.showShopMap(v.getContext(),
                            bizData.getString(ShopDetailLocationResolver$Attrs._shopId),
                            shopInfo != null ? shopInfo.shopName : null,
                            bizData.getString(ShopDetailLocationResolver$Attrs.address), longitude, latitude,
                            navigationUrl);
                }
            });

            return true;
        }

        /**
         * 导航卡
         */
        private boolean refreshNaviCard(final JSONObject bizData) {
            // Any present naviCardInfo object shows the card, even if its name and address fields
            // are absent, since those are read only on click.
            final JSONObject naviCardInfo = bizData.getJSONObject(ShopDetailLocationResolver$Attrs.naviCardInfo);
            if (naviCardInfo == null) {
                mNaviCardView.setVisibility(View.GONE);
                return false;
            }
            ShopDetailSpmTracker.setViewSpmTag(mNaviCardView, "a108.b1606.c2901.d4107");
            mNaviCardView.setVisibility(View.VISIBLE);
            mNaviCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailSpmTracker.newInstance(mBizData, "a108.b1606.c2901.d4107")
                            .addExtParam("name", "问路卡").click(v.getContext());

                    // Passes the shop logo (null without ShopInfo) plus the Chinese and local name
                    // and address from the card info.
                    ShopInfo shopInfo = (ShopInfo) bizData.get(ShopDetailLocationResolver$Attrs._shopInfo);
                    IntlDetailDynamicUtils.showShopNaviCard(v.getContext(),
                            bizData.getString(ShopDetailLocationResolver$Attrs._shopId),
                            shopInfo != null ? shopInfo.shopLogoUrl : null,
                            naviCardInfo.getString(ShopDetailLocationResolver$Attrs.chineseName),
                            naviCardInfo.getString(ShopDetailLocationResolver$Attrs.chineseAddress),
                            naviCardInfo.getString(ShopDetailLocationResolver$Attrs.localName),
                            naviCardInfo.getString(ShopDetailLocationResolver$Attrs.localAddress));
                }
            });
            return true;
        }

        /**
         * 电话
         */
        private boolean refreshTelephones(final JSONObject bizData) {
            final JSONArray telephones = bizData.getJSONArray(ShopDetailLocationResolver$Attrs.telephones);
            // A null or empty array hides the entry; on click the whole array, not one chosen
            // number, is handed to dial.
            if (telephones == null || telephones.isEmpty()) {
                mTelephoneView.setVisibility(View.GONE);
                return false;
            }
            ShopDetailSpmTracker.setViewSpmTag(mTelephoneView, "a108.b1606.c2901.d4108");
            mTelephoneView.setVisibility(View.VISIBLE);
            mTelephoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailSpmTracker.newInstance(mBizData, "a108.b1606.c2901.d4108")
                            .addExtParam("name", "电话").click(v.getContext());

                    IntlDetailDynamicUtils.dial(v.getContext(), telephones);
                }
            });
            return true;
        }

        private boolean refreshTaxis(final JSONObject bizData) {
            final JSONArray taxis = bizData.getJSONArray(ShopDetailLocationResolver$Attrs.taxis);
            // Visible only with at least one taxi entry; the click hands the array to
            // showShopTaxis, which opens a single provider directly and lists two or more in a
            // dialog.
            if (taxis == null || taxis.isEmpty()) {
                // 提供方为空
                mTaxisView.setVisibility(View.GONE);
                return false;
            }
            ShopDetailSpmTracker.setViewSpmTag(mTaxisView, "a108.b1606.c2901.d4109");
            mTaxisView.setVisibility(View.VISIBLE);
            mTaxisView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailSpmTracker.newInstance(mBizData, "a108.b1606.c2901.d4109")
                            .addExtParam("name", "打车").click(v.getContext());

                    ShopDetailLocationResolver.showShopTaxis(v.getContext(), bizData, taxis);
                }
            });
            return true;
        }

        public void refresh(final JSONObject bizData) {
            // Stored so that click tracking in every listener uses the data from the most recent
            // refresh.
            mBizData = bizData;
            // Each step is a separate statement, so all four views are updated even when an
            // earlier one is already visible; for example, only a non-empty telephones array gives
            // false, true, false, false and the container stays visible.
            boolean hasMapAndNavi = refreshMapAndNavi(bizData);
            boolean hasTelephones = refreshTelephones(bizData);
            boolean hasNaviCard = refreshNaviCard(bizData);
            boolean hasTaxis = refreshTaxis(bizData);
            // Hides the whole entry row when none of the four entries has data.
            mNaviEntryContainer.setVisibility(hasMapAndNavi || hasTelephones || hasNaviCard || hasTaxis ? View.VISIBLE : View.GONE);
        }
}
