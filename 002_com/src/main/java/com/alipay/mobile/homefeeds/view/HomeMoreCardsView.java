package com.alipay.mobile.homefeeds.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

/**
 * 首页列表头部的更多卡片区域：展示消息卡片（HomeCardData.mMsgCard）及其子卡片
 */
public class HomeMoreCardsView extends APLinearLayout {
    private Activity activity;
    private HomeCardListController controller;
    private CardWidgetService cardService;
    private RelationProcessor relationProcessor;
    /** 当前的消息卡片，为null时区域隐藏 */
    private BaseCard msgCard;
    private View cardView;
    /** 消息卡片的AB配置，preLoadMoreCards 在列表线程读取 */
    private HomeCardData.ABMetaData metaData;
    /** 首页是否在前台，离开首页时为false */
    private boolean messageViewShown = true;
    /** 离开首页期间有刷新请求，回到首页时补做 */
    private boolean refreshPending = false;

    public HomeMoreCardsView(Activity activity, HomeCardListController controller, CardWidgetService cardService,
            RelationProcessor relationProcessor) {
        super(activity);
        this.activity = activity;
        this.controller = controller;
        this.cardService = cardService;
        this.relationProcessor = relationProcessor;
        setOrientation(VERTICAL);
        // Nothing is shown until a message card arrives.
        setVisibility(View.GONE);
    }

    /**
     * Runs on the list thread (operation 17), so the database read stays off the UI thread.
     */
    public void preLoadMoreCards() {
        HomeCardDBService dbService = (HomeCardDBService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(HomeCardDBService.class.getName());
        if (dbService == null) {
            SocialLogger.error("hf", "首页更多卡片 preLoadMoreCards dbService null");
            return;
        }
        metaData = dbService.getHomeCardABMetaData();
    }

    /**
     * Keeps the message card of the data; a null data or a data without message card empties the
     * area. The view is rebound only when isShow is true.
     */
    public void updateView(HomeCardData cardItem, boolean isShow) {
        if (cardItem != null) {
            msgCard = cardItem.mMsgCard;
            metaData = cardItem.abMetaData;
        } else {
            msgCard = null;
        }
        if (isShow) {
            refreshMoreCards();
        }
    }

    /**
     * 重新绑定消息卡片。离开首页期间只记下请求，onMessageViewShow 时再绑定。
     */
    public void refreshMoreCards() {
        if (!messageViewShown) {
            refreshPending = true;
            return;
        }
        refreshPending = false;
        if (msgCard == null) {
            setVisibility(View.GONE);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        if (metaData != null) {
            bundle.putInt("cardStyle", metaData.cardStyle);
            bundle.putInt("maxMsgDisplay", metaData.maxMsgDisplay);
            bundle.putInt("redDot", metaData.redDot);
        }
        try {
            // The card view is reused across refreshes; the whole-card click goes to the
            // controller's click listener.
            View view = cardService.getOrBindCardView(activity, msgCard, cardView, null, relationProcessor, null,
                    controller.listViewHelper.cardEventListener, bundle);
            if (view != cardView) {
                removeAllViews();
                cardView = view;
                if (view != null) {
                    addView(view);
                }
            }
            setVisibility(cardView != null ? View.VISIBLE : View.GONE);
        } catch (ParameterException e) {
            SocialLogger.error("hf", e);
            setVisibility(View.GONE);
        }
    }

    /**
     * 回到首页时为消息卡片补一次曝光埋点
     */
    public void runSpmMoreCards() {
        if (msgCard != null && isShown()) {
            HomeBehaviorLogger.logSubCardExposure(msgCard, "exposure");
        }
    }

    public void onMessageViewShow() {
        messageViewShown = true;
        if (refreshPending) {
            refreshMoreCards();
        }
    }

    public void onMessageViewHide() {
        messageViewShown = false;
    }

    /**
     * 切换用户时清空消息卡片及视图
     */
    public void clearAll() {
        msgCard = null;
        metaData = null;
        refreshPending = false;
        cardView = null;
        removeAllViews();
        setVisibility(View.GONE);
    }
}
