package com.alipay.mobile.socialcardwidget.base.mist;

import android.content.Context;

import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

/**
 * Controller of a Mist card: builds the BaseMistCardView from the wrapper's card template at
 * once, so the caller can tell a failed inflation by a view without children.
 */
public class BaseMistCardController implements BaseCardView.ICommonController {
    private final BaseMistCardView cardView;

    public BaseMistCardController(Context context, BaseCardModelWrapper templateWrapper, boolean replaceView) {
        this.cardView = new BaseMistCardView(context);
        this.cardView.setCardController(this);
        this.cardView.setReplaceView(replaceView);
        if (templateWrapper != null) {
            this.cardView.setSourceTag(templateWrapper.source);
            if (templateWrapper.cardData instanceof BaseCard) {
                this.cardView.inflateTemplate((BaseCard) templateWrapper.cardData);
            }
        }
    }

    @Override
    public void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor) {
        this.cardView.bindData(cardEntity);
    }

    @Override
    public void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor,
                         CardEventListener eventListener, boolean shieldWholeClick) {
        this.cardView.setEventListener(eventListener);
        this.cardView.setWholeClickSwitch(shieldWholeClick);
        bindData(cardEntity, router, cardDataChangedListener, processor);
    }

    @Override
    public void unbindData() {
    }

    @Override
    public BaseCard getCardData() {
        return this.cardView.getCardData();
    }

    @Override
    public void destroy() {
        this.cardView.destroy();
    }

    @Override
    public BaseMistCardView getCardView() {
        return this.cardView;
    }

    @Override
    public void onViewShow() {
        this.cardView.onViewShow();
    }

    @Override
    public void onViewHide() {
        this.cardView.onViewHide();
    }
}
