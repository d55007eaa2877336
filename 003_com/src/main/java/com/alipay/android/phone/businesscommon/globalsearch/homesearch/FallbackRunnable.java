/*
 * Runs two seconds after a query. If no server suggestion list has been accepted by then, it
 * clears old suggestions and rebuilds from local results, using the request captured when it was
 * scheduled.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class FallbackRunnable implements Runnable {
  final SearchRequest2 request;
  final CategoryDataSource owner;

  FallbackRunnable(CategoryDataSource categoryDataSource, SearchRequest2 searchRequest2) {
    this.owner = categoryDataSource;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    if (!owner.hasServerResults) {
      owner.listResults.clear();
      if (owner.lastSearchTime != 0) {
        owner.post(new BuildResultsRunnable(owner, request));
      }
    }
  }
}
