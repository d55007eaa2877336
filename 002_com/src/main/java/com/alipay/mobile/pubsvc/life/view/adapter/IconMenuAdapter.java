/*
 * A ButtonMenuAdapter that only swaps in the icon menu item layout and inherits everything else.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

import java.util.List;

/**
 * iconMenu 的适配器
 */
public final class IconMenuAdapter extends ButtonMenuAdapter{

    public IconMenuAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Overrides the base adapter's layout choice.
     */
    @Override
    final int getLayoutId() {
        return LayoutIds.layout_item_life_icon_menu;
    }
}
