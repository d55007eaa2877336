/*
 * Binds the shop detail location module. It reads an address, a navigation URL, coordinates, phone
 * numbers, a direction card and taxi providers from the holder's business JSON, and shows one
 * tappable entry for each item present. The resolver builds a Holder around the parent view, and
 * bindInternal calls refresh. refresh hides each entry whose data is missing and gives the rest a
 * tracking id and a click listener, then hides the shared container if no entry is left. A taxi
 * click goes to showShopTaxis, which opens a single provider's URL directly or shows a list dialog
 * when there are several.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.NetworkImageDrawable;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

/**
 * 门店详情 - 地理位置模块 Resolver
 */
public class ShopDetailLocationResolver extends IntlResolver {

    /*

    数据参数：

    {
        "address": "ADDRESS",   地址
        "navigationUrl": "URL",   导航链接
        "latitude": 60.4,
        "longitude": 48.5,
        "telephones": ["TEL-1", "TEL-2"],

        "naviCardInfo": {   // 为空时, 不展示入口
            "chineseName": "CHINESE-NAME",
            "chineseAddress": "CHINESE-ADDRESS",
            "localName": "LOCAL-NAME",
            "localAddress": "LOCAL-ADDRESS"
        },

        "taxis": [      // 为空时, 不展示入口
            {
                "provider": "PROVIDER-1",          // Taxi 服务提供方名称
                "icon": "IMAGE-1-OBJECT-NAME",     // Taxi 服务提供方图标
                "jumpUrl": "URL-1"                 // Taxi 服务链接
            },
            {
                "provider": "PROVIDER-2",
                "icon": "IMAGE-2-OBJECT-NAME",
                "jumpUrl": "URL-2"
            },
            ...
        ]
    }
    
    */

    public static class Attrs {
        /**
         * Keys into the business JSON. _shopId and _shopInfo are not in the payload described
         * above; _shopInfo is cast to ShopInfo on click, so anything stored under it must be that
         * type or null.
         */
        public static final String _shopId = "_shopId";
        public static final String _shopInfo = "_shopInfo";
        public static final String address = "address";
        public static final String navigationUrl = "navigationUrl";
        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
        public static final String telephones = "telephones";
        public static final String taxis = "taxis";
        public static final String naviCardInfo = "naviCardInfo";
        public static final String chineseName = "chineseName";
        public static final String chineseAddress = "chineseAddress";
        public static final String localName = "localName";
        public static final String localAddress = "localAddress";
        public static final String provider = "provider";
        public static final String icon = "icon";
        public static final String jumpUrl = "jumpUrl";
    }

    @Override
    protected String getExposureSpmId() {
        // Exposure tracking id for the module; each entry's click id below extends it with a
        // further segment.
        return "a108.b1606.c2901";
    }

    @Override
    protected IntlResolverHolder createHolder(View parent) {
        return new Holder(parent);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;
    }

    static class Holder extends IntlResolverHolder {
        /**
         * Looked up once by tag in the constructor; refresh calls setVisibility on each, so the
         * layout must contain every tag.
         */
        private View naviEntryContainer;
        private View mapAndNaviView;
        private View naviCardView;
        private View telephoneView;
        private View taxisView;

        public Holder(View parent) {
            super(parent);

            naviEntryContainer = findViewWithTag("navi_entry_container");
            mapAndNaviView = findViewWithTag("map_and_navi");
            naviCardView = findViewWithTag("navi_card");
            telephoneView = findViewWithTag("telephone");
            taxisView = findViewWithTag("taxis");
        }

