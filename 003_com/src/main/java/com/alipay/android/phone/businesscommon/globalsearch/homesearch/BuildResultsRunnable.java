/*
 * Assembles the list a CategoryDataSource shows from the suggestion, friend and extra result lists
 * it holds, logs the page, and hands the list to the owner's showResults. The result callbacks and
 * FallbackRunnable post it, so every rebuild starts from an empty list and reads the owner's lists
 * as they are at that moment.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class BuildResultsRunnable implements Runnable {
  final SearchRequest2 request;
  final CategoryDataSource owner;

  BuildResultsRunnable(CategoryDataSource categoryDataSource, SearchRequest2 searchRequest2) {
    this.owner = categoryDataSource;
    this.request = searchRequest2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override public final void run() {
    List<GlobalSearchModel> searchItems = new ArrayList<>();
    List<GlobalSearchModel> suggestResults = owner.listResults;
    String keyword = request.keyword;
    if (suggestResults.size() > 0) {
      searchItems.addAll(suggestResults);
    }
    // The list is ordered as suggestions first, then the header cell with friend and extra
    // results. Every item except the last in the list built so far gets a footer divider.
    if (owner.friendResults.size() > 0 || owner.extraResults.size() > 0) {
      searchItems.add(owner.headerModel);
      searchItems.addAll(owner.friendResults);
      searchItems.addAll(owner.extraResults);
      int total = searchItems.size();
      for (int i = 0; i < total; i++) {
        GlobalSearchModel mn = searchItems.get(i);
        mn.showFooterDivider = i < total - 1;
      }
    }
    // The request is changed in place, so the log below records the All scene as combined
    // suggestion and contact results.
    if (SearchCategory.All.getName().equals(owner.category)) {
      request.category = "sug&contact";
    }
    SearchLogger.logOpenPageWithResults(request, searchItems, SearchUtils.defaultText);
    // For example, a 10-character keyword such as abcdefghij becomes abcdefgh..., while a keyword
    // of 8 or fewer characters is kept as is.
    if (keyword.length() > 8) {
      keyword = keyword.substring(0, 8) + "...";
    }
    if (!searchItems.isEmpty()) {
      searchItems.add(owner.headerModel);
      owner.moreModel.name = owner.getString(StringIds.suggest_more_result, keyword);
    } else {
      owner.moreModel.name = owner.getString(StringIds.suggest_empty_result, keyword);
    }
    owner.moreModel.actionParam = keyword;
    searchItems.add(owner.moreModel);
    searchItems.add(owner.paddingModel);
    owner.showResults(searchItems, request);
  }
}
