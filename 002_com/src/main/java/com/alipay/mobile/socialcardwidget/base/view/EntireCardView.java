/*
 * Builds one card from its split parts. generateBaseCardViews splits the card with SplitDataList
 * and asks CardWidgetService for a view per part, keeping each view and its part model at the same
 * index in two lists. bindData later stores the new card, shows a border only for member cards and
 * rebinds every part. Each part is rebound either through its own controller or by passing the
 * kept model and existing view back to the service. Refresh, show, hide, event listener and
 * whole-click calls go only to parts that are BaseCardViews.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.businesscard.NativeTemplateManager;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Card view built from the split parts of one card.
 */
public class EntireCardView extends BaseCardView {

    /**
     * cardViews and cardViewModels grow together, so entry i of one belongs to entry i of the
     * other.
     */
    private List           cardViews      = new ArrayList();
    private List           cardViewModels = new ArrayList();
    private SplitDataList  splitDataList;
    private CardWidgetService cardService;
    /**
     * Bundle from generateBaseCardViews, reused when bindData re-fetches parts.
     */
    private Bundle           bundle;

    public EntireCardView(Context context) {
        super(context);
        cardService = ((CardWidgetService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(CardWidgetService.class.getName()));
    }

    /**
     * No layout is inflated; the part views are added in generateBaseCardViews.
     */
    @Override
    protected void inflateLayout(Context context) {
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter mRouter, CardDataChangedListener cardDataChangedListener,
                         RelationProcessor mRelationProcessor) {
        //step1:copy data to this view
        this.mCardData = card;
        //step2:set menu props
        setMenuRouter(mRouter);
        //step3:set datachange listeners
        setCardDataChangedListener(cardDataChangedListener);
        //step4:set relation processor
        setRelationProcessor(mRelationProcessor);
        // card must be non-null here, since isMemberCard is called on it.
        if (mCardData.isMemberCard()) {
            showBorder(true);
        } else {
            showBorder(false);
        }

        // With no parts built, binding only sets the fields and the border.
        if (cardViews.isEmpty()) {
            return;
        }

        for (int i = 0; i < cardViews.size(); ++i) {
            View cardView = (View) cardViews.get(i);
            try {
                // A BaseCardView that is not a replace view is bound to the whole card through its
                // own controller; replace views and plain views take the else branch.
                if (cardView instanceof BaseCardView && !((BaseCardView) cardView).isReplaceView()) {
                    BaseCardView.ICommonController cardViewController = null;
                    cardViewController = ((BaseCardView) cardView).getCardController();
                    cardViewController.bindData(mCardData, mRouter, cardDataChangedListener, mRelationProcessor);
                } else {
                    // Other parts are re-fetched with the data model kept alongside the view at the
                    // same index, passing the existing view for reuse.
                    BaseCardModelWrapper dataModel = (BaseCardModelWrapper) cardViewModels.get(i);
                    cardService.getSplittingCardView((Activity) mContext, dataModel, cardView, mRouter, mRelationProcessor, bundle);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    public void generateBaseCardViews(BaseCard baseCard, Bundle bundle, BaseMenuRouter mRouter,
                                      RelationProcessor mRelationProcessor) {
        View cardView;
        String from = null;
        this.bundle = bundle;
        // Without a bundle, from stays null and is still put into the property map.
        if (null != bundle) {
            from = bundle.getString("from");
        }

        Map<String, String> datasourceProps = new HashMap<String, String>();
        datasourceProps.put("from", from);
        datasourceProps.put("tUpgrade", "upgrade");
        splitDataList = new SplitDataList(NativeTemplateManager.getInstance(), cardService.getDynamicTemplateManager(), datasourceProps);
        splitDataList.splitDataSource(baseCard);

        // No split data means no parts, so bindData later only sets fields and the border.
        if (null == splitDataList.getSplitData()) {
            return;
        }

        for (BaseCardModelWrapper dataModel : (List<BaseCardModelWrapper>) splitDataList.getSplitData()) {
            try {
                // No existing view is passed here, unlike the re-fetch in bindData.
                cardView = cardService.getSplittingCardView((Activity) mContext, dataModel, null, mRouter,
                    mRelationProcessor, bundle);
                // Only non-null views are kept, and each is stored with its model in the same step
                // so both lists stay aligned.
                if (cardView != null) {
                    cardViews.add(cardView);
                    cardViewModels.add(dataModel);
                    add(cardView);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    @Override
    public void refreshView() {
        if (cardViews == null || cardViews.size() <= 0) {
            return;
        }
        for (Object obj : cardViews) {
            if (null != obj && obj instanceof BaseCardView) {
                ((BaseCardView) obj).refreshView();
            }
        }
    }

    @Override
    public void onViewShow() {
        // The superclass method is not called; only BaseCardView parts are notified.
        if (cardViews == null || cardViews.isEmpty()) {
            return;
        }
        for (Object obj : cardViews) {
            if (obj instanceof BaseCardView) {
                ((BaseCardView) obj).onViewShow();
            }
        }
    }

    @Override
    public void onViewHide() {
        if (cardViews == null || cardViews.isEmpty()) {
            return;
        }
        for (Object obj : cardViews) {
            if (obj instanceof BaseCardView) {
                ((BaseCardView) obj).onViewHide();
            }
        }
    }

    @Override
    protected void setEventListener(CardEventListener eventListener) {
        // Passed only to BaseCardView parts; this view does not call the superclass method.
        if (null != cardViews && cardViews.size() > 0) {
            for (Object obj : cardViews) {
                if (obj instanceof BaseCardView) {
                    ((BaseCardView) obj).setEventListener(eventListener);
                }
            }
        }
    }

    @Override
    protected void setWholeClickSwitch(boolean wholeClickSwitch) {
        if (null != cardViews && cardViews.size() > 0) {
            for (Object obj : cardViews) {
                if (obj instanceof BaseCardView) {
                    ((BaseCardView) obj).setWholeClickSwitch(wholeClickSwitch);
                }
            }
        }
    }
}