        public void refresh() {
            // The listeners below capture this reference, so _shopInfo and _shopId are read when
            // the entry is clicked, not when it is bound.
            final JSONObject mBizData = this.mBizData;
            // Set by any entry that becomes visible; at the end it decides whether the container
            // is shown.
            boolean hasNaviEntry = false;

            // 地图和导航
            String navigationUrl = mBizData.getString(Attrs.navigationUrl);
            // The coordinates are read here and captured for the click, but only navigationUrl
            // decides whether the map entry shows.
            final double latitude = DynamicUtils.Json.getDoubleSafe(mBizData, Attrs.latitude);
            final double longitude = DynamicUtils.Json.getDoubleSafe(mBizData, Attrs.longitude);
            // A null or empty URL hides the map entry; any other value shows it.
            if (TextUtils.isEmpty(navigationUrl)) {
                mapAndNaviView.setVisibility(View.GONE);
            } else {
                hasNaviEntry = true;
                setViewSpmTag(mapAndNaviView, "a108.b1606.c2901.d4106");
                mapAndNaviView.setVisibility(View.VISIBLE);
                mapAndNaviView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newSpmTracker("a108.b1606.c2901.d4106").addExtParam("name", "地图和导航").click(v.getContext());
                        // The shop name is passed as null when no ShopInfo is stored.
                        ShopInfo shopInfo = (ShopInfo) mBizData.get(Attrs._shopInfo);
                        IntlBizDynamicUtils.showMap(v.getContext(), mBizData.getString(Attrs._shopId), shopInfo != null ? shopInfo.shopName : null, mBizData.getString(Attrs.address), longitude, latitude, navigationUrl);
                    }
                });
            }

            // 拨打
            final JSONArray telephones = mBizData.getJSONArray(Attrs.telephones);
            // A null array and an empty array both hide the phone entry; otherwise the whole array
            // is handed to dial on click.
            if (telephones != null && !telephones.isEmpty()) {
                hasNaviEntry = true;
                setViewSpmTag(telephoneView, "a108.b1606.c2901.d4108");
                telephoneView.setVisibility(View.VISIBLE);
                telephoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newSpmTracker("a108.b1606.c2901.d4108").addExtParam("name", "电话").click(v.getContext());
                        IntlBizDynamicUtils.dial(v.getContext(), telephones);
                    }
                });
            } else {
                telephoneView.setVisibility(View.GONE);
            }

            // 问路卡
            final JSONObject naviCardInfo = mBizData.getJSONObject(Attrs.naviCardInfo);
            // Only a missing object hides the card. An empty object still shows the entry, and its
            // four getString calls then pass nulls.
            if (naviCardInfo == null) {
                naviCardView.setVisibility(View.GONE);
            } else {
                hasNaviEntry = true;
                setViewSpmTag(naviCardView, "a108.b1606.c2901.d4107");
                naviCardView.setVisibility(View.VISIBLE);
                naviCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newSpmTracker("a108.b1606.c2901.d4107").addExtParam("name", "问路卡").click(v.getContext());
                        ShopInfo shopInfo = (ShopInfo) mBizData.get(Attrs._shopInfo);
                        // This entry passes the shop logo URL, where the map entry passes the shop
                        // name.
                        IntlBizDynamicUtils.showShopNaviCard(v.getContext(), mBizData.getString(Attrs._shopId), shopInfo != null ? shopInfo.shopLogoUrl : null,
                                naviCardInfo.getString(Attrs.chineseName), naviCardInfo.getString(Attrs.chineseAddress),
                                naviCardInfo.getString(Attrs.localName), naviCardInfo.getString(Attrs.localAddress));
                    }
                });
            }

            // 打车
            final JSONArray taxis = mBizData.getJSONArray(Attrs.taxis);
            // At least one provider is needed to show the entry; the click passes the whole array
            // along with the business data.
            if (taxis != null && !taxis.isEmpty()) {
                hasNaviEntry = true;
                setViewSpmTag(taxisView, "a108.b1606.c2901.d4109");
                taxisView.setVisibility(View.VISIBLE);
                taxisView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newSpmTracker("a108.b1606.c2901.d4109").addExtParam("name", "打车").click(v.getContext());
                        showShopTaxis(v.getContext(), mBizData, taxis);
                    }
                });
            } else {
                taxisView.setVisibility(View.GONE);
            }

            // The container shows if at least one of the four entries did. For example, with only
            // telephones non-empty, the container is visible and holds only the phone entry.
            naviEntryContainer.setVisibility(hasNaviEntry ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示门店 Taxi 信息列表
     */
    public static void showShopTaxis(Context context, JSONObject bizData, final JSONArray taxis) {
        // Returns without doing anything on null or empty input, because this public method can be
        // called with any array.
        if (taxis == null || taxis.isEmpty()) {
            return;
        }

        // With exactly one provider no dialog is shown: its jumpUrl opens at once, and its name
        // and icon go unused.
        if (taxis.size() == 1) {
            AlipayUtils.executeUrl(taxis.getJSONObject(0).getString(Attrs.jumpUrl));
        } else {
            // One menu item per array element, in array order, so a dialog position equals the
            // array index.
            ArrayList<TaxisMenu> list = new ArrayList<TaxisMenu>();
            for (int i = 0; i < taxis.size(); ++i) {
                JSONObject jsonObject = taxis.getJSONObject(i);
                TaxisMenu taxisItem = new TaxisMenu(jsonObject.getString(Attrs.provider), jsonObject.getString(Attrs.jumpUrl));
                // Each item's icon is a drawable built from the provider's icon value.
                taxisItem.setDrawable(new NetworkImageDrawable(null, jsonObject.getString(Attrs.icon)));
                list.add(taxisItem);
            }

            // A final alias so the anonymous listener can capture the list.
            final ArrayList<TaxisMenu> finalList = list;
            APListPopDialog dialog = new APListPopDialog((ArrayList) list, context);
            dialog.setOnItemClickListener(new APListPopDialog.OnItemClickListener() {
                @Override
                public final void onItemClick(int position) {
                    // A position outside the list is ignored instead of throwing.
                    if (position >= 0 && position < finalList.size()) {
                        AlipayUtils.executeUrl(finalList.get(position).mJumpUrl);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * A pop menu item that also carries its jump URL, so the click handler can get the URL from
     * the chosen position alone.
     */
    static class TaxisMenu extends PopMenuItem {
        public String mJumpUrl;

        public TaxisMenu(String title, String jumpUrl) {
            super(title);
            this.mJumpUrl = jumpUrl;
        }
    }

}
