/*
 * Builds a series of card views, one per non-null sub card of a middle-split card, by asking
 * CardWidgetService for each view. It later rebinds those children when new card data arrives.
 * generateEntireCardViews must run first, because it fills childViews and childIndexes in step,
 * and bindData uses each child's recorded index to pick its sub card from the new data.
 * BaseCardView children are rebound through their own controllers, while other views go back to
 * the service for reuse with the saved bundle. Refresh, event listener and whole-click switch
 * calls reach BaseCardView children only.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the card container.
 *
 */
public class CardContainer extends BaseCardView {

    /**
     * Child views to be added in this container.
     */
    private List childViews = null;
    /**
     * Sub-card index that each entry of childViews was built from, in the same order.
     */
    private List<Integer> childIndexes = new ArrayList<Integer>();
    /**
     * Looked up from the framework's micro application context in the constructor; if the lookup
     * returns null, generateEntireCardViews adds no children.
     */
    private CardWidgetService cardService;
    /**
     * Bundle passed to generateEntireCardViews, reused when bindData hands non-BaseCardView
     * children back to the service.
     */
    private Bundle bundle;

    /**
     * @param context activity context that holds this container;
     */
    public CardContainer(Context context) {
        super(context);
        setBackgroundResource(R.color.white_color);
        childViews = new ArrayList();
        cardService = ((CardWidgetService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CardWidgetService.class.getName()));
    }

    @Override
    protected void inflateLayout(Context context) {
        // Horizontal padding only; top and bottom padding are set to zero.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.card_container_padding);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void bindData(BaseCard cardData, BaseMenuRouter mRouter, CardDataChangedListener cardDataChangedListener, RelationProcessor mRelationProcessor) {
        //step1:copy data to this container
        this.mCardData = cardData;
        //step2:set menu props
        setMenuRouter(mRouter);
        //step3:set datachange listeners
        setCardDataChangedListener(cardDataChangedListener);
        //step4:set relation processor
        setRelationProcessor(mRelationProcessor);

        // Without built children there is nothing to rebind, so only the container's own fields
        // change.
        if (childViews.isEmpty()) {
            return;
        }
        if (cardData != null) {
            for (int i = 0; i < childViews.size(); ++i) {
                View child = (View) childViews.get(i);
                // Each child is bound to the sub card at the index it was built from. The new
                // card's sub-card list must be in the same order; missing entries are skipped.
                List subCards = mCardData.getSubCardList();
                int index = childIndexes.get(i);
                // Example: sub cards [a, null, c] build two children with indexes [0, 2]; a new
                // card holding two sub cards binds the first child to entry 0 and skips the
                // second, because 2 >= 2.
                if (subCards == null || index >= subCards.size() || subCards.get(index) == null) {
                    continue;
                }
                BaseCard data = (BaseCard) subCards.get(index);
                // Each sub card takes the parent's base timestamp before it is bound.
                data.setBaseTimeStamp(mCardData.getBaseTimeStamp());
                if (child instanceof BaseCardView) {
                    try {
                        BaseCardView.ICommonController cardViewController = ((BaseCardView) child).getCardController();
                        // The child's controller gets no menu router; a failure for one child is
                        // logged and the loop goes on with the next.
                        cardViewController.bindData(data, null, cardDataChangedListener, mRelationProcessor);
                    } catch (Exception e) {
                        SocialLogger.error("cawd", e);
                    }
                } else {
                    try {
                        // The existing child is passed as the view to reuse, together with the
                        // bundle saved at build time.
                        cardService.getCardView((Activity) mContext, data, child, bundle);
                    } catch (ParameterException e) {
                        SocialLogger.error("cawd", e);
                    }
                }

            }
        }
    }

    @Override
    protected void refreshView() {
        if (childViews.isEmpty()) {
            return;
        }
        for (Object obj : childViews) {
            if (null != obj && obj instanceof BaseCardView) {
                ((BaseCardView) obj).refreshView();
            }
        }
    }

    @Override
    protected void setEventListener(CardEventListener eventListener) {
        // The listener goes only to BaseCardView children; the superclass method is not called.
        if (null != childViews && childViews.size() > 0) {
            for (Object obj : childViews) {
                if (obj instanceof BaseCardView) {
                    ((BaseCardView) obj).setEventListener(eventListener);
                }
            }
        }
    }

    @Override
    protected void setWholeClickSwitch(boolean wholeClickSwitch) {
        if (childViews.isEmpty()) {
            return;
        }
        for (Object obj : childViews) {
            if (null != obj && obj instanceof BaseCardView) {
                ((BaseCardView) obj).setWholeClickSwitch(wholeClickSwitch);
            }
        }
    }

    /**
     * Requires non-null cardTemplateMeta and cardData on the wrapper, which
     * CardContainerController checks before calling; each built child is appended to this view.
     */
    protected void generateEntireCardViews(BaseCardModelWrapper cardData, Bundle bundle) {
        this.bundle = bundle;
        View child = null;
        // Only MIDDLE splitting cards get children; any other type is logged and leaves the
        // container empty.
        if (cardData.cardTemplateMeta.getCardSplittingType() != TypeHelper.CardSplittingType.MIDDLE) {
            SocialLogger.info("cawd", "Only middle view can contain sub entire views");
            return;
        }

        if (cardService == null) {
            return;
        }

        List splitData = cardData.cardData.getSubCardList();

        // A null or empty sub-card list is logged and reported as a business error, leaving no
        // children.
        if (splitData == null || splitData.isEmpty()) {
            SocialLogger.info("cawd", "Sub card List is null");
            SocialLogUtil.reportBusinessError("100031", null, null);
            return;
        }

        for (int i = 0; i < splitData.size(); ++i) {
            BaseCard data = (BaseCard) splitData.get(i);
            if (data == null) {
                continue;
            }
            try {
                child = cardService.getCardView((Activity) mContext, data, null, this.bundle);
                if (child != null) {

                    // Every child whose sub-card index is above 0 gets a top margin as divider.
                    // Example: sub cards [null, b, c] give both b and c the margin, so the first
                    // child shown still has one.
                    if (i > 0) {//设置卡片之间的分割线
                        LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        int marginTop = getResources().getDimensionPixelSize(R.dimen.card_divider_height_container);
                        linearLp.setMargins(0, marginTop, 0, 0);
                        child.setLayoutParams(linearLp);
                    }

                    // The view, childViews and childIndexes are appended together so entry i of
                    // both lists describes the same child, as bindData requires.
                    add(child);
                    childViews.add(child);
                    childIndexes.add(i);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }
}
