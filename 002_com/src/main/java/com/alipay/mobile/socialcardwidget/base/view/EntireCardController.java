/*
 * Creates an EntireCardView for one card and serves as its controller. The constructor checks the
 * context and card, has the view split the card into part views, registers itself on the view and
 * sets the replace flag. Data binding and lifecycle calls are forwarded to the view. The
 * six-argument bindData sets the event listener and whole-click switch on the parts before
 * binding.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import lombok.SneakyThrows;

/**
 * To create a card view in entire form.
 *
 */
public class EntireCardController implements BaseCardView.ICommonController {

    private EntireCardView cardView;

    @SneakyThrows
    public EntireCardController(Context c, BaseCard cardData, boolean replaceView, Bundle bundle, Object[] params) {
        if (c == null || cardData == null) {
            throw new ParameterException("Invalidate parameters:EntireCardController");
        }
        cardView = new EntireCardView(c);

        // params must hold a BaseMenuRouter at 0 and a RelationProcessor at 1, or the casts fail;
        // with fewer than two entries, both are null when the parts are built.
        if (null == params || params.length < 2) {
            cardView.generateBaseCardViews(cardData, bundle, null, null);
        } else {
            cardView.generateBaseCardViews(cardData, bundle, (BaseMenuRouter) params[0], (RelationProcessor) params[1]);
        }

        cardView.setCardController(this);
        cardView.setReplaceView(replaceView);
    }

    @Override
    @SneakyThrows
    public void bindData(BaseCard card, BaseMenuRouter mBaseMenuRouter, CardDataChangedListener cardDataChangedListener,
                         RelationProcessor mRelationProcessor) {
        if (card == null) {
            throw new ParameterException("Invalidate parameters:bindData");
        }
        this.cardView.setCardData(card);
        this.cardView.setMenuRouter(mBaseMenuRouter);
        this.cardView.setCardDataChangedListener(cardDataChangedListener);
        this.cardView.setRelationProcessor(mRelationProcessor);
        // The view's bindData sets the router, listener and processor once more and then rebinds
        // each part to the new card.
        this.cardView.bindData(card, mBaseMenuRouter, cardDataChangedListener, mRelationProcessor);
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter mBaseMenuRouter, CardDataChangedListener cardDataChangedListener,
                         RelationProcessor mRelationProcessor, CardEventListener eventListener, boolean wholeClickSwitch) {
        this.cardView.setEventListener(eventListener);
        this.cardView.setWholeClickSwitch(wholeClickSwitch);
        this.bindData(card, mBaseMenuRouter, cardDataChangedListener, mRelationProcessor);
    }

    @Override
    public void unbindData() {
    }

    @Override
    public void destroy() {
        if (cardView != null) {
            cardView.destroy();
        }
    }

    @Override
    public BaseCardView getCardView() {
        return this.cardView;
    }

    public BaseCard getCardData() {
        // cardView is set in the constructor, so it is non-null once construction has succeeded.
        return cardView.getCardData();
    }

    @Override
    public void onViewHide() {
        if (cardView != null) {
            cardView.onViewHide();
        }
    }

    @Override
    public void onViewShow() {
        if (cardView != null) {
            cardView.onViewShow();
        }
    }
}
