/*
 * Shows or hides the HeaderDataSource loading footer when setFooterVisible queues it; the null
 * check covers the time before onListCreated has inflated the footer.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FooterVisibilityRunnable implements Runnable {
  final boolean visible;
  final HeaderDataSource owner;

  FooterVisibilityRunnable(HeaderDataSource headerDataSource, boolean z) {
    this.owner = headerDataSource;
    this.visible = z;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    if (owner.loadingFooter != null) {
      owner.loadingFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
