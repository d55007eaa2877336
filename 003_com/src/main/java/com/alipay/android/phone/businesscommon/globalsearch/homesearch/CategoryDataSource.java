/*
 * Fragment for the suggestion scene. Each query starts a background server suggestion task and,
 * for the All category, a local contact and chat-group search. The callbacks fill listResults,
 * friendResults and extraResults under lock, then post a BuildResultsRunnable that rebuilds the
 * whole list. lastSearchTime and hasServerResults are shared with those callbacks: a zero time
 * stops rebuilds, and with no server answer after two seconds, FallbackRunnable shows local
 * results alone. Delayed work goes through mainHandler, whose queue is emptied on each query,
 * cancel and destroy.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.SuggestClient;
import com.alipay.android.phone.globalsearch.result.SuggestTask;
import com.alipay.android.phone.globalsearch.search.BaseSearch;
import com.alipay.android.phone.globalsearch.search.SearchFactory;
import com.alipay.android.phone.globalsearch.search.SearchManager;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDataSource extends SearchListFragment {
  /**
   * This is the wait before FallbackRunnable runs; CategoryListCallback also drops server lists
   * older than the same 2000 ms.
   */
  private final int timeoutMillis = 2000;
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private SuggestClient suggestClient;
  String category;
  List<GlobalSearchModel> listResults;
  List<GlobalSearchModel> friendResults;
  List<GlobalSearchModel> extraResults;
  /**
   * Millisecond stamp of the current query. It is 0 after cancelTasks or onDestroy, and every
   * callback checks for 0 before posting a rebuild.
   */
  long lastSearchTime;
  /**
   * Set by CategoryListCallback when it accepts a server list; FallbackRunnable clears suggestions
   * only while this is false.
   */
  boolean hasServerResults;
  GlobalSearchModel headerModel;
  GlobalSearchModel moreModel;
  GlobalSearchModel paddingModel;
  private BaseSearch contactSearch;
  private BaseSearch chatGroupSearch;

  /**
   * Held by the list and contact callbacks while they rewrite the result lists and post a rebuild.
   */
  Object lock = new Object();

  private ListCallback listCallback = new CategoryListCallback(this);
  private ItemCallback contactCallback = new ContactItemCallback(this);
  private ItemCallback groupCallback = new FriendSuggestListener(this);

  /**
   * The more, padding and header cells are built once here and reused in every rebuilt list; only
   * the more cell's name and actionParam are rewritten on each rebuild.
   */
  public CategoryDataSource(String category, boolean allowEmpty) {
    super(allowEmpty);
    this.category = category;
    this.listResults = new ArrayList<>();
    this.friendResults = new ArrayList<>();
    this.extraResults = new ArrayList<>();
    this.moreModel = new GlobalSearchModel();
    this.moreModel.templateId = "WALLET-SEARCH@Suggest";
    this.moreModel.groupId = "suggest";
    this.moreModel.group = category;
    this.moreModel.groupIdForLog = category;
    this.moreModel.actionType = "more";
    this.paddingModel = new GlobalSearchModel();
    this.paddingModel.templateId = "WALLET-SEARCH@Padding";
    this.headerModel = new SearchItemModel();
    this.headerModel.templateId = "WALLET-SEARCH|HeaderCell";
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Searchers are created and registered on first use and reused for later queries, since
   * cancelTasks only releases them. For All, contacts and chat groups are searched separately,
   * with the group searcher capped at 3 items per page; any other category uses a single searcher
   * for that category.
   */
  void searchLocal(SearchRequest2 model) {
    if (contactSearch == null) {
      // Contacts or ChatGroup
      if (TextUtils.equals(SearchCategory.All.getName(), category)) {
        contactSearch = SearchFactory.createSearcher(SearchCategory.Contacts.getName(), contactCallback);
        chatGroupSearch = SearchFactory.createSearcher(SearchCategory.ChatGroup.getName(), groupCallback);
        chatGroupSearch.setPageSize(3);
        SearchManager.getInstance().register(chatGroupSearch);
      } else {
        contactSearch = SearchFactory.createSearcher(category, contactCallback);
      }
      contactSearch.setPageSize(com.alipay.android.phone.globalsearch.category.SearchConfig.getSuggestSingleCount());
      SearchManager.getInstance().register(contactSearch);
    }
    contactSearch.startRequest(model);
    if (TextUtils.equals(SearchCategory.All.getName(), category)) {
      chatGroupSearch.startRequest(model);
      SearchLogger.logSearchEvent(model, 0, chatGroupSearch.groupId, isAllowEmpty());
    }
  }

  @Override protected final String getScene() {
    return category;
  }

  @Override protected final void onSearchModel(SearchRequest2 model) {
    if (!isResultShowing()) {
      showPlaceholder();
    }
    if (suggestClient == null) {
      suggestClient = new SuggestClient();
    }
    // This drops any DelayedSearchRunnable and FallbackRunnable left from the previous query. When
    // queries arrive faster than the configured delay, only the last one reaches searchLocal.
    mainHandler.removeCallbacksAndMessages(null);
    suggestClient.listener = listCallback;
    lastSearchTime = System.currentTimeMillis();
    if (TextUtils.equals(SearchCategory.All.getName(), category)) {
      if (com.alipay.android.phone.globalsearch.category.SearchConfig.isDelayEnabled()) {
        long delay = com.alipay.android.phone.globalsearch.category.SearchConfig.getDelayTime();
        mainHandler.postDelayed(new DelayedSearchRunnable(this, model), delay);
      } else {
        searchLocal(model);
      }
    }
    // Reset here so that only an answer accepted for this query can set it again.
    hasServerResults = false;
    SuggestClient suggestClient = this.suggestClient;
    String keyword = model.keyword;
    BackgroundExecutor.execute(new SuggestTask(suggestClient, model, category, keyword));
    // Two seconds later, FallbackRunnable shows local results alone unless a server list has
    // arrived by then.
    mainHandler.postDelayed(new FallbackRunnable(this, model), timeoutMillis);
  }

  @Override public final int getSearchType() {
    return 16;
  }

  /**
   * Clearing the lists and zeroing lastSearchTime keep late callbacks from posting a rebuild for a
   * cancelled query.
   */
  @Override public final void cancelTasks() {
    super.cancelTasks();
    mainHandler.removeCallbacksAndMessages(null);
    lastSearchTime = 0;
    hasServerResults = false;
    listResults.clear();
    friendResults.clear();
    extraResults.clear();
    if (contactSearch != null) {
      contactSearch.release();
    }
    if (chatGroupSearch != null) {
      chatGroupSearch.release();
    }
  }

  /**
   * Searchers are unregistered before super.onDestroy and nulled after it, so a later searchLocal
   * call would create fresh ones.
   */
  @Override public final void onDestroy() {
    mainHandler.removeCallbacksAndMessages(null);
    lastSearchTime = 0;
    hasServerResults = false;
    listResults.clear();
    friendResults.clear();
    extraResults.clear();
    SearchManager.getInstance().unregister(contactSearch);
    SearchManager.getInstance().unregister(chatGroupSearch);
    super.onDestroy();
    contactSearch = chatGroupSearch = null;
    suggestClient = null;
  }
}
