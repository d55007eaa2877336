/*
 * Starts the share flow for a shop detail page. It builds the shop share content factory, sets it
 * up for the chosen channels, attaches an optional screenshot and hands everything to the base
 * share routine under the "ShopDetail" tag.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.util.BaseShareHelper;
import java.util.List;

public class ShopDetailShareHelper extends BaseShareHelper {
    public ShopDetailShareHelper(Context context) {
        super(context);
    }

    public void show(View location, ShopInfo shopInfo, List channels, Bitmap screenshot, String sourceId) {
        BaseShareHelper.ShareContentFactory shareContentFactory = new ShopDetailShareHelper$ShareFactory(this.mContext, shopInfo, sourceId);
        // The factory is set up with the default channel parameters before the bitmap is attached.
        // A null screenshot leaves the factory without one.
        shareContentFactory.initShareFactory(getDefaultChannelParam(channels));
        if (screenshot != null) {
            shareContentFactory.setBitmap(screenshot);
        }
        share(location, "ShopDetail", shareContentFactory, channels);
    }
}
