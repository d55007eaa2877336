/*
 * Click handler for one ad image: it records a click with the same tracking fields the adapter
 * used for the exposure, then opens the item's target URL.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

class ScrollAdClickListener implements View.OnClickListener {

  final ScrollAdItemAdapter adapter;
  final String clickSpm;
  final String unionCode;
  final String ctrlCode;
  final String ruleCode;
  final String targetUrl;

  ScrollAdClickListener(ScrollAdItemAdapter adapter, String clickSpm, String unionCode,
      String ctrlCode, String ruleCode, String targetUrl) {
    this.adapter = adapter;
    this.clickSpm = clickSpm;
    this.unionCode = unionCode;
    this.ctrlCode = ctrlCode;
    this.ruleCode = ruleCode;
    this.targetUrl = targetUrl;
  }

  @Override
  public void onClick(View v) {
    // The click is tracked before navigation; cdpSpaceCode comes from the block data, while name
    // and objectId come from the clicked item.
    adapter.holder
        .newSpmTracker(clickSpm)
        .addExtParam(ScrollAdResolver$Attrs.cdpSpaceCode, unionCode)
        .addExtParam(ScrollAdResolver$Attrs.name, ctrlCode)
        .addExtParam(ScrollAdResolver$Attrs.objectId, ruleCode)
        .click(v.getContext());

    AlipayUtils.executeUrl(targetUrl);
  }
}
