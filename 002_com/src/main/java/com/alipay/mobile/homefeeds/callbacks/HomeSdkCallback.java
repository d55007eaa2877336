/*
 * Turns SDK load messages into home-list actions. A positive code checks card and contact SDK
 * state. The first card load calls onSdkLoaded unless a load is pending, a card load after a user
 * switch re-runs operation 0, and the first contact load posts ContactLoadedTask. Code 0 marks a
 * user switch, resets the dispatch flags and clears list state. Actions are posted as
 * SdkStateTask, and nothing happens once running is false.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

/**
 * SDK加载监听回调
 *
 */
public final class HomeSdkCallback implements Handler.Callback {
    private SocialSdkLoadService sdkLoadService;
    private Handler handler;
    /** 卡片sdk加载完成 */
    public boolean cardSdkLoaded = false;
    /** 卡片sdk加载通知已分发 */
    private boolean cardSdkDispatched = false;
    /**
     * When true, the first card SDK load sets its flags but skips onSdkLoaded.
     */
    boolean loadPending = false;
    /** true：运行标志 */
    boolean running = true;
    /** 联系人sdk加载完成 */
    private boolean contactSdkLoaded = false;
    HomeCardListController controller;
    
    public HomeSdkCallback(HomeCardListController _this, Handler uiHandler) {
        controller = _this;
        handler = uiHandler;
    }

    /**
     * 处理切换用户前后的sdk状态
     * @param action 1：刷新前重置，2：刷新后重新加载
     */
    void dispatchSdkState(int action) {
        switch (action) {
            case 1:
                //切换用户之前，重置所有cache
                SocialLogger.info("hf", "首页列表 切换用户 preSdkRefresh start");
                // Load state, view state, cached accounts, user ids and the data source are
                // cleared before the notify, so the list shows none of the earlier user's cards.
                controller.resetLoadState();
                controller.resetViewState();
                controller.accountMap.clear();
                controller.allUserIds.clear();
                controller.splitDataList.clearDataSource();
                controller.adapter.notifyDataSetChanged();
                // Pending exposures are dropped and the page code reset, along with the more-cards
                // view and footer.
                controller.cardRefreshHelper.pendingExposures.clear();
                controller.cardRefreshHelper.pageCode = "20000002";
                controller.listViewHelper.moreCardsView.clearAll();
                controller.listViewHelper.updateFooter(6, false);
                SocialLogger.info("hf", "首页列表 切换用户 preSdkRefresh end");
                break;
            case 2:
                SocialLogger.info("hf", "首页列表 切换用户 sdkRefreshed start");
                // Starts operation 0 on the controller again once the card SDK reports loaded for
                // the new user.
                controller.dispatchOperation(0);
                SocialLogger.info("hf", "首页列表 切换用户 sdkRefreshed end");
                break;
            default:
                break;
        }
    }
    
    /**
     * 获取指定sdk加载状态
     * @param sdkType
     * @return
     */
    public final boolean isSdkLoaded(int sdkType) {
        // 获取是否加载完成标志，不调用loadSdk方法，只获取状态
        if (sdkLoadService == null) {
            // Looked up once and kept for later calls. Only the state is read, and no load is
            // started.
            sdkLoadService = SocialSdkLoadService.getService();
        }
        return sdkLoadService.sdkLoadedState(sdkType);
    }

    @Override
	public final boolean handleMessage(Message msg) {
        // Always returns true, even when stopped, so the message counts as handled.
        boolean successId = true;
        if (!running) {
            SocialLogger.info("hf", "首页 sdk mIsRunning false");
            return successId;
        }
        int action = 0;
        // Negative codes do nothing.
        if (msg.what > 0) {
            // cardSdkDispatched lets each card load act once per user, and only code 0 clears it.
            if (isSdkLoaded(SocialSdkLoadService.CARD_SDK_LOADED) && !this.cardSdkDispatched) {
                // cardSdkLoaded is only ever set to true in this class. Example: code 1 calls
                // onSdkLoaded, code 0 posts action 1, and code 1 again takes this branch and posts
                // action 2.
                if (cardSdkLoaded) {
                    //已经加载完成过了
                    action = 2;
                    cardSdkDispatched = true;
                } else {
                    //执行 所有sdk加载完成 的操作
                    SocialLogger.info("hf", "首页 sdk 加载完");
                    cardSdkLoaded = true;
                    cardSdkDispatched = true;
                    if (!loadPending) {
                        controller.onSdkLoaded();
                    }
                }
            }
            
            // The contact load is handled once per user, on the handler.
            if (isSdkLoaded(SocialSdkLoadService.CONTACT_SDK_LOADED) && !this.contactSdkLoaded) {
                contactSdkLoaded = true;
                handler.post(new ContactLoadedTask(this));
            }
        } else if (msg.what == 0) {//切换用户，重置加载标志
            cardSdkDispatched = false;
            contactSdkLoaded = false;
            action = 1;
        }
        if (action != 0) {
            // Posted, not run here; SdkStateTask checks running again when it runs.
            handler.post(new SdkStateTask(this, action));
        }
        return successId;
    }
}
