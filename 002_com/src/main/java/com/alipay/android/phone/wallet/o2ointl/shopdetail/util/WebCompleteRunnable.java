package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alibaba.fastjson.JSONObject;

class WebCompleteRunnable implements Runnable {
    final JSONObject data;
    final ShopDetailH5Plugin plugin;

    WebCompleteRunnable(ShopDetailH5Plugin plugin, JSONObject jsonObject) {
        this.plugin = plugin;
        this.data = jsonObject;
    }

    public void run() {
        // The callback is read when the task runs, so a callback set or cleared after posting is
        // the one that counts.
        if (this.plugin.webCompleteCallback != null) {
            this.plugin.webCompleteCallback.onComplete(this.data);
        }
    }
}
