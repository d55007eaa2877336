/*
 * Runnable that tells BusinessAlipassList's pull-refresh view that refreshing has finished, doing
 * nothing when its pullRefreshView field is null.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class PullRefreshFinisher implements Runnable {
  final BusinessAlipassList list;

  PullRefreshFinisher(BusinessAlipassList businessAlipassList) {
    this.list = businessAlipassList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    if (this.list.pullRefreshView != null) {
      this.list.pullRefreshView.refreshFinished();
    }
  }
}
