/*
 * Takes the local contact results for a CategoryDataSource, keeps the first few as friend
 * suggestions, and posts a rebuild of the merged list.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ContactItemCallback implements ItemCallback {
  final CategoryDataSource owner;

  ContactItemCallback(CategoryDataSource categoryDataSource) {
    this.owner = categoryDataSource;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void onItemsLoaded(List<GlobalSearchModel> dataList, SearchRequest2 request, boolean hasMore, GlobalSearchModel lastData) {
    synchronized (owner.lock) {
      if (owner.searchController.sceneId != 16) {
        return;
      }
      // A result for a keyword other than the current input is stale and is ignored.
      if (!TextUtils.equals(owner.searchController.getDataSource().getInputText(), request.keyword)) {
        return;
      }
      owner.friendResults.clear();
      if (dataList != null) {
        int startIndex = 0;
        // A leading header cell is skipped. The loop then takes indices from startIndex through
        // getSuggestSingleCount inclusive; for example, with a header and a count of 3 it takes
        // items 1, 2 and 3.
        if (dataList.size() > 0 && SearchHelper.isHeaderCell(dataList.get(0))) {
          startIndex = 1;
        }
        for (int i = startIndex; i < dataList.size() && i <= SearchConfig.getSuggestSingleCount(); i++) {
          owner.friendResults.add(dataList.get(i));
          // The taken models are changed in place so that they render with the friend suggestion
          // template.
          dataList.get(i).templateId = "WALLET-SEARCH@FriendSuggest";
        }
      }
      // A zero lastSearchTime means the search was cancelled, so no rebuild is posted.
      if (owner.lastSearchTime != 0) {
        owner.post(new BuildResultsRunnable(owner, owner.getCurrentModel()));
      }
    }
  }

  @Override public final void onItemPosition(SearchRequest2 request, int position) {
    // no impl
  }
}
