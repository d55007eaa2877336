/*
 * Span listener that opens point-of-interest selection through the publish fragment's location
 * select manager whenever its span is clicked.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.utils.PublishedMsgClickanleSpan;

/**
 * handle Poi span click
 *
 */
final class PoiSpanListener implements PublishedMsgClickanleSpan.PublishedMsgSpanListener {
  final TPPublishmentFragment t;

  PoiSpanListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void onSpanClick() {
    t.locationSelectManager.openSelectPoi();
  }
}
