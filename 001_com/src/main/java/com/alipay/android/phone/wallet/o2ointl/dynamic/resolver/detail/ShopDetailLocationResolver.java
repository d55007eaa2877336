/*
 * Template resolver for the shop-location section. prepare builds a holder that looks up the
 * section's views once, and resolve casts that holder and the data object, tags the section root
 * for tracking, reports an exposure and refreshes the holder. showShopTaxis is the taxi action
 * called from the holder's click listener.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.widget.NetworkImageDrawable;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;

public class ShopDetailLocationResolver implements IResolver {

    public static void showShopTaxis(Context context, JSONObject bizData, JSONArray taxis) {
        if (taxis == null || taxis.isEmpty()) {
            return;
        }
        // A single provider opens its jumpUrl straight away, with no dialog.
        if (taxis.size() == 1) {
            JSONObject taxi = taxis.getJSONObject(0);
            AlipayUtils.executeUrl(taxi.getString(ShopDetailLocationResolver$Attrs.jumpUrl));
            return;
        }

        // 双项及以上
        final ArrayList menuList = new ArrayList();
        // With two or more providers, each entry becomes a menu item with provider name, jumpUrl
        // and an icon loaded from its URL, in array order, so a clicked position maps back to the
        // same entry.
        for (int i = 0; i < taxis.size(); i++) {
            JSONObject taxi = taxis.getJSONObject(i);
            ShopDetailLocationResolver$TaxisMenu taxisMenu =
                    new ShopDetailLocationResolver$TaxisMenu(taxi.getString(ShopDetailLocationResolver$Attrs.provider),
                            taxi.getString(ShopDetailLocationResolver$Attrs.jumpUrl));
            taxisMenu.setDrawable(new NetworkImageDrawable(null, taxi.getString(ShopDetailLocationResolver$Attrs.icon)));
            menuList.add(taxisMenu);
        }
        APListPopDialog dialog = new APListPopDialog(menuList, context);
        dialog.setOnItemClickListener(new APListPopDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against the list bounds before the cast and lookup.
                if (position >= 0 && position < menuList.size()) {
                    ShopDetailLocationResolver$TaxisMenu menu =
                            (ShopDetailLocationResolver$TaxisMenu) menuList.get(position);
                    AlipayUtils.executeUrl(menu.mJumpUrl);
                }
            }
        });
        dialog.show();
    }

    /**
     * No resolver configuration is supplied.
     */
    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, IResolver.ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    /**
     * Creates the holder, so the view lookups by tag happen here rather than on every resolve.
     */
    @Override
    public IResolver.ResolverHolder prepare(View rootView, Object bizData) {
        return new ShopDetailLocationResolver$Holder(rootView);
    }

    /**
     * Expects the holder built by prepare and a fastjson JSONObject; an exposure is reported on
     * each call, before refresh.
     */
    public boolean resolve(View rootView, IResolver.ResolverHolder hd, Object data) {
        ShopDetailLocationResolver$Holder holder = (ShopDetailLocationResolver$Holder) hd;
        JSONObject bizData = (JSONObject) data;
        ShopDetailSpmTracker.setViewSpmTag(holder.mRootView, "a108.b1606.c2901");
        ShopDetailSpmTracker.newInstance(bizData, "a108.b1606.c2901").exposure(rootView.getContext());
        holder.refresh(bizData);
        return true;
    }
}
