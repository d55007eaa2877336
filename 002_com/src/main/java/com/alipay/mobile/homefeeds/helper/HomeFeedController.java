/*
 * Drives the home feed list UI. It styles the pull-refresh list, attaches the load-more scroll
 * listener and the card click listener, and switches the footer and placeholder views as the list
 * state changes. updateFooter reads the presenter's split data and a state code, sets the footer
 * and loading view, and calls showTemplateView. showTemplateView creates the noData, noDataNoNet
 * and unknownLoading card views on first use, caches them by template name and shows only the
 * requested set. The footer, loading view and placeholder layouts are public fields that are not
 * set here, and they must be assigned before these methods run.
 */
package com.alipay.mobile.homefeeds.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.homefeeds.ColorRes;
import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.homefeeds.view.CardListViewFooter;
import com.alipay.mobile.homefeeds.view.HomeAdbannerview;
import com.alipay.mobile.homefeeds.view.HomeMoreCardsView;
import com.alipay.mobile.homefeeds.view.HomeMusicView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.ui.SocialDialogHelper;
import com.alipay.mobile.personalbase.util.SocialSimpleToast;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Senior control interface of Home page
 */
public final class HomeFeedController {
    public Activity activity;

    public BosomPullRefreshListView refreshListView;
    
    public APLinearLayout headLayout;
    public HomeAdbannerview adBannerView;
    public HomeMusicView musicView;
    public APAdvertisementView.IonShowNotify adShowNotify;
    
    public HomeMoreCardsView moreCardsView;

    public boolean loadingMore;
    public CardWidgetService cardService;
    public CardListViewFooter footerView;
    public APLinearLayout moreLayout;
    public APLinearLayout noDataLayout;
    public APLinearLayout noDataNoNetLayout;
    public APLinearLayout unknownLoadingLayout;
    public APView loadingView;

    public final SocialDialogHelper dialogHelper;
    public CardEventListener cardEventListener;
    HomeCardListController presenter;

    /**
     * Maps a template name to the ArrayList of views built for it; showTemplateView only ever adds
     * to it.
     */
    private HashMap viewsByTemplate = new HashMap();
    /**
     * Handed to the noData and noDataNoNet card views so that choosing their retry menu starts a
     * pull refresh.
     */
    private CardMenuRouter menuRouter = new RetryMenuRouter(this);
    
    /**
     * Registered on the list in the constructor; it requests more data when a scroll comes to rest
     * at the list end.
     */
    private AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
    
	public HomeFeedController(HomeCardListController presenter, BosomPullRefreshListView refreshListView,
			Activity activity, MultimediaImageService multimediaImageService, CardWidgetService cardService,
			APAdvertisementView.IonShowNotify adShowNotify) {
        // Field initializers, including scrollListener, have already run with this controller
        // before this body starts.
        cardEventListener = new CardClickListener(this);
        this.activity = activity;
        this.presenter = presenter;
        this.refreshListView = refreshListView;
        this.adShowNotify = adShowNotify;
        this.refreshListView.setSelector(ColorRes.transparent);//点击无背景
        this.refreshListView.setBackgroundColor(this.activity.getResources().getColor(ColorRes.footer_bg));
        this.cardService = cardService;
        dialogHelper = new SocialDialogHelper(this.activity);
        this.refreshListView.addOnScrollListener(scrollListener);
        // Without an image service, the list image optimization is skipped.
        if (multimediaImageService != null) {
			multimediaImageService.optimizeView(this.refreshListView, null);
		}
    }

    /**
     * 设置ArrayList中View的可见与不可见
     * 
     * @param views
     * @param visibility
     */
    private static void setListVisibility(ArrayList views, int visibility) {
        // Null or empty lists are ignored, and each view gets the given visibility.
        if (views != null && !views.isEmpty()) {
            for (Iterator iterator = views.iterator(); iterator.hasNext();) {
                View view = (View)iterator.next();
                view.setVisibility(visibility);
            }
        }
    }

