package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alibaba.fastjson.JSONObject;

class ShopDetailH5Plugin$1 implements Runnable {
    final JSONObject val$obj;
    final ShopDetailH5Plugin this$0;

    ShopDetailH5Plugin$1(ShopDetailH5Plugin plugin, JSONObject jsonObject) {
        this.this$0 = plugin;
        this.val$obj = jsonObject;
    }

    public void run() {
        // The callback is read when the task runs, so a callback set or cleared after posting is
        // the one that counts.
        if (this.this$0.webCompleteCallback != null) {
            this.this$0.webCompleteCallback.onComplete(this.val$obj);
        }
    }
}
