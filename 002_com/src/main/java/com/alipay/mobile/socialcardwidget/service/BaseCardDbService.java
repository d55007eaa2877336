/*
 * Declares the database contract that a concrete card store must implement. It covers save, update
 * and delete for a single card or a list of cards, plus a lookup that takes a list of ids and
 * returns a list. Each write comes in two forms, one with an extra boolean and one without.
 * onCreate and onDestroy only write an info log entry, and no storage state is held here.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

/**
 * 社交动态的卡片的db服务基类，提供card的数据库操作。
 */
public abstract class BaseCardDbService extends ExternalService{

    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("cawd", "BaseCardDbService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("cawd", "BaseCardDbService::onDestroy");
    }
    
    /**
     * The one-argument write forms sit beside twins that take a boolean; the shown code leaves the
     * value the shorter form implies to the implementation.
     */
    public abstract void saveCard(BaseCard card);
    
    public abstract void saveCard(BaseCard card, boolean interval);

    public abstract void saveCardList(List cardList);
    
    public abstract void saveCardList(List cardList,boolean interval);

    public abstract void updateCard(BaseCard card);
    
    public abstract void updateCard(BaseCard card, boolean interval);

    public abstract void updateCardList(List cardList);
    
    public abstract void updateCardList(List cardList, boolean interval);

    public abstract void deleteCard(String cardId);
    
    public abstract void deleteCard(String cardId, boolean interval);

    public abstract void deleteCardList(List list);
    
    public abstract void deleteCardList(List list, boolean interval);

    public abstract List getCardsByList(List ids);
}
