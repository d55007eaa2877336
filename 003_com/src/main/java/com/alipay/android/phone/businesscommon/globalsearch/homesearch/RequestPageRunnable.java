/*
 * Asks the callback's presenter for the given page, reading the presenter's current model when the
 * runnable runs rather than when it was built.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;

final class RequestPageRunnable implements Runnable {
  final RecommendCallback callback;
  final int page;

  RequestPageRunnable(RecommendCallback recommendCallback, int i) {
    this.callback = recommendCallback;
    this.page = i;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    this.callback.presenter.requestPage(this.page, this.callback.presenter.getCurrentModel());
  }
}
