/*
 * Enum singleton that loads the stock icon font from the app assets once, when INSTANCE is first
 * used.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.alipay.mobile.framework.AlipayApplication;
import com.belrovia.wealth.stock.log.Logger;

public enum TypefaceManager {

    INSTANCE;

    public Typeface iconTypeface;

    TypefaceManager(){
        if (iconTypeface == null) {
            AssetManager assets = AlipayApplication.getInstance().getApplicationContext().getAssets();
            try {
                iconTypeface = Typeface.createFromAsset(assets, "fonts/iconfont_stock.ttf");
            }
            catch (Exception ex) {
                Logger.logError("StockDiskCacheManager", "[stock_detail_news]", ex.toString());
            }
        }
    }
}