    private void setLoadingVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        loadingView.setVisibility(visibility);
    }

    /**
     * 滑动首屏幕
     */
    public final void resetList() {
        refreshListView.setSelection(0);
    }

    /**
     * 下拉刷新：展开刷新头并通知刷新监听
     */
    public final void refresh() {
        refreshListView.startRefresh();
    }

	/**
	 * 首页列表下部状态
	 * 
	 * @param state
	 * @param hasMore
	 */
	public final void updateFooter(int state, boolean hasMore) {
		// With no source data, the loading view is hidden and the footer gets the plain
		// background. Otherwise, the footer background is set only when the last source card uses
		// one of the three listed template IDs; a last card with biz032, for example, gives
		// setFooterBg(true).
		if (presenter.splitDataList.getSourceData() == null || presenter.splitDataList.getSourceData().isEmpty()) {
			setLoadingVisible(false);
			footerView.setFooterBg(false);
		} else {
			setLoadingVisible(true);
			BaseCard cardData = (BaseCard) presenter.splitDataList.getSourceData().get(presenter.splitDataList.getSourceData().size() - 1);
			if (TextUtils.equals(cardData.getTemplateId(), "presetA1")
					|| TextUtils.equals(cardData.getTemplateId(), "presetA2")
					|| TextUtils.equals(cardData.getTemplateId(), "biz032")) {
				footerView.setFooterBg(true);
			} else {
				footerView.setFooterBg(false);
			}
		}

		// States 3, 4, 5 and 7 also end the pull refresh. States 4 and 5 hide the footer and show
		// noData or noDataNoNet, and 6 shows unknownLoading. States 9 and 11 use the empty-list
		// has-more footer when more data exists, and 11 without more data shows noData. States 1
		// and 13 leave the placeholders untouched. A code not listed only gets the background work
		// above.
		switch (state) {
			case 1:
				footerView.showLoadingView();
				break;
			case 14:
				footerView.showEmptyView();
				showTemplateView("");
				break;
			case 5:
				refreshListView.refreshFinished();
				footerView.goneAllFooter();
				showTemplateView("noDataNoNet");
				break;
			case 4:
				refreshListView.refreshFinished();
				footerView.goneAllFooter();
				showTemplateView("noData");
				break;
			case 6:
				footerView.goneAllFooter();
				showTemplateView("unknownLoading");
				break;
			case 12:
				footerView.goneAllFooter();
				showTemplateView("");
				break;
			case 3:
				refreshListView.refreshFinished();
				if (hasMore) {
					footerView.showHasMoreLoadMoreView();
				} else {
					footerView.showHasNoMoreView();
				}
				showTemplateView("");
				break;
			case 7:
				refreshListView.refreshFinished();
				if (hasMore) {
					footerView.showHasMoreLoadMoreView();
				} else {
					footerView.showHasNoMoreView();
				}
				showTemplateView("");
				break;
			case 2:
				if (hasMore) {
					footerView.showHasMoreLoadMoreView();
				} else {
					footerView.showHasNoMoreView();
				}
				showTemplateView("");
				break;
			case 10:
				if (hasMore) {
					footerView.showHasMoreLoadMoreView();
				} else {
					footerView.showHasNoMoreView();
				}
				showTemplateView("");
				break;
			case 9:
				if (hasMore) {
					footerView.showHaveMoreEmptyListView();
				} else {
					footerView.showHasNoMoreView();
				}
				showTemplateView("");
				break;
			case 8:
				showTemplateView("");
				if (hasMore) {
					footerView.showHasMoreLoadMoreView();
				} else {
					footerView.showHasNoMoreView();
				}
				break;
			case 11:
				if (hasMore) {
					footerView.showHaveMoreEmptyListView();
					showTemplateView("");
				} else {
					footerView.goneAllFooter();
					showTemplateView("noData");
				}
				break;
			case 13:
				footerView.showLoadingEmptyDataView();
				break;
		}
	}

    public final void updateCard(HomeCardData cardItem, boolean isShow) {
        moreCardsView.updateView(cardItem, isShow);
    }

    /**
     * An empty name hides every cached view. Any other name first builds its views if they are not
     * cached yet, then shows that name's views and hides all others. A name other than the three
     * known templates caches nothing, so every view ends up hidden.
     */
    public final void showTemplateView(String template) {
        if (viewsByTemplate == null) {
			return;
		}
        if (TextUtils.isEmpty(template)) {
            for (Iterator iterator = viewsByTemplate.keySet().iterator(); iterator.hasNext();) {
                String s = (String)iterator.next();
                setListVisibility((ArrayList)viewsByTemplate.get(s), 8);
            }
        } else {
            // Views are created once per template. If getOrBindCardView throws ParameterException,
            // the error is logged, nothing is cached, and the next call tries again.
            if (!viewsByTemplate.containsKey(template) && !TextUtils.isEmpty(template)) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "home");
                BaseCard cardData = new BaseCard();
                cardData.templateId = template;
                // Joins the current millisecond time with the template name, so time 123 and
                // noData give 123noData.
                cardData.clientCardId = System.currentTimeMillis() + template;
                Map extraData = new HashMap();
                extraData.put("from", "home");
                extraData.put("tUpgrade", "upgrade");
                try {
                    ArrayList views = new ArrayList(2);
                    View view;
                    View view2;
                    // unknownLoading binds the same card twice and stacks the two views
                    // vertically. The other two templates bind one view with menuRouter, so their
                    // retry menu reaches RetryMenuRouter.
                    if (template.equals("unknownLoading")) {
                        view = cardService.getOrBindCardView(activity, cardData, null, null, null, null, null, bundle);
                        view2 = cardService.getOrBindCardView(activity, cardData, null, null, null, null, null, bundle);
                        unknownLoadingLayout.setOrientation(LinearLayout.VERTICAL);
                        unknownLoadingLayout.addView(view);
                        unknownLoadingLayout.addView(view2);
                        views.add(view);
                        views.add(view2);
                        viewsByTemplate.put("unknownLoading", views);
                    } else if (template.equals("noData")) {
                        view = cardService.getOrBindCardView(activity, cardData, null, menuRouter, null, null, null, bundle);
                        views.add(view);
                        noDataLayout.addView(view);
                        viewsByTemplate.put("noData", views);
                    } else if (template.equals("noDataNoNet")) {
                        view = cardService.getOrBindCardView(activity, cardData, null, menuRouter, null, null, null, bundle);
                        views.add(view);
                        noDataNoNetLayout.addView(view);
                        viewsByTemplate.put("noDataNoNet", views);
                    }
                } catch (ParameterException paramterException) {
                    SocialLogger.error("hf", paramterException);
                }
            }
            String key = "";
            try {
                for (Iterator iterator1 = viewsByTemplate.keySet().iterator(); iterator1.hasNext();) {
                    key = (String)iterator1.next();
                    ArrayList arrList = (ArrayList)viewsByTemplate.get(key);
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                    if (key.equals(template)) {
                        setListVisibility(arrList, 0);
                    } else {
                        setListVisibility(arrList, 8);
                    }
                }
            } catch (ClassCastException ce) {
                SocialLogger.error("hf", ce);
                HomeBehaviorLogger.reportTemplateError(key);
            }
        }
    }

    /**
     * LoadMoreScrollListener calls this on every idle scroll state, passing whether the banner is
     * shown.
     */
    public final void setBannerRotating(boolean flag) {
        adBannerView.setRotationViewRunning(flag);
    }
    
    public final void inflateLayout() {
    	musicView.inflateLayout(activity);
    }

    /**
     * Null or empty messages show no toast.
     */
    public final void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SocialSimpleToast.showToast(activity, msg, 0);
        }
    }

    /**
     * true shows the banner (0, VISIBLE), and false removes it from the layout (8, GONE).
     */
    public final void setAdBannerVisible(boolean flag) {
        int visibility;
        if (flag) {
			visibility = 0;
		} else {
			visibility = 8;
		}
        adBannerView.setVisibility(visibility);
    }
}
