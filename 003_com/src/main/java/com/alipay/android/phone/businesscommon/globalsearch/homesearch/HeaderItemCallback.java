/*
 * Routes searcher output for a HeaderDataSource. Reported positions become page requests. Loaded
 * items are shown with a padding cell, or, when the list is empty for the current non-empty
 * keyword, they trigger a server search. All UI work is posted through the owner.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class HeaderItemCallback implements ItemCallback {
  final HeaderDataSource owner;

  HeaderItemCallback(HeaderDataSource headerDataSource) {
    this.owner = headerDataSource;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void onItemPosition(SearchRequest2 searchRequest2, int position) {
    owner.post(new ItemPositionRunnable(this, position, searchRequest2));
  }

  @Override public final void onItemsLoaded(List<GlobalSearchModel> list, SearchRequest2 request, boolean hasMore, GlobalSearchModel lastData) {
    if (owner.searchController.sceneId != 32) {
      return;
    }
    // Hidden before the null check, so a finished load-more never leaves the footer visible.
    owner.setFooterVisible(false);
    if (list == null) {
      return;
    }
    owner.post(new ResultNotifyRunnable(this, request));
    SearchLogger.logOpenPageWithResults(request, list, SearchUtils.defaultText);
    // A copy is shown so that appending the padding leaves the searcher's own list unchanged.
    List<GlobalSearchModel> arrayList = new ArrayList<>();
    arrayList.addAll(list);
    String keyword = owner.searchController.getDataSource().getInputText(); // 当前输入的 keyword
    // The list is shown when it has items or the input has moved on. An empty result for the
    // current keyword asks the server instead, and nothing happens when that keyword is empty.
    if (!list.isEmpty() || !TextUtils.equals(request.keyword, keyword)) {
      arrayList.add(owner.paddingModel); // 把 padding 追加到 header 下边
      owner.post(new ShowResultsRunnable(this, arrayList, request));
    } else if (!TextUtils.isEmpty(keyword)) {
      // post a server request
      owner.post(new ServerSearchRunnable(this, request, lastData));
    }
  }
}
