/*
 * Presenter for the home screen of one public account. Loading starts with
 * loadAndShowHomeInfoCache, which runs HomeInfoCacheTask on the executor. That task shows cached
 * data and calls requestAndShowHomeInfo, whose HomeInfoCallback shows the fresh result. The
 * callback also queues HomeResponseTask, which saves the result and shows it again through
 * showCacheMessages. The show methods check isViewAttached before calling the view, and the
 * executor must be assigned before loading starts because it is used without a check.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.manager.HomeRpcManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.HomeRpcService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class HomePresenter extends BasePresenter2
{
    /**
     * Source of home info, dynamics cache and unread counts, built here around the view passed to
     * the constructor.
     */
    public HomeRpcService model;
    /**
     * HomeInfoCacheTask writes this from the model and then reads it back to push the count to the
     * view.
     */
    public int unreadSysMsgCount;

    public HomePresenter(ChatActivityCallback view)
    {
        super();
        this.model = new HomeRpcManager(view);
    }

    final void showHomeInfo(TmLifeHomeResponse result)
    {
        LogCatUtil.debug("PP_TMLifeHomePresenter", "showHomeInfo: result=" + result);

        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showHomeInfo: view has been destroy!");
            return;
        }

        ((HomeCallback) this.view).onHomeLoaded(result);
    }

    /**
     * Turns cached home messages into cards that carry a send state. The success flag is passed
     * through unchanged, and the page is always reported as the first one.
     */
    final void showCacheMessages(boolean success, List<TMLifeHomeMsg> cacheMsgList, boolean hasMore)
    {
        LogCatUtil.debug("PP_TMLifeHomePresenter", "showCacheMessages: success=" + success + ";result=" + cacheMsgList);

        List<BaseCard> cards = new ArrayList<BaseCard>();
        // A null or empty list still reaches the view, as an empty card list rather than null.
        if (PpChatUtils.isEmptyList(cacheMsgList)) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showCacheMessages: cacheMsgList is empty;");
        } else {
            for (TMLifeHomeMsg msg : cacheMsgList) {
                // map the message send status to the card's send state
                int sendState;
                // Example: sendStatus "sending" gives state 1, "failed" gives 2, and any other
                // value gives 0.
                if (StringUtils.equals(msg.sendStatus, "sending")) {
                    sendState = 1;
                } else if (StringUtils.equals(msg.sendStatus, "failed")) {
                    sendState = 2;
                } else {
                    sendState = 0;
                }
                // Each message is turned into a dynamics item first and then into a card with the
                // state; null cards are skipped.
                BaseCard card = BeanConverter.convertToCardWithState(BeanConverter.convertHomeMsgToDynamics(msg), sendState);
                if (card != null) {
                    cards.add(card);
                }
            }
        }

        // Here conversion happens before the view check, so the cards are built even when the view
        // is gone.
        if (isViewAttached()) {
            ((HomeCallback) this.view).onDataLoaded(success, cards, true, hasMore);
        } else {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showDynamics: view has been destroy!");
        }
    }

    /**
     * Used by the failure paths of HomeInfoCallback and DynamicsQueryCallback. A null list becomes
     * null cards.
     */
    final void showDynamics(boolean success, List<TmLifeDynamicsDetailInfo> dynamicsList, boolean isFirstPage, boolean hasMore)
    {
        LogCatUtil.debug("PP_TMLifeHomePresenter", "showDynamics: result=" + dynamicsList);

        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showDynamics: view has been destroy!");
            return;
        }

        List<BaseCard> cards = null;
        if (dynamicsList != null) {
            cards = new ArrayList<BaseCard>();
            for (TmLifeDynamicsDetailInfo dynamicsDetailInfo : dynamicsList) {
                BaseCard card = BeanConverter.convertToCard(dynamicsDetailInfo);
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        ((HomeCallback) this.view).onDataLoaded(success, cards, isFirstPage, hasMore);
    }

    public final void loadAndShowHomeInfoCache(String publicId, String source)
    {
        LogCatUtil.debug("PP_TMLifeHomePresenter", "loadAndShowHomeInfoCache: publicId=" + publicId);

        // The cache lookup runs on the executor, which must already be assigned.
        this.executor.execute(new HomeInfoCacheTask(this, publicId, source));
    }

    public final void requestAndShowHomeInfo(String publicId, boolean hasShowCache, String source)
    {
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestAndShowHomeInfo: publicId=" + publicId + ";hasShowCache=" + hasShowCache);

        // A detached view stops the request completely, so no response is saved either.
        if (!isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "requestAndShowHomeInfo: view has been destroy!");
            return;
        }

        TmLifeHomeRequest request = new TmLifeHomeRequest();
        // The public ID is sent as the request's appId.
        request.appId = publicId;
        request.source = source;

        // hasShowCache goes both to the model and to the callback. The callback later passes its
        // negation to the save calls in HomeResponseTask.
        this.model.requestHomeInfo(request, hasShowCache, new HomeInfoCallback(this, hasShowCache, publicId));
    }
}
