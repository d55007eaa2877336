/*
 * Produces a view for a template-driven card through DynamicTemplateService, which it looks up on
 * every call. A passed view whose tag equals the model's alert is rebound in place. Otherwise a
 * new view is generated when the template is present. When it is absent, an async download is
 * started and the passed view is returned unchanged, which may be null.
 */
package com.alipay.android.render.engine.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.android.render.engine.model.BNCardModel;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BNCardTemplateManager {
    /**
     * There is one handler and one callback per manager, each holding this manager, and each
     * generated view or download request uses them.
     */
    private final TElementEventHandler eventHandler = new BNTemplateEventHandler(this);
    private HandleBirdResponseCallback callback = new BNTemplateCallback(this);
    public boolean isNotEmpty(String icon) {
        return !TextUtils.isEmpty(icon);
    }

    public View getCardView(Activity activity, View cardView, BaseCardModel baseCardModel, String templateId) {
        DynamicTemplateService dynamicTemplateService = (DynamicTemplateService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        // Throws ClassCastException unless the model is a BNCardModel.
        BNCardModel bnCardModel = (BNCardModel) baseCardModel;
        //CardView复用处理
        if (cardView != null && cardView.getTag() != null && cardView.getTag().equals(bnCardModel.alert)) {
            dynamicTemplateService.resetViewData(bnCardModel.bnData, activity, cardView);
            return cardView;
        } else {
            if (dynamicTemplateService.getTemplateById(templateId) != null) {
                LoggerUtils.logBirdNestEvent(templateId, "TemplateExisted");
                cardView = dynamicTemplateService.generateView(templateId, bnCardModel.bnData,
                        eventHandler,null, activity, null);
            } else {
                LoggerUtils.logBirdNestEvent(templateId, "TemplateNeedDownload");
                String params = dynamicTemplateService.birdParams(templateId, activity);
                // ConcurrentHashMap rejects nulls, so a null templateId or null params throws here
                // before any request is sent.
                Map<String,String> map = new ConcurrentHashMap<>();
                map.put(templateId, params);
                dynamicTemplateService.handleBirdResponseAsync(map, activity, callback);
            }
            return cardView;
        }

    }
}
