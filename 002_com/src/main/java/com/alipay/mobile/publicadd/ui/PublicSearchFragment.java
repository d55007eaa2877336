/*
 * Concrete fragment that binds the layout's views and moves the base class's work onto the right
 * threads. Loads and follows are wrapped in tasks for BackgroundExecutor, and view updates are
 * posted to the UI thread with UiThreadExecutor. Those tasks reach the base implementations
 * through the static callSuper methods, which call private super wrappers. At creation, onCreate
 * registers this fragment on its own view-change notifier. onViewCreated fires that notifier, and
 * onViewChanged binds the four views and then runs setupView.
 */
package com.alipay.mobile.publicadd.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.core.client.result.OfficialAccountListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublicSearchFragment extends PublicSearchBaseFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Root view from onCreateView; findViewById searches only inside it and returns null before it
   * exists.
   */
  private View contentView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  // 以下方法供任务类调用父类实现
  static void callSuperShowNetError(PublicSearchFragment fragment)
  {
    fragment.superShowNetError();
  }

  static void callSuperQueryPublic(PublicSearchFragment fragment, CategoryResultWrapper item)
  {
    fragment.superQueryPublic(item);
  }

  static void callSuperHandleAddResult(PublicSearchFragment fragment, PublicResult result, CategoryResultWrapper item)
  {
    fragment.superHandleAddResult(result, item);
  }

  static void callSuperShowAccountList(PublicSearchFragment fragment, OfficialAccountListResult result, boolean isLoadMore)
  {
    fragment.superShowAccountList(result, isLoadMore);
  }

  static void callSuperLoadRecommendedAccounts(PublicSearchFragment fragment, String requestId, boolean isLoadMore)
  {
    fragment.superLoadRecommendedAccounts(requestId, isLoadMore);
  }

  static void callSuperFinishLoadMore(PublicSearchFragment fragment)
  {
    fragment.superFinishLoadMore();
  }

  static void callSuperLoadSecondOfficialAccounts(PublicSearchFragment fragment, String secondType, boolean isLoadingMore)
  {
    fragment.superLoadSecondOfficialAccounts(secondType, isLoadingMore);
  }

  @Override
  public final void queryPublic(CategoryResultWrapper paramCategoryResultWrapper)
  {
    // The base version blocks on a remote call, so it runs on a background thread; its rethrown
    // RpcException is raised in that task, not on the caller's thread.
    BackgroundExecutor.execute(new CategoryListUpdateTask(this, "", "", paramCategoryResultWrapper));
  }

  @Override
  public final void handleAddResult(PublicResult paramPublicResult, CategoryResultWrapper paramCategoryResultWrapper)
  {
    // Posted with no delay; the runnable drops the result if the activity is gone or finishing, or
    // the fragment is detached.
    UiThreadExecutor.runTask("", new ResultDispatchRunnable(this, paramPublicResult, paramCategoryResultWrapper), 0L);
  }

  @Override
  public final void showAccountList(OfficialAccountListResult paramOfficialAccountListResult, boolean paramBoolean)
  {
    UiThreadExecutor.runTask("", new AccountListUpdateRunnable(this, paramOfficialAccountListResult, paramBoolean), 0L);
  }

  @Override
  public final void loadRecommendedAccounts(String paramString, boolean paramBoolean)
  {
    // The base load then calls showAccountList, showNetError and finishLoadMore, which this class
    // posts back to the UI thread.
    BackgroundExecutor.execute(new CategoryQueryTask(this, "", "", paramString, paramBoolean));
  }

  @Override
  public final void loadSecondOfficialAccounts(String paramString, boolean paramBoolean)
  {
    BackgroundExecutor.execute(new CategoryRefreshTask(this, "", "", paramString, paramBoolean));
  }

  @Override
  public final void showNetError()
  {
    UiThreadExecutor.runTask("", new ShowNetErrorTask(this), 0L);
  }

  @Override
  public final void finishLoadMore()
  {
    UiThreadExecutor.runTask("", new FinishLoadMoreTask(this), 0L);
  }

  public final View findViewById(int paramInt)
  {
    if (this.contentView == null)
      return null;
    return this.contentView.findViewById(paramInt);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The fragment's own notifier is swapped in so that the registration goes to it. The previous
    // notifier is put back after super.onCreate, and this order is what ties the listener to this
    // fragment's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A view from the superclass is kept; otherwise the search result layout is inflated without
    // attaching it to the container.
    this.contentView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView == null)
      this.contentView = paramLayoutInflater.inflate(LayoutIds.pp_frg_search_result, paramViewGroup, false);
    return this.contentView;
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.netErrorView = ((APFlowTipView)paramHasViews.internalFindViewById(ViewIds.netError));
    this.notFoundView = ((APFlowTipView)paramHasViews.internalFindViewById(ViewIds.notFound));
    this.listView = ((ListView)paramHasViews.internalFindViewById(ViewIds.list));
    this.listContainer = ((LinearLayout)paramHasViews.internalFindViewById(ViewIds.listContainer));
    // All four views must be bound before setupView, which uses each of them.
    setupView();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // The notification comes after super.onViewCreated, when contentView exists, and it leads to
    // onViewChanged.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  private void superShowNetError()
  {
    super.showNetError();
  }

  private void superQueryPublic(CategoryResultWrapper item)
  {
    super.queryPublic(item);
  }

  private void superHandleAddResult(PublicResult result, CategoryResultWrapper item)
  {
    super.handleAddResult(result, item);
  }

  private void superShowAccountList(OfficialAccountListResult result, boolean isLoadMore)
  {
    super.showAccountList(result, isLoadMore);
  }

  private void superLoadRecommendedAccounts(String requestId, boolean isLoadMore)
  {
    super.loadRecommendedAccounts(requestId, isLoadMore);
  }

  private void superFinishLoadMore()
  {
    super.finishLoadMore();
  }

  private void superLoadSecondOfficialAccounts(String secondType, boolean isLoadingMore)
  {
    super.loadSecondOfficialAccounts(secondType, isLoadingMore);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
