/*
 * Holds two static registries of native template entities, one global by template id and one per
 * direction (scene), and builds card views through the base controllers. putNativeTemplateEntity
 * fills either registry. getNativeTemplateEntity checks the scene map for the direction first and
 * falls back to the global map, except that a "timeline" scene map lacking the id gives null.
 * supportTheTemplate uses that scene-aware lookup only for "timeline" and the global map
 * otherwise. The maps are static, so all callers of the holder's single instance see the same
 * registrations.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardController;
import com.alipay.mobile.socialcardwidget.base.view.CardContainerController;
import com.alipay.mobile.socialcardwidget.base.view.EntireCardController;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.concurrent.ConcurrentHashMap;

public class NativeTemplateManager implements ITemplateManager {
    /**
     * Maps template id to entity and is read through findGlobalEntity.
     */
    private static ConcurrentHashMap globalEntities = new ConcurrentHashMap();
    /**
     * Maps each direction to its own map of template id to entity; an inner map is created on the
     * first put for its direction.
     */
    private static ConcurrentHashMap sceneEntities = new ConcurrentHashMap();

    NativeTemplateManager(byte b) {
        this();
    }

    private NativeTemplateManager() {
    }

    public static NativeTemplateManager getInstance() {
        return NativeTemplateManagerHolder.instance;
    }

    public boolean supportTheTemplate(String templateId, String direction) {
        boolean z = false;
        // Only "timeline" consults scene maps; for any other direction, including "feedDetail",
        // support means a global registration.
        if (TextUtils.equals(direction, "timeline")) {
            if (getNativeTemplateEntity(templateId, direction, null) != null) {
                z = true;
            }
            return z;
        } else if (findGlobalEntity(templateId) != null) {
            return true;
        } else {
            return false;
        }
    }

    public View generateTemplateView(Activity activity, ICard baseCard, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks) {
        return generateTemplateView(activity, (BaseCard) baseCard, recycledView, templateData, oldTemplateViewStacks);
    }

    public View generateTemplateView(Activity activity, BaseCard baseCard, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks) {
        return new EntireCardController(activity, baseCard, false, templateData, oldTemplateViewStacks).getCardView();
    }

    public View generateSplitTemplateView(Activity activity, BaseCardModelWrapper model, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks) {
        // A container controller is used only for a MIDDLE slice of a group card that has at least
        // one sub-card. Every other slice, and a MIDDLE slice of a non-group card, goes to
        // BaseCardController. model.cardTemplateMeta and model.cardData must be non-null.
        if (model.cardTemplateMeta.getCardSplittingType() == TypeHelper.CardSplittingType.MIDDLE && model.cardData.getSubCardList() != null && model.cardData.getSubCardList().size() > 0 && model.cardData.isGroupCard()) {
            return new CardContainerController(activity, model, false, templateData).getCardView();
        }
        return new BaseCardController(activity, model, false).getCardView();
    }

    public NativeTemplateEntity getNativeTemplateEntity(String templateId, String direction, Object params) {
        ConcurrentHashMap sceneTemplates;
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        // A null or empty direction skips the scene maps entirely.
        if (TextUtils.isEmpty(direction)) {
            return findGlobalEntity(templateId);
        }
        // "circleDetail" shares the "feedDetail" scene map.
        if (TextUtils.equals(direction, "feedDetail") || TextUtils.equals(direction, "circleDetail")) {
            sceneTemplates = (ConcurrentHashMap) sceneEntities.get("feedDetail");
        } else {
            sceneTemplates = (ConcurrentHashMap) sceneEntities.get(direction);
        }
        // With no map for this direction, the global registry decides.
        if (sceneTemplates == null) {
            return findGlobalEntity(templateId);
        }
        NativeTemplateEntity nativeTemplateEntity = (NativeTemplateEntity) sceneTemplates.get(templateId);
        // For example, direction "timeline" with a timeline map that lacks the id returns null,
        // while "feedDetail" in the same case falls back to globalEntities.
        if (nativeTemplateEntity != null || TextUtils.equals(direction, "timeline")) {
            return nativeTemplateEntity;
        }
        return findGlobalEntity(templateId);
    }

    public void putNativeTemplateEntity(String templateId, NativeTemplateEntity entity) {
        // ConcurrentHashMap rejects null keys and values, and a later put for the same id replaces
        // the earlier entity.
        globalEntities.put(templateId, entity);
    }

    public void putNativeTemplateEntity(String direction, String templateId, NativeTemplateEntity entity) {
        ConcurrentHashMap sceneTemplates;
        if (sceneEntities.containsKey(direction)) {
            sceneTemplates = (ConcurrentHashMap) sceneEntities.get(direction);
        } else {
            ConcurrentHashMap created = new ConcurrentHashMap();
            // putIfAbsent covers two threads creating the same direction's map at once: the losing
            // thread gets the winner's map back and writes into it, so neither registration is
            // lost.
            sceneTemplates = (ConcurrentHashMap) sceneEntities.putIfAbsent(direction, created);
            if (sceneTemplates == null) {
                sceneTemplates = created;
            }
        }
        sceneTemplates.put(templateId, entity);
    }

    /**
     * The empty check keeps a null key away from the ConcurrentHashMap lookup, which would throw.
     */
    private static NativeTemplateEntity findGlobalEntity(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        return (NativeTemplateEntity) globalEntities.get(templateId);
    }
}
