package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class DiscountViewShower implements Runnable {
    final MerchantDiscountImageCallback callback;

    DiscountViewShower(MerchantDiscountImageCallback merchantDiscountImageCallback) {
        this.callback = merchantDiscountImageCallback;
    }

    public final void run() {
        // Both container and image become visible before the click handler is set
        // and one exposure is logged.
        this.callback.activity.merchantDiscountContainer.setVisibility(View.VISIBLE);
        this.callback.activity.merchantDiscountImg.setVisibility(View.VISIBLE);
        this.callback.activity.merchantDiscountImg.setOnClickListener(new DiscountClickListener(this));
        BehaviorLogUtils.logExposure(this.callback.activity, "a19.b66.c539.d898", "UC-KB", new String[0]);
    }
}
