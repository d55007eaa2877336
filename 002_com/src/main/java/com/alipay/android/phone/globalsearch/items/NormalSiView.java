/*
 * Variant of NormalView that uses its own row layout and requests a square icon, with both sides
 * set from the Icon_Height dimension.
 */
package com.alipay.android.phone.globalsearch.items;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;

public final class NormalSiView extends NormalView {
    
    public NormalSiView(final Activity activity) {
        super(activity);
    }

    @Override
    protected final void setIconSize(int[] iconSize){
        // Both entries read Icon_Height, so width equals height.
        iconSize[0] = activity.getResources().getDimensionPixelSize(
            DimenResources.Icon_Height);
        iconSize[1] = activity.getResources().getDimensionPixelSize(
            DimenResources.Icon_Height);
    }
    
    @Override
    protected final int getLayoutId() {
        return LayoutIds.hybird_scroll_normal_si;
    }

}
