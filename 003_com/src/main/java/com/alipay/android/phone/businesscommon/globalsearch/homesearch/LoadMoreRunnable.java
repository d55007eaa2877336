/*
 * Fetches the next page for HeaderDataSource, one second after the list settles at its end. It
 * returns early if the fragment is destroyed or its controller or data source is gone. Otherwise
 * it updates the current model in place, setting hasMore and the keyword, and passes it to the
 * searcher's onRequest.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

final class LoadMoreRunnable implements Runnable {
  final HeaderDataSource owner;

  LoadMoreRunnable(HeaderDataSource headerDataSource) {
    this.owner = headerDataSource;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @SuppressWarnings("unchecked") @Override public final void run() {
    LogCatLog.i("jiushi", "start request more !");
    if (owner.searcher == null) {
      return;
    }
    if (owner.searchController == null || owner.searchController.getDataSource() == null) {
      return;
    }
    owner.getCurrentModel().hasMore = owner.isAllowEmpty();
    owner.getCurrentModel().keyword = this.owner.searchController.getDataSource().getInputText();
    this.owner.searcher.onRequest(this.owner.getCurrentModel());
  }
}
