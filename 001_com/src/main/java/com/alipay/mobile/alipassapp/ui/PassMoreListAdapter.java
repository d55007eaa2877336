/*
 * Scroll-to-load-more adapter over a list of BaseAlipassInfoItem, where each item supplies its own
 * row view and view type. Three flags drive the footer. hasMore needs both hasMoreItems and
 * showFooter. getMoreFinish records whether the next load should show the loading footer, and
 * onMore swaps that footer in before asking the Reloadable to reload.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;

import java.util.ArrayList;

public final class PassMoreListAdapter extends ScrollMoreListAdapter {
  private boolean hasMoreItems;
  private ArrayList<BaseAlipassInfoItem> items;
  private Reloadable reloadable;
  private boolean showFooter;
  private boolean showLoadingFooter;

  public PassMoreListAdapter(Context context, ListView listView) {
    super(context, listView);
    this.items = new ArrayList<>();
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  protected final View getFailView() {
    APTextView aPTextView = new APTextView(this.mContext);
    // Width matches the parent; the wrap-content height is then replaced by the badge size, so the
    // footer row has a fixed height.
    LayoutParams layoutParams = new LayoutParams(-1, -2);
    layoutParams.height = PassUtils.getBadgeSizePx();
    aPTextView.setLayoutParams(layoutParams);
    aPTextView.setGravity(Gravity.CENTER);
    aPTextView.setText(R.string.alipass_load_more);
    return aPTextView;
  }

  @Override
  public final Object getItem(int i) {
    return this.items.get(i);
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  protected final View getItemView(int i, View view, ViewGroup viewGroup) {
    return this.items.get(i).getView(this.mContext, i, view);
  }

  @Override
  public final int getItemViewType(int i) {
    // Item types must be 0 or 1 to fit the two view types declared by getViewTypeCount.
    return this.items.get(i).getType();
  }

  protected final View getLoadingView() {
    View inflate = LayoutInflater.from(this.mContext).inflate(com.alipay.mobile.ui.R.layout.refresh_loading, null);
    LayoutParams layoutParams = new LayoutParams(-1, -2);
    layoutParams.height = PassUtils.getBadgeSizePx();
    inflate.setLayoutParams(layoutParams);
    return inflate;
  }

  @Override
  public final void getMoreFinish(boolean z) {
    // Passing false sets showLoadingFooter, so the next onMore replaces the footer with the
    // loading view; passing true clears it.
    this.showLoadingFooter = !z;
    super.getMoreFinish(z);
    // With showFooter off, the footer is removed after the base class has handled the finish.
    if (!this.showFooter) {
      removeFooterView();
    }
  }

  @Override
  public final int getViewTypeCount() {
    return 2;
  }

  protected final boolean hasMore() {
    return this.hasMoreItems && this.showFooter;
  }

  protected final void itemClick(AdapterView<?> adapterView, View view, int i, long j) {
  }

  /**
   * Nothing happens without a reloadable. Otherwise the footer is made visible and
   * reload is triggered.
   */
  protected final void onMore() {
    if (this.reloadable != null) {
      if (this.mFootView != null) {
        this.mFootView.setVisibility(View.VISIBLE);
      }
      // Example: after getMoreFinish(false), this branch removes the current footer, installs
      // getLoadingView() as mFootView and adds it back before reload is called.
      if (this.showLoadingFooter) {
        removeFooterView();
        this.mFootView = getLoadingView();
        addFooterView();
      }
      this.reloadable.reload();
    }
  }

  protected final void onRetry() {
  }
}
