package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alibaba.fastjson.JSONObject;

class ShowNaviCardRunnable implements Runnable {
    final JSONObject data;
    final ShopDetailH5Plugin plugin;

    ShowNaviCardRunnable(ShopDetailH5Plugin plugin, JSONObject jsonObject) {
        this.plugin = plugin;
        this.data = jsonObject;
    }

    public void run() {
        // Read when the task runs; a null callback drops the event.
        if (this.plugin.webCompleteCallback != null) {
            this.plugin.webCompleteCallback.showShopNaviCard(this.data);
        }
    }
}
