/*
 * Implements the home card list service by handing each call to a single HomeCardListController
 * kept in listHolder, which initListView creates and either onListViewDestroy releases. Every
 * method checks listHolder first; before initListView or after a destroy, a call only writes a log
 * line. Lifecycle statuses drive the work. Launch-finish starts SDK loading, resume or return may
 * auto-refresh the list, and pause is passed to the controller. Card removal is not done inline
 * but posted to the controller's UI handler with a delay.
 */
package com.alipay.mobile.homefeeds.service;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.homefeeds.StringRes;
import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.homefeeds.callbacks.RemoveCardByIdTask;
import com.alipay.mobile.homefeeds.helper.HomeFeedController;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.ui.R;

public class CardListServiceImpl extends CardListService {
    /**
     * The one controller this service drives. It is null before initListView and after a destroy,
     * and every method tests for that before touching it.
     */
    private HomeCardListController listHolder;
    private View redPointTipsView;
    private RefreshBadgeListener refreshBadgeListener;

    @Override
    public void deleteCardForHomeListView(String cardId) {
        if (listHolder != null) {
            if (TextUtils.isEmpty(cardId)) {
                SocialLogger.error("hf", "首页列表 removeFromCardIdInUiThread start delete cardId null");
            } else {
                // Removal runs 400 ms later on the controller's uiHandler as a RemoveCardByIdTask,
                // so this call returns before the card leaves the list. TextUtils.isEmpty is true
                // for both null and "", so neither posts a task.
                listHolder.uiHandler.postDelayed(new RemoveCardByIdTask(listHolder, cardId), 400L);
            }
        } else {
            SocialLogger.error("hf", "deleteCardForHomeListView ListHolder null");
        }
    }

    @Override
    public void homePageOperation(Bundle bundle) {
        if (listHolder != null) {
            if (bundle != null) {
                String mode = bundle.getString("mode");
                SocialLogger.info("hf", "首页列表 startRefreshListPush " + mode);
                // Only mode "refreshcard" acts. A missing or other mode is only logged. Clearing
                // paused first keeps the next resume from starting a second,
                // background-timed refresh.
                if (TextUtils.equals(mode, "refreshcard")) {
                    listHolder.paused = false;
                    // This is the same reset, refresh and tab-shown sequence that the auto-refresh
                    // path in onHomePagestatus uses on return to tab 0.
                    listHolder.listViewHelper.resetList();
                    listHolder.refreshCardList();
                    listHolder.onHomeTabShown();
                }
            }
        } else {
            SocialLogger.error("hf", "homePageOperation ListHolder null");
        }
    }

    @Override
    public void initListView(Activity activity, APTextView textView, BosomPullRefreshListView listview) {
        // The previous controller is released first, so calling this twice does not leave the
        // older list view bound. With no controller yet, this only logs an error.
        onListViewDestroy();
        listHolder = new HomeCardListController();
        listHolder.initListView(activity, listview);
    }

    /**
     * Statuses that match no branch, such as HOMEPAGE_STATUS_ONREFRESH (0), do nothing beyond the
     * start and end log lines.
     */
    @Override

