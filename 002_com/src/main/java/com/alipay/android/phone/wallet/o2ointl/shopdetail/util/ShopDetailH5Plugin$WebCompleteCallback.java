package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alibaba.fastjson.JSONObject;

/**
 * Both methods are called on the main thread, and data may be null.
 */
public interface ShopDetailH5Plugin$WebCompleteCallback {
    void onComplete(JSONObject data);

    void showShopNaviCard(JSONObject data);
}
