/*
 * Defers the HeaderDataSource requestPage call with the reported position and request;
 * HeaderItemCallback.onItemPosition posts it through the fragment.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class ItemPositionRunnable implements Runnable {
  final SearchRequest2 request;
  final int position;
  final HeaderItemCallback callback;

  ItemPositionRunnable(HeaderItemCallback headerItemCallback, int i, SearchRequest2 searchRequest2) {
    this.callback = headerItemCallback;
    this.position = i;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    this.callback.owner.requestPage(this.position, this.request);
  }
}
