package com.alipay.mobile.socialcardwidget.base.mist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.base.view.IBaseCardView;
import com.alipay.mobile.socialcardwidget.base.view.ICardLifeCycle;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.TemplateModelImpl;

/**
 * Card view drawn from a Mist template. inflateTemplate builds the template's views into this
 * view (none when the card has no model or the template fails, which MistTemplateManager takes
 * as a failed inflation) and makes the holder of the template's resolver; bindData hands the card
 * to that holder. The card lifecycle reaches the holder through CardLifeCycleWrapper.
 */
public class BaseMistCardView extends FrameLayout implements IBaseCardView {
    private static final String TAG = "cawd";
    private BaseCardView.ICommonController cardController;
    private boolean replaceView;
    private boolean shieldWholeClick;
    private CardEventListener eventListener;
    private String sourceTag;
    private boolean needInflate = false;
    private BaseCard cardData;
    private BaseMistResolver resolver;
    private BaseMistHolder holder;
    private ICardLifeCycle lifeCycle;

    public BaseMistCardView(Context context) {
        super(context);
    }

    final void inflateTemplate(BaseCard card) {
        TemplateModel model = card != null ? card.mMistModel : null;
        if (model == null) {
            return;
        }
        try {
            MistCore.getInstance().bindView(model, this, card.getMistFastObj(), new Actor(model));
            Object instance = model.getClassInstance(BaseMistResolver.class);
            if (instance instanceof BaseMistResolver) {
                this.resolver = (BaseMistResolver) instance;
                IResolver.ResolverHolder resolverHolder = this.resolver.prepare(this, card.getMistFastObj());
                if (resolverHolder instanceof BaseMistHolder) {
                    this.holder = (BaseMistHolder) resolverHolder;
                }
                this.lifeCycle = new CardLifeCycleWrapper(resolverHolder);
            }
        } catch (Throwable t) {
            SocialLogger.error(TAG, "mist card inflate failed", t);
            removeAllViews();
        }
    }

    /**
     * Same data (by the holder's rule) only refreshes; other data is bound through the resolver.
     */
    final void bindData(BaseCard card) {
        this.cardData = card;
        if (this.holder == null || card == null) {
            return;
        }
        if (this.holder.isHoldSameData(card)) {
            this.holder.forceRefreshView();
            return;
        }
        this.holder.setCardData(card);
        this.holder.setEventListener(this.eventListener);
        this.holder.setWholeAction(this.shieldWholeClick ? null : card.getTemplateDataJsonObj().optString("action"));
        if (this.resolver != null && card.mMistModel != null) {
            try {
                TemplateModel model = card.mMistModel;
                this.resolver.resolve(new TemplateContext(((TemplateModelImpl) model.getImplement()).getEnv(), model,
                        card.getMistFastObj(), (View) this), this.holder);
            } catch (Throwable t) {
                SocialLogger.error(TAG, "mist card resolve failed", t);
            }
        }
        if (this.lifeCycle != null) {
            this.lifeCycle.refreshView();
        }
    }

    public BaseCard getCardData() {
        return this.cardData;
    }

    final void setCardController(BaseCardView.ICommonController controller) {
        this.cardController = controller;
    }

    @Override
    public BaseCardView.ICommonController getCardController() {
        return this.cardController;
    }

    @Override
    public boolean isReplaceView() {
        return this.replaceView;
    }

    @Override
    public void setReplaceView(boolean replaceView) {
        this.replaceView = replaceView;
    }

    @Override
    public void setWholeClickSwitch(boolean wholeClickSwitch) {
        this.shieldWholeClick = wholeClickSwitch;
    }

    @Override
    public void setEventListener(CardEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    public String getSourceTag() {
        return this.sourceTag;
    }

    @Override
    public boolean needInflate() {
        return this.needInflate;
    }

    @Override
    public void setNeedInflate(boolean needInflate) {
        this.needInflate = needInflate;
    }

    final void onViewShow() {
        if (this.lifeCycle != null) {
            this.lifeCycle.onViewShow();
        }
    }

    final void onViewHide() {
        if (this.lifeCycle != null) {
            this.lifeCycle.onViewHide();
        }
    }

    final void destroy() {
        if (this.lifeCycle != null) {
            this.lifeCycle.destroy();
        }
    }
}
