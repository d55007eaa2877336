/*
 * Starts a search for HeaderDataSource when the searcher returned no items for the current
 * keyword. It carries the request and the last data item from HeaderItemCallback, and uses the
 * searcher's groupId as the scene. It does nothing once onDestroy has cleared the searcher.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class ServerSearchRunnable implements Runnable {
  final SearchRequest2 request;
  final GlobalSearchModel model;
  final HeaderItemCallback callback;

  ServerSearchRunnable(HeaderItemCallback headerItemCallback, SearchRequest2 searchRequest2, GlobalSearchModel globalSearchModel) {
    this.callback = headerItemCallback;
    this.request = searchRequest2;
    this.model = globalSearchModel;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @SuppressWarnings("unchecked")
  @Override public final void run() {
    if (this.callback.owner.searcher == null) {
      return;
    }
    this.callback.owner.searchWithModel(this.callback.owner.getScene(), this.request, this.model);
  }
}
