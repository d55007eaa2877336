package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

class HotSightResolverV2$Holder$5$1 implements View.OnClickListener {
    final HotSightResolverV2$Holder$5 this$1;
    final /* synthetic */ String val$actionUrl;
    final /* synthetic */ String val$clickSpmId;

    HotSightResolverV2$Holder$5$1(HotSightResolverV2$Holder$5 adapter, String str, String str2) {
        this.this$1 = adapter;
        this.val$clickSpmId = str;
        this.val$actionUrl = str2;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the URL is opened.
        this$1.this$0.newSpmTracker(this.val$clickSpmId).click(v.getContext());
        AlipayUtils.executeUrl(this.val$actionUrl);
    }
}
