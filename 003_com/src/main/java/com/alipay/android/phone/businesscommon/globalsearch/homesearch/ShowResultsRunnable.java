/*
 * Hands a finished list, already copied and padded by HeaderItemCallback, to
 * HeaderDataSource.showResults with the request it answers. The searcher check drops the list if
 * the fragment was destroyed between posting and running, since onDestroy sets searcher to null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ShowResultsRunnable implements Runnable {
  final List<GlobalSearchModel> list;
  final SearchRequest2 request;
  final HeaderItemCallback callback;

  ShowResultsRunnable(HeaderItemCallback headerItemCallback, List list, SearchRequest2 searchRequest2) {
    this.callback = headerItemCallback;
    this.list = list;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @SuppressWarnings("unchecked")
  @Override public final void run() {
    if (this.callback.owner.searcher == null) {
      return;
    }
    this.callback.owner.showResults(this.list, this.request);
  }
}
