/*
 * Runs the All-category search through its own SearchController, whose results go to a
 * SearchResultListener2 built from this fragment. The controller is registered with the
 * SearchManager singleton in the constructor and unregistered in onDestroy, so each instance holds
 * one registration for its whole life.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.SearchController;
import com.alipay.android.phone.globalsearch.search.SearchManager;

public final class AllSearchFragment extends SearchListFragment {
  /**
   * Field initializers run before the constructor body, so this callback already exists when the
   * controller is created below.
   */
  private final ItemCallback itemCallback = new SearchResultListener2(this);
  private SearchController controller;

  public AllSearchFragment() {
    super(false);
    this.controller = new SearchController(itemCallback);
    SearchManager.getInstance().register(this.controller);
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override protected final String getScene() {
    return SearchCategory.All.getName();
  }

  @Override protected final void onSearchModel(SearchRequest2 model) {
    if (isResultShowing()) {
      // The tab controller comes from the inherited searchController, not from this class's
      // controller field.
      searchController.getTabController().showTabDelayed(this);
    } else {
      showPlaceholder();
    }
    controller.startRequest(model);
  }

  @Override public final int getSearchType() {
    return 4;
  }

  @Override public final void onDestroy() {
    SearchManager.getInstance().unregister(controller);
    super.onDestroy();
  }
}
