/*
 * Declares the card view contract. Callers get or reuse views for cards or model wrappers, bind
 * data and listeners to those views, and cache or clear prebuilt views per activity and template
 * id. The contract also exposes the dynamic and native template managers and per-app external card
 * configuration. The only concrete logic is in onCreate, which registers loading templates for
 * three page configurations when the service starts. onDestroy only writes a debug log entry.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.TemplateType;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;
import com.alipay.mobile.socialcardwidget.businesscard.HomeTemplateConfigure;
import com.alipay.mobile.socialcardwidget.businesscard.PersonalProfileTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.TimelineTemplateConfig;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.exception.ParameterException;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.List;

/**
 * 社交动态的卡片服务，提供卡片数据的处理等。
 */
public abstract class CardWidgetService extends ExternalService {

    public abstract void createCacheCardView(Activity activity, List cards, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, Bundle bundle);

    /**
     * getCell accepts a convertView for reuse but no data-change or event listeners. Only
     * bindCell, getOrBindSplitCardView and getOrBindCardView take those listeners.
     */
    public abstract View getCell(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, Bundle bundle);

    public abstract void bindCell(View view, BaseCardModelWrapper wrapper, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, CardDataChangedListener dataChangedListener, CardEventListener eventListener);

    public abstract View getSplittingCardView(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, Bundle bundle);

    /**
     * This is the only view method that declares the checked ParameterException, so every caller
     * must catch or rethrow it.
     */
    public abstract View getCardView(Activity activity, BaseCard card, View convertView, Bundle bundle) throws ParameterException;

    public abstract View getOrBindSplitCardView(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, CardDataChangedListener dataChangedListener, CardEventListener eventListener, Bundle bundle);

    
    public abstract View getOrBindCardView(Activity activity, BaseCard card, View view, BaseMenuRouter menuRouter, RelationProcessor relationProcessor, CardDataChangedListener dataChangedListener, CardEventListener eventListener, Bundle bundle);

    public abstract void clearCacheCardView(Activity activity, String templateId);

    /**
     * Returns a BaseCardModelWrapper rather than a boolean, so the answer for a template id and
     * card is carried as an object.
     */
    public abstract BaseCardModelWrapper canCardBeCached(String templateId, BaseCard baseCard);

    public abstract int getSplitListViewType(BaseCardModelWrapper wrapper);

    public abstract void dismissPopMenu();

    public abstract ITemplateManager getDynamicTemplateManager();

    public abstract ITemplateManager getNativeTemplateManager();

    public abstract TemplateType getTemplateType(String type);

    public abstract boolean checkExternalCardTemplate(List<BaseCard> cards);

    /**
     * updateExternalCardConfig and getExternalCardConfig share the same appId, version and route
     * keys. Only the update takes the extra type argument, and the getter returns the config as a
     * String.
     */
    public abstract void updateExternalCardConfig(String appId, String version, String route, String type);

    public abstract String getExternalCardConfig(String appId, String version, String route);

    /**
     * The three template registrations run before the log line whenever the service is created. A
     * subclass that overrides onCreate without calling super skips all of them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        //模版管理器需要注册
        HomeTemplateConfigure.registerLoadingTemplate();
        PersonalProfileTemplateConfig.registerLoadingTemplate();
        TimelineTemplateConfig.registerLoadingTemplate();
        SocialLogger.debug("cawd", "CardService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.debug("cawd", "CardService::onDestroy");
    }

    
}
