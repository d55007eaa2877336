/*
 * Keeps a registry of split templates built from dynamic (mist) card definitions and turns cards
 * into views for the "home" direction. registerDynamicTemplate passes JSON metas and a
 * TemplateModel through the shared NativeTemplateEntityParser and stores the result by template
 * id; getNativeTemplateEntity and supportTheTemplate read that map. generateSplitTemplateView
 * first tries a mist card controller. When the inflated mist view is empty, it falls back to a
 * native controller built from the registered entity. The single instance comes from
 * MistTemplateManagerHolder, so the map, the lazily built default entity and the parser's model
 * keys are shared by every caller.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;
import com.alipay.mobile.socialcardwidget.base.mist.BaseMistCardController;
import com.alipay.mobile.socialcardwidget.base.mist.BaseMistCardView;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardController;
import com.alipay.mobile.socialcardwidget.base.view.IBaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MistTemplateManager implements ITemplateManager {
    private static final String TAG = "cawd";
    /**
     * Maps template id to parsed entity and is written only by registerDynamicTemplate, where a
     * later registration for the same id replaces the earlier one. ConcurrentHashMap rejects null
     * keys and values.
     */
    private Map templateEntities = new ConcurrentHashMap();
    /**
     * Fallback entity returned for ids registered with an empty meta list; getNativeTemplateEntity
     * builds it on first need and reuses it after that.
     */
    private NativeTemplateEntity defaultEntity;
    /**
     * One parser serves every registration, so its model keys persist across templates: an equal
     * TemplateModel registered under two ids gets the same key.
     */
    private NativeTemplateEntityParser entityParser = new NativeTemplateEntityParser();

    /**
     * Package-private so MistTemplateManagerHolder can create the single instance while the
     * no-argument constructor stays private; the byte argument is ignored.
     */
    MistTemplateManager(byte b) {
        this();
    }

    private MistTemplateManager() {
    }

    public View generateTemplateView(Activity activity, BaseCard baseCard, View view, Bundle bundle, Object[] objArr) {
        return null;
    }

    public View generateSplitTemplateView(Activity activity, BaseCardModelWrapper baseCardModelWrapper, View view, Bundle bundle, Object[] objArr) {
        // The mist controller builds the view first; the cast on the next line assumes any
        // non-null view it returns is a BaseMistCardView.
        View cardView = new BaseMistCardController(activity, baseCardModelWrapper, false).getCardView();
        // A non-null view with no children means the mist layout inflated nothing, and only then
        // is the native fallback tried; otherwise the mist view, or null, is returned as is.
        if (cardView != null && ((BaseMistCardView) cardView).getChildCount() == 0) {
            SocialLogger.info(TAG, "init mist failed, because mist view inflate failed");
            if (!(baseCardModelWrapper == null || baseCardModelWrapper.cardData == null)) {
                SocialLogUtil.reportBusinessError("100092", baseCardModelWrapper.cardData.getTemplateId(), null);
                // The lookup is forced to "home", the only direction this manager answers, and it
                // may return the shared default entity.
                NativeTemplateEntity nativeTemplateEntity = getNativeTemplateEntity(baseCardModelWrapper.cardData.getTemplateId(), "home", null);
                if (nativeTemplateEntity != null) {
                    List<NativeTemplateMeta> nativeTemplateMetas = nativeTemplateEntity.getNativeTemplateMetas();
                    BaseCardModelWrapper baseCardModelWrapper2 = new BaseCardModelWrapper();
                    // The new wrapper points at the same card object, so setting mistLoadedState
                    // below is also seen through the original wrapper.
                    baseCardModelWrapper2.cardData = (BaseCard) baseCardModelWrapper.cardData;
                    ((BaseCard) baseCardModelWrapper2.cardData).mistLoadedState = 1;
                    baseCardModelWrapper2.templateType = TypeHelper.TemplateType.NATIVE;
                    baseCardModelWrapper2.source = baseCardModelWrapper.source;
                    // An entity with several metas gets createMiddleMeta(false), and one with a
                    // single meta gets true; for example the default entity has four metas, so it
                    // gets false. If the list is null, cardTemplateMeta stays unset.
                    if (nativeTemplateMetas != null) {
                        if (nativeTemplateMetas.size() > 1) {
                            baseCardModelWrapper2.cardTemplateMeta = createMiddleMeta(false);
                        } else {
                            baseCardModelWrapper2.cardTemplateMeta = createMiddleMeta(true);
                        }
                    }
                    return new BaseCardController(activity, baseCardModelWrapper2, false).getCardView();
                }
                SocialLogger.info(TAG, "init mist failed, because mist view inflate failed,and also can't find split rule");
            }
        }
        return cardView;
    }

    /**
     * Only the priority differs: 45 when isLast is true and 46 otherwise, both with the MIDDLE
     * splitting type.
     */
    private static NativeTemplateMeta createMiddleMeta(boolean isLast) {
        if (isLast) {
            return new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 45);
        }
        return new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 46);
    }

    public static MistTemplateManager getInstance() {
        return MistTemplateManagerHolder.instance;
    }

    public boolean supportTheTemplate(String templateId, String direction) {
        return getNativeTemplateEntity(templateId, direction, null) != null;
    }

    /**
     * Casts to BaseCard, so an ICard of another class throws ClassCastException, then delegates to
     * the BaseCard overload.
     */
    public View generateTemplateView(Activity activity, ICard baseCard, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks) {
        return generateTemplateView(activity, (BaseCard) baseCard, recycledView, templateData, oldTemplateViewStacks);
    }

    public NativeTemplateEntity getNativeTemplateEntity(String templateId, String direction, Object params) {
        if (!"home".equals(direction)) {
            return null;
        }
        NativeTemplateEntity nativeTemplateEntity = null;
        // An empty id, or nothing registered yet, logs an error and returns null; an id that is
        // simply absent from a non-empty map returns null without logging.
        if (TextUtils.isEmpty(templateId) || this.templateEntities.isEmpty()) {
            SocialLogger.error(TAG, "can not find mist card,templateId is " + templateId);
        } else {
            nativeTemplateEntity = (NativeTemplateEntity) this.templateEntities.get(templateId);
            // A registered entity whose meta list is empty is swapped for the default entity
            // instead of being returned.
            if (nativeTemplateEntity != null && nativeTemplateEntity.getNativeTemplateMetas().isEmpty()) {
                SocialLogger.error(TAG, "mist card register failed,templateId is " + templateId);
                if (this.defaultEntity == null) {
                    // Default metas are added in the order DIVIDER 1, TOP 32, MIDDLE 46, BOTTOM
                    // 33, under the id hc_default_template, which equals
                    // NativeTemplateId.Template_DynamicDefaultCard.
                    NativeTemplateMeta nativeTemplateMeta = new NativeTemplateMeta(TypeHelper.CardSplittingType.DIVIDER, 1);
                    NativeTemplateMeta nativeTemplateMeta2 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 32);
                    NativeTemplateMeta nativeTemplateMeta3 = new NativeTemplateMeta(TypeHelper.CardSplittingType.BOTTOM, 33);
                    NativeTemplateEntity nativeTemplateEntity2 = new NativeTemplateEntity();
                    nativeTemplateEntity2.setTemplateId("hc_default_template");
                    nativeTemplateEntity2.setTemplateType(TypeHelper.TemplateType.NATIVE);
                    nativeTemplateEntity2.addNativeTemplateMeta(nativeTemplateMeta);
                    nativeTemplateEntity2.addNativeTemplateMeta(nativeTemplateMeta2);
                    nativeTemplateEntity2.addNativeTemplateMeta(createMiddleMeta(false));
                    nativeTemplateEntity2.addNativeTemplateMeta(nativeTemplateMeta3);
                    this.defaultEntity = nativeTemplateEntity2;
                }
                return this.defaultEntity;
            }
        }
        return nativeTemplateEntity;
    }

    public void registerDynamicTemplate(String templateId, JSONArray tplMetas, TemplateModel model) {
        NativeTemplateEntity parseEntity = this.entityParser.parseEntity(tplMetas, model);
        // The id is set after parsing because parseEntity does not receive it.
        parseEntity.setTemplateId(templateId);
        this.templateEntities.put(templateId, parseEntity);
    }

    public boolean isMistTemplateExpire(IBaseCardView view, BaseCard baseCard) {
        BaseCard cardData = view.getCardController().getCardData();
        // A template counts as expired only when both the view's current card and the new card
        // carry mist models and the two models are not equal; any missing card or model counts as
        // not expired. view.getCardController() must be non-null.
        if (baseCard == null || baseCard.mMistModel == null || cardData == null || cardData.mMistModel == null || cardData.mMistModel.equals(baseCard.mMistModel)) {
            return false;
        }
        return true;
    }
}
