package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

/**
 * Hands the current searcher's filter groups, with this request, to the tab controller. Every link
 * is checked for null because the fragment may be detached or destroyed before this runs.
 */
final class ResultNotifyRunnable implements Runnable {
  final SearchRequest2 request;
  final HeaderItemCallback callback;

  ResultNotifyRunnable(HeaderItemCallback headerItemCallback, SearchRequest2 searchRequest2) {
    this.callback = headerItemCallback;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @SuppressWarnings("unchecked")
  @Override public final void run() {
    SearchConfig baseSearchFragment = this.callback.owner.searchController;
    if (baseSearchFragment != null && baseSearchFragment.getTabController() != null && this.callback.owner.searcher != null) {
      baseSearchFragment.getTabController().onFilterGroups(this.callback.owner.searcher.getFilterGroups(), this.request);
    }
  }
}
