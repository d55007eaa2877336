package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.content.Context;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.SpaceInfoCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.ChatListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活号关注列表（服务/动态 tab）的 Presenter：从本地库读取关注列表和动态卡片，
 * 查询卡片实时数据、列表广告位，处理批量取消关注，并监听聊天 SDK 的消息变化刷新单个卡片。
 * 回调可能在后台线程，View 一侧自行切回 UI 线程。
 */
public final class LifeFollowListPresenter extends BasePresenter2 implements ChatApiFacade.ChatEventListener {
    static final String TAG = "PP_LifeFollowListPresenter";
    /** 生活号列表广告位 */
    static final String SPACE_CODE = "LIFEHOME_LIST_ITEM";

    final LifeFollowListModel model;
    ChatApiFacade chatApi;
    /** 最近一次 loadFollowList/loadFollowFeeds 的过滤类型 */
    int filterType = 0;

    public LifeFollowListPresenter(ChatListView chatListView) {
        view = chatListView;
        model = LifeFollowListModel.getInstance();
        ChatSdkService chatSdkService = (ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class);
        // Without the chat service chatApi stays null and every later use checks it.
        if (chatSdkService != null) {
            chatApi = chatSdkService.registerChatApi("20000042", PpChatUtils.getCurrentUserId(), this);
        }
    }

    final ChatListView getListView() {
        return (ChatListView) view;
    }

    final Context getContext() {
        if (view instanceof Context) {
            return (Context) view;
        }
        return AlipayApplication.getInstance().getApplicationContext();
    }

    /**
     * 我的关注列表（按拼音排序）和常用生活号；forceRefresh 为 true 时常用列表重新展示。
     */
    public final void loadFollowList(int filterType, boolean forceRefresh) {
        this.filterType = filterType;
        getExecutor().execute(new FollowListLoadTask(this, filterType, forceRefresh));
    }

    /**
     * 动态 tab 的卡片列表，附带未读数和卡片模板配置。
     */
    public final void loadFollowFeeds(int filterType) {
        this.filterType = filterType;
        getExecutor().execute(new FollowFeedsLoadTask(this, filterType));
    }

    /**
     * 列表中的广告卡片；结果通过 showChatPage 交给 View。
     */
    public final void loadSpaceInfo() {
        AdvertisementService advertisementService = model.advertisementService;
        if (advertisementService == null) {
            LogCatUtil.warn(TAG, "loadSpaceInfo: advertisementService is null");
            return;
        }
        advertisementService.getSpaceInfoByCode(SPACE_CODE,
                new SpaceInfoCallback(model, new AdHolderCallback(this), null, getContext()));
    }

    /**
     * 为一段卡片查询实时数据，结果写回卡片后通过 showMessageList 交给 View。
     */
    public final void appendMessages(List showModelList) {
        if (showModelList == null || showModelList.isEmpty()) {
            return;
        }
        LifeFollowListModel.queryLifeRealTimeData(showModelList, new RealTimeDataSubscriber(this, showModelList));
    }

    /**
     * 页面关闭时删除本页从推荐里加入的本地关注（id 带 "_rec"）。
     */
    public final void saveRealTimeDataItems(List recommendIds) {
        if (recommendIds == null || recommendIds.isEmpty()) {
            return;
        }
        getExecutor().execute(new RecommendCleanupTask(new ArrayList(recommendIds)));
    }

    /**
     * 有关注被删除时，清掉推荐加入的本地关注，之后由页面重新加载。
     */
    public final void refreshFollows(List recommendIds) {
        if (recommendIds == null || recommendIds.isEmpty()) {
            return;
        }
        List ids = new ArrayList(recommendIds);
        recommendIds.clear();
        getExecutor().execute(new RecommendCleanupTask(ids));
    }

    /**
     * 批量取消关注；调用方已显示进度框，结果回来后关闭。
     */
    public final void unfollow(List publicIds) {
        getExecutor().execute(new BatchUnfollowTask(this, new ArrayList(publicIds)));
    }

    public final void notifyDataChanged() {
        if (isViewAttached()) {
            getListView().refreshView();
        }
    }

    /**
     * 进入页面时为 true，聊天 SDK 据此把消息计入列表；离开时为 false。
     */
    public final void setChatListEnabled(boolean enabled) {
        if (chatApi != null) {
            chatApi.setOnChatList(enabled, filterType == 2, filterType == 0);
            if (enabled) {
                chatApi.retryLoadFail();
            }
        }
    }

    public final void unregisterChat() {
        ChatSdkService chatSdkService = (ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class);
        if (chatSdkService != null && chatApi != null) {
            chatSdkService.unRegisterChatApi("20000042", PpChatUtils.getCurrentUserId(), chatApi);
        }
        chatApi = null;
    }

    @Override
    public final void onReceiveMessage(ChatMessage chatMessage) {
        // Only messages of the current user update a card.
        if (chatMessage == null || !StringUtils.equals(chatMessage.userId, PpChatUtils.getCurrentUserId())) {
            return;
        }
        getExecutor().execute(new ShowModelUpdateTask(this, chatMessage.userId, chatMessage.toId));
    }

    @Override
    public final void onAddorUpdate(String targetId, FollowAccountShowModel followAccountShowModel) {
        if (isViewAttached() && followAccountShowModel != null) {
            getListView().showFollowAccount(followAccountShowModel);
        }
    }

    @Override
    public final void onDelete(String targetId, String mBox) {
        if (isViewAttached() && targetId != null) {
            getListView().showMessage(targetId);
        }
    }

    @Override
    public final void onDeleteShowItem(String targetId, String mBox) {
        onDelete(targetId, mBox);
    }

    @Override
    public final void onClearMsg(String targetId, String mBox) {
    }

    @Override
    public final void onUpdateSendStatus(int msgId, String msgStatus) {
    }

    @Override
    public final void onReload(String targetId, List<ChatMessage> reload) {
    }

    @Override
    public final void onFeedsReaded(String targetId) {
    }
}
