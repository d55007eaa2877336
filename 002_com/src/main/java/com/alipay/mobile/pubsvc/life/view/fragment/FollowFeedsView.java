/*
 * Shows the feed of followed accounts in a list whose header holds a spacer, an ad banner and an
 * optional entry view from entryState, and whose footer is a "no more" row; when there is nothing
 * to list it switches to a separate empty view with its own ad container. showFollowFeedsList
 * stores the counts and config, gives the data to the adapter, rebuilds the list positions of
 * items with unread notices and shows or hides the related-message button. On the first non-empty
 * load it passes the first window of items to the activity's presenter2 through loadRealTimeData.
 * findNextNoticePosition steps through those notice positions with noticeIndex, and highlightItem
 * animates the chosen row. The static helpers take the view as an argument so the listener classes
 * can reach its package-private state.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowFeedsAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;
import com.alipay.publiccore.client.message.MsgBizType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowFeedsView extends FrameLayout {

  /**
   * Public; loadRealTimeData and setNoticePositionIterator both read its items list directly.
   */
  public FollowFeedsAdapter adapter;
  AUListView feedList;
  View spacerView;
  /**
   * -1 means no row is waiting to be highlighted; highlightItem puts it back to -1 whether or not
   * it finds the row.
   */
  int highlightPosition = -1;
  /**
   * List positions, not adapter indexes: each entry is an item index plus the header count. A new
   * list replaces it on each setNoticePositionIterator call whose adapter items are non-null.
   */
  ArrayList<Integer> noticePositions = new ArrayList<>();

  /**
   * Index into noticePositions; setRelatedMsgButton sets it to -1 so the next
   * findNextNoticePosition call starts again at the first notice.
   */
  int noticeIndex = 0;
  Button relatedMsgButton;
  /**
   * When its registered flag is set, the list stays visible even with no feed data, so the entry
   * view in the header can still be seen.
   */
  public TMLifeEntryHolder entryState = new TMLifeEntryHolder();
  private View adContainer;
  private AUNetErrorView noMsgView;
  private LifeFollowFeedsActivity activity;
  /**
   * True until the first non-empty showFollowFeedsList call asks for real-time data; later calls
   * do not ask again through this path.
   */
  private boolean needsInitialLoad = true;
  boolean notified = false;
  Map countMap;
  /**
   * Holds the "default" entry that decides whether loadRealTimeData asks the presenter for
   * anything.
   */
  Map configMap;
  boolean hasPendingRefresh = false;

  public FollowFeedsView(Context context) {
    super(context);
    // The context must be a LifeFollowFeedsActivity, or this cast throws; loadRealTimeData needs
    // it for presenter2.
    activity = (LifeFollowFeedsActivity) context;
    LayoutInflater.from(context).inflate(R.layout.fragment_follow_feeds, this, true);

    adContainer = findViewById(R.id.feeds_box_ad);
    feedList = (AUListView) findViewById(R.id.follow_feed_list);
    noMsgView = (AUNetErrorView) findViewById(R.id.follow_feed_no_msg);
    relatedMsgButton = (Button) findViewById(R.id.follow_feed_related_msg);

    AULinearLayout linearLayout = new AULinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    // AbsListView.LayoutParams are used because this container is added to the list as a header
    // view.
    linearLayout.setLayoutParams(
        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

    spacerView = new View(getContext());
    spacerView.setBackgroundColor(Color.WHITE);
    spacerView.setVisibility(GONE);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        getContext().getResources().getDimensionPixelOffset(R.dimen.related_button_scroll_height));
    // Added at index 0 so it sits above the ad; it starts hidden and is hidden again whenever the
    // related-message button is hidden.
    linearLayout.addView(spacerView, 0, layoutParams);

    // Inflated with feedList as parent only for layout params and not attached; it starts GONE,
    // and the show-notify callback is given this view.
    final View adView = LayoutInflater.from(getContext()).inflate(R.layout.layout_feeds_ad_view, feedList, false);
    adView.setVisibility(View.GONE);
    APAdvertisementView adAdvertisementView = (APAdvertisementView) adView.findViewById(R.id.advertisement);
    final View divider = adView.findViewById(R.id.bottom_divider);
    adAdvertisementView.setOnShowNotify(new HeaderFooterShowNotify(this, adView));
    adAdvertisementView.updateSpaceCode("ALIPAY_LIFEAPP_TOPBANNER");
    linearLayout.addView(adView);

    View view = entryState.createView((Activity) getContext(), feedList);
    if (view != null) {
      linearLayout.addView(view);
    } else {
      // With no entry view nothing follows the ad in the header, so the ad's bottom divider is
      // hidden.
      divider.setVisibility(GONE);
    }

    // The header is added as not selectable and counts in getHeaderViewsCount, which shifts every
    // adapter index by one in list positions.
    feedList.addHeaderView(linearLayout, null, false);

    View footer = LayoutInflater.from(getContext()).inflate(R.layout.list_footer_no_more, feedList, false);
    feedList.addFooterView(footer, null, false);

    adapter = new FollowFeedsAdapter(getContext(), 0);
    feedList.setAdapter(adapter);
    feedList.setOnScrollListener(new FeedsScrollListener(this, (byte) 0));
    feedList.setOnItemClickListener(new FollowListItemClickListener(this));
    feedList.setOnItemLongClickListener(new FollowFeedsLongClickListener(this));
  }

  static AUListDialog.OnItemClickListener createMenuClickListener(FollowFeedsView view, ArrayList menuItems,
      FollowAccountShowModel model, int position) {
    return new FollowMenuItemClickListener(view, menuItems, model, position);
  }

  // Long-press menu; recommendation boxes only get the last entry
  static ArrayList buildMenuItems(FollowFeedsView view, FollowAccountShowModel model) {
    // Types: 4 is unfollow, 1 or 2 is the pin entry and 3 always comes last. A pinned normal
    // account yields [4, 2, 3], an unpinned one [4, 1, 3], a recommendation box only [3], and a
    // null model an empty list.
    ArrayList<PopMenuItem> menuItems = new ArrayList<>();
    if (model == null) {
      return menuItems;
    }
    if (!TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())) {
      PopMenuItem unfollowItem = new PopMenuItem(view.getContext().getString(R.string.unfollow_life_account_info));
      unfollowItem.setType(4);
      menuItems.add(unfollowItem);
      PopMenuItem topItem;
      if (model.top) {
        topItem = new PopMenuItem(view.getContext().getString(R.string.PPListFragment_569));
        topItem.setType(2);
      } else {
        topItem = new PopMenuItem(view.getContext().getString(R.string.PPListFragment_573));
        topItem.setType(1);
      }
      menuItems.add(topItem);
    }
    PopMenuItem menuItem = new PopMenuItem(view.getContext().getString(R.string.PPListFragment_584));
    menuItem.setType(3);
    menuItems.add(menuItem);
    return menuItems;
  }

  /**
   * Does nothing unless both feedList and noMsgView exist. It hides the list and the related
   * button, shows the empty image and tip, and reloads the banner in the separate ad container.
   */
  private void showEmptyView() {
    LogCatUtil.debug("FollowFeedsView", "showEmptyView");
    if (feedList != null && noMsgView != null) {
      feedList.setVisibility(View.GONE);
      noMsgView.setVisibility(View.VISIBLE);
      noMsgView.getImageView().setImageResource(R.drawable.data_empty);
      noMsgView.setTips(this.getResources().getString(R.string.layout_no_chat_stub_view_33_android_text));
      setRelatedMsgButton(false, 0);
      if (adContainer != null) {
        adContainer.setVisibility(VISIBLE);
        APAdvertisementView adAdvertisementView = (APAdvertisementView) adContainer.findViewById(R.id.advertisement);
        adAdvertisementView.updateSpaceCode("ALIPAY_LIFEAPP_TOPBANNER");
      }
    }
  }

  public final void forwardEvent(ViewHolder holder) {
    this.adapter.setAdViewHolder(holder);
  }

  public final void showFollowFeedsList(List showModelList, Map feedsCount, Map configMap) {
    LogCatUtil.info("FollowFeedsView", "showFollowFeedsList");
    // Counts and config are stored before any branch, so even the empty and early-return cases
    // leave the latest configMap for loadRealTimeData.
    this.countMap = feedsCount;
    this.configMap = configMap;
    if (adapter == null) {
      showEmptyView();
      return;
    }
    if (showModelList == null || showModelList.size() <= 0) {
      // With no feed data but a registered entry, the adapter still gets the empty data and the
      // list is shown with its header; 0 is passed as the notice total.
      if (entryState.registered) {
        adapter.setData(showModelList, feedsCount, configMap);
        LogCatUtil.debug("PP_FollowFeedsView", "tmLifeEntry view is show");
        // The empty view and the ad container are only hidden when the list was not already
        // visible.
        if (feedList.getVisibility() != VISIBLE) {
          feedList.setVisibility(View.VISIBLE);
          noMsgView.setVisibility(View.GONE);
          adContainer.setVisibility(GONE);
        }
        setNoticePositionIterator(0);
        return;
      }
      showEmptyView();
      return;
    }

    adapter.setData(showModelList, feedsCount, configMap);
    if (feedList.getVisibility() != VISIBLE) {
      feedList.setVisibility(View.VISIBLE);
    }
    adContainer.setVisibility(GONE);
    noMsgView.setVisibility(View.GONE);
    // For a non-empty list, feedsCount must hold an Integer under "unreadNoticeTotal", because it
    // is unboxed to int here.
    setNoticePositionIterator((Integer) feedsCount.get("unreadNoticeTotal"));

    if (needsInitialLoad) {
      loadRealTimeData(0, adapter.items.size());
      needsInitialLoad = false;
    }
  }

  /**
   * Works out a window of at most 14 items from startIndex. For example, startIndex 0 with 30
   * items gives 0 + 13 <= 30, so endIndex is 14 (items 0 to 13); startIndex 20 with 30 items gives
   * 33 > 30, so endIndex is 30 (10 items).
   */
  void loadRealTimeData(int startIndex, int totalItemCount) {
    int endIndex;
    if (startIndex + 13 <= totalItemCount) {
      endIndex = startIndex + 14;
    } else {
      endIndex = totalItemCount;
    }

    String defaultUrl = null;
    if (configMap != null) {
      defaultUrl = (String) configMap.get("default");
    }

    if (TextUtils.isEmpty(defaultUrl) || defaultUrl.startsWith("native://")) {
      LogCatUtil.debug("PP_FollowFeedsView", "default use native view, do not request real time data.");
      return;
    }

    List showModelList = new ArrayList(endIndex - startIndex);
    // Each index is still checked against the adapter's current size; any index past it is logged
    // and skipped rather than read.
    for (int i = startIndex; i < endIndex; i++) {
      if (i >= adapter.items.size()) {
        LogCatUtil.error("PP_FollowFeedsView", "endIndex out of bound , index i = " + i);
      } else {
        showModelList.add(adapter.items.get(i));
      }
    }

    if (showModelList.size() == 0) {
      LogCatUtil.debug("PP_FollowFeedsView", "getRealTimeData showModelList.size() == 0, do not request real time data");
    } else {
      LogCatUtil.debug("PP_FollowFeedsView", "startIndex = " + startIndex
              + "  endIndex = " + endIndex + "  totalItemCount = " + totalItemCount
              + " showModelList.size = " + showModelList.size());
      // Only a non-empty slice of adapter items reaches the presenter.
      this.activity.presenter2.appendMessages(showModelList);
    }
  }

  /**
   * Static entry point so other classes can ask for a later window with their own start index.
   */
  static void requestRealTimeData(FollowFeedsView view, int startIndex, int totalItemCount) {
    view.loadRealTimeData(startIndex, totalItemCount);
  }

  /**
   * Sent through LocalBroadcastManager on the application context, so only receivers in this
   * process get it. The action comes from the caller; itemType, isNewBox (the string "true") and
   * isVip (false) are fixed.
   */
  static void sendUnfollowBroadcast(String action, String itemId, String displayName, int itemIndex) {
    LocalBroadcastManager broadcastManager =
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
    Intent intent = new Intent(action);
    intent.putExtra("itemType", "public_normal");
    intent.putExtra("itemId", itemId);
    intent.putExtra("displayName", displayName);
    intent.putExtra("isNewBox", "true");
    intent.putExtra("itemIndex", itemIndex);
    intent.putExtra("isVip", false);
    broadcastManager.sendBroadcast(intent);
    LoggerFactory.getTraceLogger()
        .debug("PP_FollowFeedsView", "sendUnfollowBroadcast: id : " + itemId + "_" + displayName);
  }

  /**
   * An item counts as a notice when unreadTempleCount + unreadReplyCount > 0. With one header row
   * and unread items at indexes 0 and 3, noticePositions becomes [1, 4]. askTotalNotice only feeds
   * the button text; it is not taken from this scan.
   */
  private void setNoticePositionIterator(int askTotalNotice) {
    boolean hasNotice = false;
    LogCatUtil.debug("FollowFeedsView", "setNoticePositionIterator");
    List<FollowAccountShowModel> datas = this.adapter.items;
    // If the adapter has no item list, the old positions are kept, but hasNotice stays false and
    // the button is hidden.
    if (datas != null) {
      noticePositions = new ArrayList<Integer>();
      for (int i = 0; i < datas.size(); i++) {
        FollowAccountShowModel model = datas.get(i);
        if (model.unreadTempleCount + model.unreadReplyCount > 0) {
          noticePositions.add(i + feedList.getHeaderViewsCount());
          hasNotice = true;
        }
      }
      LogCatUtil.debug("PP_FollowFeedsView", "setNoticePositionIterator: noticePosition = " + noticePositions.toString());
    }
    setRelatedMsgButton(hasNotice, askTotalNotice);
  }

  /**
   * Showing resets noticeIndex and, only when the button is not yet visible, posts
   * RelatedButtonShowRunnable after 500 ms. The listener and text are updated on every call, so a
   * visible button still gets the new count. Hiding also hides the spacer and clears the click
   * listener.
   */
  private void setRelatedMsgButton(boolean isShow, int askTotalNotice) {
    LogCatUtil.info("FollowFeedsView", "setRelatedMsgButton: " + isShow);
    if (isShow) {
      noticeIndex = -1;
      if (relatedMsgButton.getVisibility() != View.VISIBLE) {
        postDelayed(new RelatedButtonShowRunnable(this), 500);
      }
      relatedMsgButton.setOnClickListener(new RelatedMsgClickListener(this));
      // Counts above 99 are capped: 120 becomes "99+", 7 stays "7".
      String number = askTotalNotice > 99 ? "99+" : Integer.toString(askTotalNotice);
      relatedMsgButton.setText(getContext().getString(R.string.life_service_unread_notice, number));
    } else {
      relatedMsgButton.setVisibility(GONE);
      spacerView.setVisibility(GONE);
      relatedMsgButton.setOnClickListener(null);
    }
  }

  // Fades the item background from the highlight color back to white
  static void highlightItem(FollowFeedsView view, int childIndex) {
    // childIndex counts only the rows now on screen (getChildAt), not adapter or list positions,
    // so the caller must convert; an off-screen row gives null.
    View itemView = view.feedList.getChildAt(childIndex);
    if (itemView == null) {
      LogCatUtil.error("PP_FollowFeedsView", "higLightItemAnimation, CANNOT FIND HIGHLIGHT ITEM VIEW AT [ " + childIndex);
      view.highlightPosition = -1;
    } else {
      // ObjectAnimator drives setBackgroundColor through the "backgroundColor" property;
      // ArgbEvaluator makes it blend each color channel instead of stepping through the raw int
      // values.
      ValueAnimator animator = ObjectAnimator.ofInt(itemView, "backgroundColor", -984833, -1);
      animator.setDuration(700L);
      animator.setEvaluator(new ArgbEvaluator());
      animator.start();
      view.highlightPosition = -1;
      // Posted at 800 ms, after the 700 ms fade has finished.
      itemView.postDelayed(new ItemBackgroundRunnable(view, itemView), 800L);
    }
  }

  /**
   * noticePositions must not be empty, since every path reads from it. Example with [2, 8, 15]:
   * from noticeIndex 1 with the first visible position at 3, 8 is not above the screen, so the
   * index moves to 2 and 15 is returned. From the last index or -1 it wraps back to 2.
   */
  static int findNextNoticePosition(FollowFeedsView view) {
    LogCatUtil.debug("FollowFeedsView", "findNextNoticePosition");
    if (view.noticeIndex == -1 || view.noticeIndex == view.noticePositions.size() - 1) {
      view.noticeIndex = 0;
      return view.noticePositions.get(0);
    }
    int firstVisiblePosition = view.feedList.getFirstVisiblePosition();
    // The current notice has scrolled above the screen; with [2, 8, 15] and first visible 5, the
    // scan skips 2 and returns 8 with noticeIndex 1.
    if (view.noticePositions.get(view.noticeIndex) < firstVisiblePosition) {
      // restart from the first notice that is not above the visible area
      view.noticeIndex = 0;
      do {
        if (view.noticePositions.get(view.noticeIndex) >= firstVisiblePosition) {
          return view.noticePositions.get(view.noticeIndex);
        }
        view.noticeIndex++;
      } while (view.noticeIndex != view.noticePositions.size() - 1);
      return view.noticePositions.get(view.noticeIndex);
    }
    view.noticeIndex++;
    return view.noticePositions.get(view.noticeIndex);
  }
}
