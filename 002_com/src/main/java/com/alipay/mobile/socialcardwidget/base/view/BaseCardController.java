/*
 * Creates the card view for a card template's view type and forwards data binding and lifecycle
 * calls to it. The constructor checks its inputs and first asks an extension stub service, found
 * once and kept in a static field, for a view. If that gives no view, it falls back to
 * SplitCardViewType. It then gives the view this controller, the replace flag, the source tag, the
 * style, the background and the text fold state. bindData skips a full rebind when the view
 * reports it already holds the same data. A failure while creating the view is logged, reported
 * once per process, and leaves cardView null.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.template.SplitCardViewType;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.ExtCardStubService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 *卡片Controller
 */
public class BaseCardController implements BaseCardView.ICommonController {
    private BaseCardView cardView = null;

    /*标记卡片渲染类型不支持的失败是否已上报，只上报一次
     */
    private static boolean cardErrorReported = false;

    private static ExtCardStubService cardStubService = null;

    /**
     * 构造方法
     * @param context main context
     * @param templateWrapper 卡片模板和数据模型的包装类
     * @param replaceView 是否替代已存卡片view
     */
    @SneakyThrows
    public BaseCardController(Context context, BaseCardModelWrapper templateWrapper, boolean replaceView) {
        // Every required input is checked before any service lookup. @SneakyThrows lets the
        // exception leave the constructor without a throws clause.
        if (context == null || templateWrapper == null || templateWrapper.cardTemplateMeta == null || templateWrapper.cardData == null) {
            throw new ParameterException("Invalidate parameters:BaseCardController");
        }

        if (templateWrapper != null && templateWrapper.cardTemplateMeta != null) {
            try {
                int cardViewType = templateWrapper.cardTemplateMeta.getCardViewType();
                // The stub service is cached in a static field that all controllers share. A null
                // lookup result is not cached, so the lookup runs again on the next construction.
                if (cardStubService == null)
                    cardStubService = (ExtCardStubService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ExtCardStubService.class.getName());
                // Extension types get their view from the stub service first. If there is no
                // service, the type is not an extension, or the service returns null, the generic
                // factory below is used.
                if (cardStubService != null && cardStubService.isExtCard(cardViewType)) {
                    cardView = cardStubService.getExtCardView(context, cardViewType);
                }
                if (cardView == null) {
                    cardView = SplitCardViewType.getCardViewClass(context, cardViewType);
                }
            } catch (Throwable t) {
                SocialLogger.error("cawd", t);
                // Because the flag is static, only the first failure in the process is sent as a
                // business error. Later failures are only logged.
                if (!cardErrorReported) {
                    cardErrorReported = true;
                    final Map<String, String> params = new HashMap<String, String>(2);
                    params.put("error", t.toString());
                    params.put("bizType", ((BaseCard) templateWrapper.cardData).bizType);
                    SocialLogUtil.reportBusinessError("100053", "cardFailed", params);
                }
            }
        }

        // With no view, nothing is configured. getCardView then returns null, and destroy,
        // onViewShow and onViewHide check for this case.
        if (cardView != null) {
            cardView.setCardController(this);
            cardView.setReplaceView(replaceView);
            cardView.setSourceTag(templateWrapper.source);
            cardView.setStyle(templateWrapper.cardTemplateMeta != null ? templateWrapper.cardTemplateMeta.getCellStyleMetaData() : null);
            // Only these five sources get the fixed backup background colour. Cards from any other
            // source keep their own background.
            if (TextUtils.equals(templateWrapper.source, "timeline") ||
                    TextUtils.equals(templateWrapper.source, "home") || TextUtils.equals(templateWrapper.source, "home_notification_more") ||
                    TextUtils.equals(templateWrapper.source, "circle") || TextUtils.equals(templateWrapper.source, "circleDetail")) {
                cardView.setBackgroundColor(context.getResources().getColor(R.color.timeline_backup_color));
            }
            // This runs after the source colour is set, so a subclass override of
            // OnBackgroundDrawable runs last and can replace that colour.
            cardView.OnBackgroundDrawable();
            // Text starts unfolded only for the feedDetail, circleDetail and publicPlatform
            // sources. Every other source starts folded.
            cardView.setTextViewFoldStatus(TextUtils.equals(templateWrapper.source, "feedDetail") || TextUtils.equals(
                    templateWrapper.source, "circleDetail") || TextUtils.equals(templateWrapper.source, "publicPlatform"));
        }
    }

    @Override
    @SneakyThrows
    public void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor) {

        if (cardEntity == null) {
            throw new ParameterException("Invalidate parameters:bindData");
        }

        // The router, listener and processor are handed to the view before the comparison, so they
        // are updated even when the data is unchanged.
        cardView.setMenuRouter(router);
        cardView.setCardDataChangedListener(cardDataChangedListener);
        cardView.setRelationProcessor(processor);
        // isHoldSameData compares card state and stored data hashes. It also clears and honours a
        // recorded image failure.
        boolean sameData = cardView.isHoldSameData(cardEntity);
        if (!sameData) {
            // The entity is stamped with the view's source tag before binding, so the bound card
            // carries the page it is shown on.
            cardEntity.mPageSource = cardView.getSourceTag();
            // mCardData is set before the subclass bindData runs, so helpers such as loadImage
            // read the new card's bizType while binding.
            cardView.setCardData(cardEntity);
            cardView.bindData(cardEntity, router, cardDataChangedListener, processor);
            // The hash is stored only after binding, and a nonzero stored hash is what allows a
            // later skip. For example, with stored 42, a new card hashing to 42, the same state
            // and no failed image, only forceRefreshView runs.
            cardView.setDataHashCode(cardEntity.getDataHashCode());
            cardView.refreshView();
        } else {
            // For unchanged data, only the forced refresh hook runs. The subclass bindData and
            // refreshView are not called again.
            cardView.forceRefreshView();
        }
    }

    /**
     * The event listener and the whole-click switch are set before delegating, so the subclass
     * bindData, and any setWholeAction call it makes, already sees the shield flag.
     */
    @Override
    public void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor,
    CardEventListener eventListener, boolean shieldWholeClick) {
        cardView.setEventListener(eventListener);
        cardView.setWholeClickSwitch(shieldWholeClick);
        bindData(cardEntity, router, cardDataChangedListener, processor);
    }

    @Override
    public void unbindData() {
    }

    @Override
    public void destroy() {
        if(cardView != null) cardView.destroy();
    }

    /**
     * 获取卡片view
     * @return 卡片view
     */
    public BaseCardView getCardView() {
        return cardView;
    }

    /**
     * Get card data
     */
    @Override
    public BaseCard getCardData() {
        // Unlike the lifecycle methods below, this delegation has no null check on cardView.
        return cardView.getCardData();
    }

    @Override
    public void onViewShow() {
        if (cardView != null) {
            cardView.onViewShow();
        }
    }

    @Override
    public void onViewHide() {
        if (cardView != null) {
            cardView.onViewHide();
        }
    }
}
