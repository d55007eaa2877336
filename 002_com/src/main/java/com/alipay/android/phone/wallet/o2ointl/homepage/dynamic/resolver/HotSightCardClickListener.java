package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

class HotSightCardClickListener implements View.OnClickListener {
    final HotSightCardAdapter adapter;
    final String actionUrl;
    final String clickSpmId;

    HotSightCardClickListener(HotSightCardAdapter adapter, String str, String str2) {
        this.adapter = adapter;
        this.clickSpmId = str;
        this.actionUrl = str2;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the URL is opened.
        adapter.holder.newSpmTracker(this.clickSpmId).click(v.getContext());
        AlipayUtils.executeUrl(this.actionUrl);
    }
}
