package com.alipay.mobile.socialcardsdk.biz.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.socialcardsdk.bizdata.data.HomeCardDaoOp;
import com.alipay.mobile.socialcardsdk.bizdata.data.HomeMsgSpOp;
import com.alipay.mobile.socialcardsdk.bizdata.data.RemindDaoOp;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsgData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home cards' local store for the login user: cards in the home_card table (HomeCardDaoOp),
 * reminds in RemindDaoOp, message data and mist template models in HomeMsgSpOp. No request class
 * of the home card list exists in the parts, so a request for server cards ends as every gateway
 * call ends here: no network (RpcException code 2).
 */
public class HomeCardDBServiceImpl extends HomeCardDBService {

    private static HomeCardDaoOp cards() {
        return UserIndependentCache.getCacheObj(HomeCardDaoOp.class);
    }

    private static RemindDaoOp reminds() {
        return UserIndependentCache.getCacheObj(RemindDaoOp.class);
    }

    private static List<HomeCard> homeCards(List list) {
        List<HomeCard> result = new ArrayList<HomeCard>();
        for (Object card : list) {
            result.add(HomeCard.createHomeCard((BaseCard) card));
        }
        return result;
    }

    @Override
    public HomeCardData getHomeCardList() {
        return getLocalCardByType(1, null);
    }

    @Override
    public List getAllSendFailCard() {
        return cards().loadSendFailedFeeds();
    }

    /** bizCode is the query type of the local first page (1: the home's cards). */
    @Override
    public HomeCardData getLocalCardByType(int bizCode, Bundle extParam) {
        HomeCardData data = new HomeCardData();
        List<HomeCard> list = cards().loadFirstPageHomeCard(data.allAccountSet, bizCode, new ArrayList<TemplateModel>());
        data.baseCardList = list == null ? null : new ArrayList<BaseCard>(list);
        data.abMetaData = getHomeCardABMetaData();
        return data;
    }

    @Override
    public boolean clearAllSendFailedCard() {
        return cards().clearAllSendFailedCard();
    }

    @Override
    public void updateHomeMsgData(HomeMsgData msgData, Bundle extParam) {
        HomeMsgSpOp.setHomeMsgData(BaseHelperUtil.obtainUserId(), msgData);
    }

    @Override
    public boolean isUnreadMsgReceived() {
        HomeMsgData msgData = HomeMsgSpOp.getHomeMsgData(BaseHelperUtil.obtainUserId());
        return msgData != null && msgData.isNew;
    }

    @Override
    public HomeCardData getHomeCardNextPage(String source, String scm, Activity context) {
        return saveAndGetHomeCardList(source, null, context);
    }

    @Override
    public void saveLatestTemplateModels(String templateId, String jsonStr) {
        HomeMsgSpOp.saveLatestTemplateModels(templateId, jsonStr);
    }

    @Override
    public String getLatestTemplateModelsJsonStr(String templateId) {
        return HomeMsgSpOp.getLatestTemplateModelsJsonStr(templateId);
    }

    @Override
    public void thirdDeleteCard(String cardId, boolean interval, String scm) {
        cards().deleteFeedWithSource(cardId, interval, scm);
    }

    @Override
    public void thirdDeleteCardByBizNo(String bizNo, String type, String opType, boolean isThirdData, String scm) {
        cards().deleteHomeCardByBizNo(bizNo, type, opType, isThirdData, scm);
    }

    @Override
    public void thirdUpdateCard(BaseCard card, boolean interval, String scm) {
        cards().updateSingleFeedWithSource(card, interval, scm);
    }

    @Override
    public void thirdUpdateCardList(List cardList, boolean interval, String scm) {
        cards().updateCardsWithSource(homeCards(cardList), interval, scm);
    }

    @Override
    public void thirdUpdateCardAction(BaseCard card, String action) {
        cards().updateCardActionWithSource(card, false, action);
    }

    @Override
    public void thirdUpdateCardListAction(List cardList, String action) {
        cards().updateCardsActionWithSource(homeCards(cardList), false, action);
    }

    @Override
    public List<BaseCard> getCardListByTemplateId(String templateId) {
        return new ArrayList<BaseCard>(cards().getCardListByTemplateId(templateId));
    }

    @Override
    public HomeCardData saveAndGetHomeCardList(String source, Bundle response, Activity context) {
        HomeCardData data = new HomeCardData();
        data.e = new RpcException(2, "no request of the home card list");
        return data;
    }

    @Override
    public void dealSyncRemindDownOptions(List actionParams, String from) {
        cards().dealSyncRemindOption(actionParams, from);
    }

    @Override
    public long getUnreadCountBySceneCode(String sceneCode) {
        return getUnreadCountBySceneCodeList(Collections.singletonList(sceneCode));
    }

    @Override
    public long getUnreadCountBySceneCodeList(List sceneCodeList) {
        return reminds().getUnreadCountBySceneCodeList(sceneCodeList);
    }

    @Override
    public Bundle getUnreadMsgBySceneCode(String sceneCode) {
        return reminds().getUnreadMsgBySceneCode(Collections.singletonList(sceneCode));
    }

    @Override
    public HomeCardData.ABMetaData getHomeCardABMetaData() {
        return HomeMsgSpOp.getABMetaData(BaseHelperUtil.obtainUserId());
    }

    @Override
    public BaseCard getHomeCardByBizNo(String bizNo, String templateId, String sceneCode) {
        return cards().getHomeCardByBizNo(bizNo, templateId, sceneCode);
    }

    @Override
    public void saveCard(BaseCard card) {
        saveCard(card, false);
    }

    @Override
    public void saveCard(BaseCard card, boolean interval) {
        saveCardList(Collections.singletonList(card), interval);
    }

    @Override
    public void saveCardList(List cardList) {
        saveCardList(cardList, false);
    }

    @Override
    public void saveCardList(List cardList, boolean interval) {
        cards().saveCards(homeCards(cardList));
    }

    @Override
    public void updateCard(BaseCard card) {
        updateCard(card, false);
    }

    @Override
    public void updateCard(BaseCard card, boolean interval) {
        cards().updateSingleFeed(card, interval);
    }

    @Override
    public void updateCardList(List cardList) {
        updateCardList(cardList, false);
    }

    @Override
    public void updateCardList(List cardList, boolean interval) {
        cards().updateCards(homeCards(cardList), interval);
    }

    @Override
    public void deleteCard(String cardId) {
        deleteCard(cardId, false);
    }

    @Override
    public void deleteCard(String cardId, boolean interval) {
        cards().deleteFeed(cardId, interval);
    }

    @Override
    public void deleteCardList(List list) {
        deleteCardList(list, false);
    }

    @Override
    public void deleteCardList(List list, boolean interval) {
        cards().deleteFeeds(list, interval);
    }

    @Override
    public List getCardsByList(List ids) {
        return cards().loadBaseCardByIds(ids);
    }
}
