/*
 * Fragment that runs one searcher, chosen by name, and pages its results with a loading footer.
 * changeSearcher swaps the searcher and its SearchManager registration, and onSearchModel releases
 * the previous request before starting a new one. Results return through HeaderItemCallback, which
 * hides the footer and posts runnables that treat a null searcher as destroyed. Scrolling to the
 * bottom while the searcher has more shows the footer and schedules LoadMoreRunnable; while the
 * footer is visible, no second load is scheduled.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.BaseSearcher;
import com.alipay.android.phone.globalsearch.search.SearchFactory;
import com.alipay.android.phone.globalsearch.search.SearchManager;
import com.alipay.android.phone.globalsearch.search.ServerSearch;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.UiThreadExecutor;

public final class HeaderDataSource extends SearchListFragment {
  private final ItemCallback                itemCallback = new HeaderItemCallback(this);
  /**
   * Null only after onDestroy, and posted runnables return early when they find it null.
   */
  BaseSearcher searcher;
  private boolean enabled;
  GlobalSearchModel paddingModel;
  /**
   * Inner loading view of the list footer; it stays null until onListCreated runs.
   */
  View loadingFooter;

  public HeaderDataSource(String name, boolean allowEmpty, boolean enable) {
    super(allowEmpty);
    // This must be set before changeSearcher, which applies it to the new searcher.
    enabled = enable;
    paddingModel = new GlobalSearchModel();
    paddingModel.templateId = "WALLET-SEARCH@Padding";
    changeSearcher(name);
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  void setFooterVisible(final boolean visible) {
    // The change is applied 20 ms later by FooterVisibilityRunnable, not during this call.
    UiThreadExecutor.runTask(null, new FooterVisibilityRunnable(this, visible), 20l);
  }

  @Override public final String getScene() {
    return searcher == null ? null : searcher.groupId;
  }

  @Override protected final void onListScrollState(AbsListView view, int scrollState) {
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        //滑动到到底, 且没有 footer 在显示的话, 加载更多
        if (searcher.hasMore()) {
          LogCatLog.d("jiushi", "last : " + view.getLastVisiblePosition());
          // The footer counts as a list item, so with 20 rows getCount returns 21 and the load
          // starts once position 20 is visible.
          if (view.getLastVisiblePosition() == view.getCount() - 1) {
            // A visible footer means a load is already pending, so no second one is scheduled;
            // HeaderItemCallback hides the footer when results arrive.
            if (loadingFooter.getVisibility() != View.VISIBLE) {
              setFooterVisible(true);
              UiThreadExecutor.runTask(null, new LoadMoreRunnable(this), 1000l);
            }
          }
        }
        break;
      default:
        // Only the idle state is handled here; every other state goes to the base class.
        super.onListScrollState(view, scrollState);
        break;
    }
  }

  @Override protected final void onListCreated(ListView listView) {
    super.onListCreated(listView);
    View footer = LayoutInflater.from(getActivity()).inflate(LayoutIds.item_loading_footer, listView, false);
    loadingFooter = footer.findViewById(ViewIds.loading_view);
    loadingFooter.setVisibility(View.GONE);
    listView.addFooterView(footer);
  }

  @SuppressWarnings("unchecked")
  @Override protected final void onSearchModel(SearchRequest2 model) {
    // The current searcher's previous request is released before the new one starts.
    cancelTasks();
    searcher.startRequest(model);
    if (searcher instanceof ServerSearch) {
      // 服务端搜索显示 placeholder
      showPlaceholder();
    } else {
      // 切换到显示已有结果的tab
      searchController.getTabController().showTabDelayed(HeaderDataSource.this);
    }
  }

  @Override public final int getSearchType() {
    return 32;
  }

  @SuppressWarnings("unchecked")
  public final void changeSearcher(String name) {
    // A name matching the current groupId keeps the existing searcher. The first call always
    // creates one, because searcher is still null.
    if (searcher == null || !TextUtils.equals(name, searcher.groupId)) {
      SearchManager.getInstance().unregister(searcher); // release searcher
      searcher = SearchFactory.createSearcher(name, itemCallback);
      searcher.setEnabled(enabled);
      SearchManager.getInstance().register(searcher);
    }
  }

  @Override public final void cancelTasks() {
    super.cancelTasks();
    if (searcher != null) {
      searcher.release(); // release current request
    }
  }

  @Override public final void onDestroy() {
    SearchManager.getInstance().unregister(searcher);
    super.onDestroy();
    searcher = null;
  }
}
