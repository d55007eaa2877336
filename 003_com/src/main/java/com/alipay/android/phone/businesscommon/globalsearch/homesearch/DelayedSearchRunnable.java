/*
 * Posted on the CategoryDataSource main handler with the configured delay, so the local search
 * runs only if no newer query, cancel or destroy empties that queue first.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class DelayedSearchRunnable implements Runnable {
  final SearchRequest2 request;
  final CategoryDataSource owner;

  DelayedSearchRunnable(CategoryDataSource categoryDataSource, SearchRequest2 searchRequest2) {
    this.owner = categoryDataSource;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    // 延时搜索
    owner.searchLocal(request);
  }
}