    /**
     * 1-回首页
     * 2-后台回前台
     * 3-首页可以操作了
     * 4-更改cdp号位
     * 5-挂起首页
     */
    public void onHomePagestatus(int status) {
        SocialLogger.info("hf", "首页列表  onHomePagestatus status = " + status);
        if (listHolder == null) {
            SocialLogger.info("hf", "首页列表  onHomePagestatus mListHolder null");
            return;
        }

        // Any Throwable from the controller is logged and swallowed, so the end-of-status log line
        // still runs.
        try {
            if (HOMEPAGE_STATUS_ONLAUNCHFINISH == status) {
                listHolder.startLoadSdk(false);
            } else if (HOMEPAGE_STATUS_ONRESUME == status ||
                    HOMEPAGE_STATUS_ONRETURN == status) {
                HomeCardListController holder = listHolder;
                // Resume and return do nothing until the SDK load callback reports cardSdkLoaded.
                // The call is only logged; nothing here retries it later.
                if (holder.sdkLoadCallback == null || !holder.sdkLoadCallback.cardSdkLoaded) {
                    SocialLogger.error("hf", "首页列表 sdk未加载完成 refreshHomeListData 不执行");
                } else if (holder.listViewHelper == null) {
                    SocialLogger.error("hf", "refreshHomeListData ListViewHelper 还未生成就被调用");
                } else {
                    SocialLogger.info("hf", "首页列表 是否离开过首页 = " + holder.homePaused);
                    // homePaused is cleared before the restore steps run, so they run once per
                    // stay away from the home page, not on every resume.
                    if (holder.homePaused) {
                        holder.homePaused = false;
                        holder.listViewHelper.moreCardsView.runSpmMoreCards();
                        holder.cardRefreshHelper.collectVisibleCards();
                        holder.listViewHelper.setBannerRotating(holder.listViewHelper.adBannerView.isShown());
                        holder.listViewHelper.moreCardsView.onMessageViewShow();
                    }
                    SocialLogger.info("hf", "首页列表 是否压过后台 mIsOpBackgroup = " + holder.paused);
                    // The current tab is read once and used both for the paused check and for the
                    // final onHomeTabShown call.
                    int currentTab = IBaseWidgetGroup.getCurrentTab();
                    if (holder.paused) {
                        // Worked example: a duration of 300 gives 300000 ms. If pauseTimeMillis is
                        // 1000000 and now is 1400000, then 400000 > 300000 and the list refreshes.
                        // A negative duration fails the >= 0 test, so auto-refresh never runs.
                        long refreshDuration = holder.configHelper.getAutoRefreshDuration() * 1000L;
                        long timeStayBack = System.currentTimeMillis() - holder.pauseTimeMillis;
                        SocialLogger.info("hf", "首页列表 currentTab = " + currentTab
                                + " timeStayBack = " + timeStayBack + " refreshduration =" + refreshDuration);
                        // Off tab 0, paused stays true, so the time check repeats on the
                        // next resume that lands on tab 0.
                        if (currentTab == 0) {
                            // The pop menu is dismissed and paused is cleared on any return to tab
                            // 0, even when too little time has passed to refresh.
                            holder.cardWidgetService.dismissPopMenu();
                            holder.paused = false;
                            // 在后台停留超过刷新间隔时自动刷新
                            if (Math.abs(timeStayBack) > refreshDuration && refreshDuration >= 0L) {
                                holder.listViewHelper.resetList();
                                holder.refreshCardList();
                                IBaseWidgetGroup.getTabLauncherController().getAndClearBundle("20000002");
                                SocialLogger.info("hf", "首页列表 回首页自动刷新");
                            }
                        }
                    }
                    if (currentTab == 0) {
                        // This runs on every resume or return that lands on tab 0, whether or not
                        // a refresh happened above.
                        holder.onHomeTabShown();
                    }
                }
            } else if (HOMEPAGE_STATUS_UPDATECDP == status) {
                SocialLogger.info("hf", "updateCdp");
                HomeCardListController holder = listHolder;
                // The banner space code is updated only when both the list helper and its banner
                // view exist; otherwise the call is only logged.
                if (holder.listViewHelper == null) {
                    SocialLogger.error("hf", "updateSpaceCode ListViewHelper还未生成就被调用");
                } else if (holder.listViewHelper.adBannerView == null) {
                    SocialLogger.error("hf", "广告栏目还未创建就被调用");
                } else {
                    holder.listViewHelper.adBannerView.updateSpaceCode();
                }
            } else if (HOMEPAGE_STATUS_ONHOMEPAUSE == status) {
                SocialLogger.info("hf", "onHomePause");
                listHolder.onHomePause();
            }

        } catch (Throwable t) {
            SocialLogger.error("hf", t);
        }

        SocialLogger.info("hf", "首页列表  onHomePagestatus end status = " + status);
    }

    @Override
    public void onListViewDestroy() {
        if (listHolder != null) {
            // After release the field is nulled, so later calls take their null branch and only
            // log.
            listHolder.releaseListView();
            listHolder = null;
        } else {
            SocialLogger.error("hf", "onListViewDestroy ListHolder null");
        }
    }

    @Override
    public void onListViewDestroy(BosomPullRefreshListView listview) {
        if (listHolder != null) {
            // Release happens only when the destroyed view is the controller's own list view. A
            // destroy call for any other list view is ignored and the current controller stays.
            if (listview == listHolder.listView) {
                listHolder.releaseListView();
                listHolder = null;
            } else {
                SocialLogger.info("hf", "onListViewDestroy called but not current listview");
            }
        } else {
            SocialLogger.error("hf", "onListViewDestroy ListHolder null");
        }
    }

    @Override
    public void setNeedSleep() {
        SocialLogger.info("hf", "setNeedSleep");
    }

    @Override
    public void showPublishedToast() {
        if (listHolder != null) {
            // The helper is read outside the try. A null helper fails on the .activity access
            // inside it, and that exception is caught and logged like any toast failure.
            HomeFeedController listViewHelper = listHolder.listViewHelper;
            try {
                SimpleToast.makeToast(listViewHelper.activity, R.drawable.simple_toast_ok,
                        StringRes.published_lifetrace_success_toast, 0).show();
            } catch (Exception e) {
                SocialLogger.error("hf", e);
            }
        } else {
            SocialLogger.error("hf", "showPublishedToast ListHolder null");
        }
    }

    @Override
    public void onListViewBack() {
        // Only logs; the controller is left untouched.
        SocialLogger.info("hf", "onListViewBack");
    }

    @Override
    public void setRedPointTipsView(View tipsView) {
        // Each call replaces the reference stored by the previous one.
        redPointTipsView = tipsView;
    }

    @Override
    public void setRefreshBadgeListener(RefreshBadgeListener listener) {
        refreshBadgeListener = listener;
    }

}
