/*
 * Holder for the scrolling ad block: it finds its views by tag, and refresh binds the block data,
 * sets the item count and installs the adapter. itemCount is shared state read by the touch
 * blocker, the page and pre-scroll listeners and the auto-scroll task. Auto-scroll runs on a
 * main-thread handler that refresh, attach, detach and the pause/resume broadcasts start and stop,
 * and the receiver is registered only while the view is attached.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.LanternRecyclerViewPager;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.ScrollSpeedLinearLayoutManger;

class ScrollAdResolver$Holder extends IntlResolverHolder implements
    View.OnAttachStateChangeListener {

  private ImageView backgroundImage;
  LanternRecyclerViewPager viewPager;
  O2OIndicatorView indicatorView;
  private FixedRatioFrameLayout ratioLayout;
  /**
   * Number of ads in the current data; 0 until refresh finds a non-empty list, and a count of 1 or
   * less stops auto-scroll and page swipes.
   */
  int itemCount;
  /**
   * Main-looper handler, so the scroll task runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  private Runnable scrollTask = new ScrollAdAutoScrollRunnable(this);
  private BroadcastReceiver receiver = new ScrollAdResolver$Holder$6(this);

  public ScrollAdResolver$Holder(View itemView) {
    super(itemView);

    backgroundImage = (ImageView) findViewWithTag("background");
    viewPager = (LanternRecyclerViewPager) findViewWithTag("view_pager");
    indicatorView = (O2OIndicatorView) findViewWithTag("scroll_indicator");
    ratioLayout = (FixedRatioFrameLayout) findViewWithTag("ratio_layout");

    indicatorView.setIndicatorSize(5f, 5f);
    indicatorView.setIndicatorInterval(6f);
    indicatorView.setIndicatorColor(0xfff0f0f0, 0xffcccccc);

    ScrollSpeedLinearLayoutManger layoutManger =
        new ScrollSpeedLinearLayoutManger(mContext, LinearLayoutManager.HORIZONTAL, false);
    layoutManger.setSpeedCustomized(0.2f);
    viewPager.setLayoutManager(layoutManger);
    viewPager.setHasFixedSize(true);
    viewPager.setListener(new ScrollAdPreScrollListener(this));
    viewPager.addOnPageChangedListener(new ScrollAdPageChangedListener(this));

    viewPager.setOnTouchListener(new ScrollAdTouchBlocker(this));

    // Removing first keeps this listener from being added twice to the same item view.
    itemView.removeOnAttachStateChangeListener(this);
    itemView.addOnAttachStateChangeListener(this);
  }

  final void stopAutoScroll() {
    // Removes every pending post of the scroll task and does nothing when none is pending.
    handler.removeCallbacks(scrollTask);
  }

  final void scheduleAutoScroll(boolean stopFirst) {
    if (stopFirst) {
      stopAutoScroll();
    }
    // With 0 or 1 item nothing is posted, so a single ad stays still.
    if (itemCount <= 1) {
      return;
    }
    /**
     * 4s后自动滚
     */
    handler.postDelayed(scrollTask, 4000L);
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // Restart with stopFirst so reattaching does not queue a second task.
    scheduleAutoScroll(true);
    /**
     * 接受后台回来通知，唤起滚动
     */
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause");
    filter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume");
    LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(receiver, filter);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    // Stopping here keeps the handler from scrolling a detached view; unregistering pairs with the
    // registration on attach.
    stopAutoScroll();
    LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
  }

  public boolean refresh(String itemTemplate) {
    /**
     * 背景图
     */
    IntlImageUrlBinder.newBinder().useViewSize().defaultImage(0)
        .url(mBizData.getString(ScrollAdResolver$Attrs.imageUrl)).bizId("O2OIntl_home")
        .bind(backgroundImage);

    /**
     * Items
     */
    final JSONArray itemList;
    // Count and timer are reset before the list check, so missing or empty data leaves no running
    // scroll and returns false.
    itemCount = 0;
    stopAutoScroll();
    if ((itemList = mBizData.getJSONArray(ScrollAdResolver$Attrs.itemList)) == null
        || itemList.isEmpty()) {
      return false;
    }

    /**
     * 页码逻辑
     */
    itemCount = itemList.size();
    indicatorView.setCount(itemCount, 0);
    // INVISIBLE keeps the indicator's space when there is only one ad.
    indicatorView.setVisibility(itemCount > 1 ? View.VISIBLE : View.INVISIBLE);

    float ratio = 3.25f;
    int picWidth = DynamicUtils.Json.getIntSafe(mBizData, ScrollAdResolver$Attrs.picWidth);
    int picHeight = DynamicUtils.Json.getIntSafe(mBizData, ScrollAdResolver$Attrs.picHeight);
    // Unless both are positive the ratio stays 3.25; for 750 by 200 it becomes 750 / 200 = 3.75.
    if (picWidth > 0 && picHeight > 0) {
      ratio = picWidth / (float) picHeight;
    }
    ratioLayout.getFixedRatioSupporter().setRatio(ratio);

    final int indexInPage = DynamicUtils.Json.getIntSafe(mBizData, ScrollAdResolver$Attrs.indexInPage);
    viewPager.setAdapter(new ScrollAdItemAdapter(this, itemTemplate, itemList, ratio, indexInPage));
    // The countdown starts here; the timer was already cleared above, so stopFirst is false.
    scheduleAutoScroll(false);

    return true;
  }
}
