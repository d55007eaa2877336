/*
 * Receives the server suggestion list for a CategoryDataSource and, if it is still current, stores
 * it and posts a rebuild.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

final class CategoryListCallback implements ListCallback {
  final CategoryDataSource owner;

  CategoryListCallback(CategoryDataSource categoryDataSource) {
    this.owner = categoryDataSource;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * This only asks for a rebuild and leaves the stored lists unchanged.
   */
  @Override public final void onCount(int count) {
    if (owner.searchController == null || owner.searchController.getDataSource() == null) {
      return;
    }
    if (owner.lastSearchTime != 0) {
      owner.post(new BuildResultsRunnable(owner, owner.getCurrentModel()));
    }
  }

  @Override public final void onListReady(List<GlobalSearchModel> dataList, String keyword) {
    // Stale answers are dropped: a scene other than 16, changed input, or more than 2000 ms since
    // lastSearchTime. After a cancel the time is 0, so every later answer is dropped too.
    if (owner.searchController.sceneId != 16
        || !TextUtils.equals(owner.searchController.getDataSource().getInputText(), keyword)
        || System.currentTimeMillis() - owner.lastSearchTime > 2000L) {
      return;
    }
    // Set before taking the lock, so FallbackRunnable no longer clears the suggestions.
    owner.hasServerResults = true;
    synchronized (owner.lock) {
      owner.listResults.clear();
      if (dataList != null) {
        owner.listResults.addAll(dataList);
      }
      if (owner.lastSearchTime != 0) {
        owner.post(new BuildResultsRunnable(owner, owner.getCurrentModel()));
      }
    }
  }
}
