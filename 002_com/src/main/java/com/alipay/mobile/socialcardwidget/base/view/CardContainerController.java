/*
 * Creates a CardContainer for a card model wrapper and serves as its controller. The constructor
 * validates input, builds the child views, registers itself on the container and sets the replace
 * flag. Binding and lifecycle calls are forwarded to the container. The six-argument bindData
 * first sets the event listener and whole-click switch, then runs the four-argument one.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import lombok.SneakyThrows;

/**
 * To create a card view in form of card container.
 *
 */
public class CardContainerController implements BaseCardView.ICommonController {

    private CardContainer container;

    @SneakyThrows
    public CardContainerController(Context c, BaseCardModelWrapper cardData, boolean replaceView,
                                      Bundle bundle) {
        // All four must be non-null because generateEntireCardViews reads both the template meta
        // and the card data.
        if (c == null || cardData == null || cardData.cardTemplateMeta == null || cardData.cardData == null) {
            throw new ParameterException("Invalidate parameters:CardContainerController");
        }
        container = new CardContainer(c);
        container.generateEntireCardViews(cardData, bundle);
        container.setCardController(this);
        container.setReplaceView(replaceView);
    }

    @Override
    @SneakyThrows
    public void bindData(BaseCard card, BaseMenuRouter mBaseMenuRouter, CardDataChangedListener cardDataChangedListener,
                         RelationProcessor mRelationProcessor) {
        if (card == null) {
            throw new ParameterException("Invalidate parameters:bindData");
        }

        this.container.setCardData(card);
        this.container.setMenuRouter(mBaseMenuRouter);
        this.container.setCardDataChangedListener(cardDataChangedListener);
        this.container.setRelationProcessor(mRelationProcessor);
        // container.bindData assigns the same router, listener and processor again, then rebinds
        // the child views to the new card's sub cards.
        this.container.bindData(card, mBaseMenuRouter, cardDataChangedListener, mRelationProcessor);
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter mBaseMenuRouter, CardDataChangedListener cardDataChangedListener,
                         RelationProcessor mRelationProcessor, CardEventListener eventListener, boolean wholeClickSwitch) {
        // These reach only the container's BaseCardView children and are applied before the data
        // is bound.
        this.container.setEventListener(eventListener);
        this.container.setWholeClickSwitch(wholeClickSwitch);
        this.bindData(card, mBaseMenuRouter, cardDataChangedListener, mRelationProcessor);
    }

    @Override
    public void unbindData() {
    }


    @Override
    public void destroy() {
        if (container != null) {
            container.destroy();
        }
    }

    @Override
    public BaseCardView getCardView() {
        return this.container;
    }

    public BaseCard getCardData() {
        // The container is set in the constructor, so it is non-null once construction has
        // succeeded.
        return container.getCardData();
    }

    @Override
    public void onViewHide() {
        if (container != null) {
            container.onViewHide();
        }
    }

    @Override
    public void onViewShow() {
        if (container != null) {
            container.onViewShow();
        }
    }
}
