/*
 * A variant of the general result row that uses its own layout and a square icon whose two sides
 * both come from the Icon_Height dimension.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

/**
 * 小图标样式的搜索结果item，图标总是显示
 */
public final class SmallIconRenderer extends BaseItemRenderer{

    @SuppressWarnings("deprecation")
    public SmallIconRenderer(Activity activity) {
        super(activity);
    }

    @Override
    protected void bindIcon(GlobalSearchModel model, ItemHolder holder) {
        String url = model.icon;
        // Unlike the base rule, the icon loads even when the URL is empty, and the border's
        // visibility is never changed.
        loadImage(holder.icon, url, iconSize, DrawableIds.icon_normal);
    }
    
    @Override
    protected void readIconSize(int[] iconSize) {
        iconSize[0] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
        iconSize[1] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
    }
    
    @Override
    protected int getLayoutId() {
    	return LayoutIds.hybird_normal_si;
    }
}
