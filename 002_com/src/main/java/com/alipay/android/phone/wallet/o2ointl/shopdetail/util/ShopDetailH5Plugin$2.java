package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alibaba.fastjson.JSONObject;

class ShopDetailH5Plugin$2 implements Runnable {
    final JSONObject val$obj;
    final ShopDetailH5Plugin this$0;

    ShopDetailH5Plugin$2(ShopDetailH5Plugin plugin, JSONObject jsonObject) {
        this.this$0 = plugin;
        this.val$obj = jsonObject;
    }

    public void run() {
        // Read when the task runs; a null callback drops the event.
        if (this.this$0.webCompleteCallback != null) {
            this.this$0.webCompleteCallback.showShopNaviCard(this.val$obj);
        }
    }
}
