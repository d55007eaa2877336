/*
 * Builds, caches and binds the Android views for social feed cards, routing every request through
 * a lazily created CardViewGenerator that combines native, Mist-based and fallback template
 * managers. Before a view is built, the card's templates are registered with four configuration
 * classes, and the card's base timestamp is set from the caller's bundle. Views whose template
 * meta reports view type 28, or whose card templateId is "multiCard", are kept per activity in
 * viewCache and reused instead of being generated again. A separate map of external card configs,
 * keyed by template, source, user and object ids, is loaded from preferences in onCreate and kept
 * in step with them on update.
 */
package com.alipay.mobile.socialcardsdk.api.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.generator.CardViewGenerator;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;
import com.alipay.mobile.socialcardsdk.api.fallback.FallbackTemplateManager;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.base.view.IBaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.FeedDetailTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.HomeTemplateConfigure;
import com.alipay.mobile.socialcardwidget.businesscard.MistTemplateManager;
import com.alipay.mobile.socialcardwidget.businesscard.NativeTemplateManager;
import com.alipay.mobile.socialcardwidget.businesscard.PersonalProfileTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.TimelineTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.utils.MenuUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CardWidgetServiceImpl extends CardWidgetService
{
    // activity hashCode -> (card uniqueId -> cached card view)
    private SparseArray viewCache = new SparseArray(0);
    /**
     * Created on first use by getCardViewGenerator and reused afterwards; read it through that
     * method, since the field may still be null.
     */
    private CardViewGenerator cardViewGenerator;
    /**
     * In-memory copy of external card configs; keys are built as templateId + "+" + sourceId + "+"
     * + userId + objectId, and reads and writes are guarded by lock rather than by this.
     */
    private HashMap externalCardConfigs = new HashMap();
    /**
     * Filled lazily by getDynamicTemplateManager with the MistTemplateManager singleton.
     */
    private MistTemplateManager mistTemplateManager;
    /**
     * Monitor for externalCardConfigs only; viewCache is guarded by synchronized(this) instead, so
     * the two caches never block each other.
     */
    private final Object lock = new Object();

    /**
     * Returns the "now_timestamp" bundle value as a long, falling back to the current clock when
     * it cannot be read.
     */
    private static long parseNowTimestamp(Bundle bundle)
    {
    	long l;
        try
        {
            // A null bundle, a missing key (null toString) or a non-numeric value all throw here
            // and are swallowed; e.g. "12345" gives 12345L, while "abc" falls through to
            // System.currentTimeMillis().
            l = Long.parseLong(bundle.get("now_timestamp").toString());

            return l;
        }
        catch (Exception e)
        {
        }
        return System.currentTimeMillis();
    }

    /**
     * Looks up a cached view for one activity and card; returns null both when the activity has no
     * map yet and when its map lacks the uniqueId.
     */
    private View getCachedView(int hashcode, String uniqueId)
    {
        // Same monitor as cacheCardView and clearCacheCardView, so the SparseArray is not read
        // while another thread adds or removes an activity entry.
        synchronized ( this)
        {
        	View view;
            if (this.viewCache.get(hashcode) != null)
            	view = (View)((ConcurrentHashMap)this.viewCache.get(hashcode)).get(uniqueId);
            else
                view = null;
            return view;
        }
       
    }

    /**
     * Builds a split card view; when ismultab is true the view is taken from, or stored into, the
     * per-activity cache keyed by the card's uniqueId, otherwise a fresh view is generated on
     * every call.
     */
    private View obtainCardView(boolean ismultab, Activity activity, BaseCardModelWrapper wrapper, BaseMenuRouter router, RelationProcessor processor, Bundle bundle)
    {
    	View view;
        if (ismultab)
        {
        	int hashcode = activity.hashCode();
            view = getCachedView(hashcode, ((BaseCard)wrapper.cardData).getUniqueId());
            if (view == null)
            {
                view = getCardViewGenerator().getSplittingCardView(activity, wrapper, null, bundle, new Object[] { router, processor });
                // A null result is not cached, so the next call for the same card tries generation
                // again.
                if (view != null)
                    cacheCardView(hashcode, ((BaseCard)wrapper.cardData).getUniqueId(), view);
            }
        }
        else
        {
            view = getCardViewGenerator().getSplittingCardView(activity, wrapper, null, bundle, new Object[] { router, processor });
        }
        return view;
    }

    /**
     * The generator is created once with the native, dynamic and fallback managers and the
     * "upgrade" argument, then shared by every view-building method here.
     */
    private CardViewGenerator getCardViewGenerator()
    {
        if (this.cardViewGenerator == null)
            this.cardViewGenerator = new CardViewGenerator(NativeTemplateManager.getInstance(), getDynamicTemplateManager(), new FallbackTemplateManager(), "upgrade");
        return this.cardViewGenerator;
    }

    /**
     * Stores a view under activity hash and card uniqueId, creating the inner map the first time
     * an activity caches anything; an existing view under the same uniqueId is replaced.
     */
    private void cacheCardView(int hashcode, String uniqueId, View view)
    {
    	ConcurrentHashMap cardViews;
        synchronized (this)
        {
            if (this.viewCache.get(hashcode) == null)
            {
                cardViews = new ConcurrentHashMap();
                this.viewCache.put(hashcode, cardViews);
            }
            else
            {
                  cardViews = (ConcurrentHashMap)this.viewCache.get(hashcode);
            }
            cardViews.put(uniqueId, view);
        }
    }

    /**
     * Rebinds card data to a view implementing either card view type; any other view, including
     * null, is left untouched.
     */
    private static void bindCardData(View view, BaseCard card, BaseMenuRouter menuRouter, RelationProcessor processor, CardDataChangedListener changeListener, CardEventListener eventListener)
    {
    	BaseCardView CardViewImpl;
        if ((view instanceof BaseCardView))
        {
        	CardViewImpl = (BaseCardView)view;
        	// The controller is unbound before bindData so a recycled view is cleared of its
        	// previous card before the new one is bound.
        	CardViewImpl.getCardController().unbindData();
            CardViewImpl.getCardController().bindData(card, menuRouter, changeListener, processor, eventListener, false);
        }
        else if ((view instanceof IBaseCardView))
        {
        	IBaseCardView iCardViewImpl = (IBaseCardView)view;
        	iCardViewImpl.getCardController().unbindData();
        	iCardViewImpl.getCardController().bindData(card, menuRouter, changeListener, processor, eventListener, false);
        }
    }

    /**
     * Each config class is asked to register its templates for the given id; callers pass the
     * card's templateId as the bizType argument.
     */
    private static void registerTemplates(String bizType) {
        HomeTemplateConfigure.checkToRegisterAllTemplate(bizType);
        PersonalProfileTemplateConfig.checkToRegisterAllTemplate(bizType);
        FeedDetailTemplateConfig.checkToRegisterAllTemplate(bizType);
        TimelineTemplateConfig.checkToRegisterAllTemplate(bizType);
    }

    public static void refreshHomeList()
    {
        // Sends the "refresh_home_card" action through LocalBroadcastManager, so only receivers
        // registered in this app process see it.
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("refresh_home_card"));
    }

    /**
     * Only rebinds; a convertView that is not a BaseCardView is ignored, and any failure during
     * binding is logged rather than thrown to the list.
     */
    @Override
    public void bindCell(View convertView, BaseCardModelWrapper wrapper, BaseMenuRouter menuRouter, RelationProcessor processor, CardDataChangedListener changeListener, CardEventListener eventListener)
    {
        if ((convertView instanceof BaseCardView))
            try
            {
                bindCardData(convertView, (BaseCard)wrapper.cardData, menuRouter, processor, changeListener, eventListener);
            }
            catch (Throwable e)
            {
                SocialLogger.error("casd", e);
            }
    }

    /**
     * Returns a NATIVE wrapper for a "multiCard" card when its native template entity has a meta
     * with view type 28, otherwise null; the wrapper records bizType as its source.
     */
    @Override
    public BaseCardModelWrapper canCardBeCached(String bizType, BaseCard card)
    {
        if (TextUtils.equals(card.templateId, "multiCard"))
        {
            List nativeTemplateMetas = NativeTemplateManager.getInstance().getNativeTemplateEntity(card.templateId, bizType, null).getNativeTemplateMetas();
            Iterator iter = nativeTemplateMetas.iterator();
            while (iter.hasNext()) {
                NativeTemplateMeta cardTemplateMeta = (NativeTemplateMeta)iter.next();
                // The first matching meta wins; the remaining metas are not examined.
                if (cardTemplateMeta.getCardViewType() == 28) {
                    BaseCardModelWrapper modelWrapper = new BaseCardModelWrapper();
                    modelWrapper.cardData = (card);
                    modelWrapper.cardTemplateMeta = (cardTemplateMeta);
                    modelWrapper.templateType = (TypeHelper.TemplateType.NATIVE);
                    modelWrapper.source = (bizType);
                    return modelWrapper;
                }

            }
        }
        return null;
    }

    /**
     * Returns true when at least one card's templateId equals the literal compared below, after
     * trying to load the matching bundle and its class loader.
     */
    @Override
    public boolean checkExternalCardTemplate(List cards)
    {
        int externalCount = 0;
        Iterator iter = cards.iterator();
        while (iter.hasNext()) {
            BaseCard card = (BaseCard)iter.next();
            if ("".equals(card.templateId)) {
                externalCount += 1;
                // The loop stops at the first match, so externalCount is only ever 0 or 1.
                break;
            }
        }
        if (externalCount > 0) {
            // Bundle loading failures are logged and do not change the return value.
            try {
                BundleContext bundleContext = LauncherApplicationAgent.getInstance().getBundleContext();
                bundleContext.loadBundle("");
                bundleContext.findClassLoaderByBundleName("");
                SocialLogger.info("casd", "加载外部模板的bundle");
            } catch (Throwable e) {

                SocialLogger.error("casd", e);
            }
        }
        return externalCount > 0;
    }

    /**
     * A null umbcValue drops every cached view for the activity; otherwise only the view stored
     * under that uniqueId is removed.
     */
    @Override
    public void clearCacheCardView(Activity activity, String umbcValue)
    {
        SocialLogger.info("casd", "清除特定预加载view");
        synchronized (this) {
            if (umbcValue == null) {
                this.viewCache.remove(activity.hashCode());
            } else {
                ConcurrentHashMap view = (ConcurrentHashMap)this.viewCache.get(activity.hashCode());
                if (view != null)
                	view.remove(umbcValue);
            }
        }
    }

    /**
     * Pre-builds and caches views for type 28 cards not yet cached for this activity, so later
     * getCell or getOrBindSplitCardView calls can reuse them.
     */
    @Override
    public void createCacheCardView(Activity activity, List cards, BaseMenuRouter menuRouter, RelationProcessor processor, Bundle bundle)
    {
    	int i = activity.hashCode();
    	Iterator iter = cards.iterator();
        while (iter.hasNext()) {
            BaseCardModelWrapper card = (BaseCardModelWrapper)iter.next();
            // Each card is handled in its own try, so one failing card is logged and the rest are
            // still preloaded.
            try {
                if ((card.cardTemplateMeta.getCardViewType() == 28) && 
                    (getCachedView(i, ((BaseCard)card.cardData).getUniqueId()) == null)) {
                    View view = getSplittingCardView(activity, card, null, menuRouter, processor, bundle);
                    if (view != null) {
                        SocialLogger.info("casd", "预加载CardView " + ((BaseCard)card.cardData).getUniqueId());
                        cacheCardView(i, ((BaseCard)card.cardData).getUniqueId(), view);
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("casd", e);
            }
        }
    }


    @Override
    public void dismissPopMenu()
    {
        MenuUtils.dismissPopMenu();
    }
    
    /**
     * Registers templates for the card, then builds a view with no router or processor extras.
     */
    @Override
    public View getCardView(Activity activity, BaseCard card, View convertView, Bundle bundle)
    {
        registerTemplates(card.getTemplateId());
        return getCardViewGenerator().getCardView(activity, card, convertView, bundle, null);
    }

    /**
     * Returns a view for a split card without binding listeners; on any Throwable it logs and, if
     * nothing was built, returns an empty View so the list does not receive null.
     */
    @Override
    public View getCell(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor processor, Bundle bundle)
    {
        try
        {
            registerTemplates(((BaseCard)wrapper.cardData).getTemplateId());
            boolean ismultab = false;
            // For a null or BaseCardView convertView, type 28 routes through obtainCardView's
            // per-activity cache, even when a reusable BaseCardView was passed in.
            if (wrapper.cardTemplateMeta.getCardViewType() == 28)
                ismultab = true;
            ((BaseCard)wrapper.cardData).setBaseTimeStamp(parseNowTimestamp(bundle));
            if (convertView == null)
                convertView = obtainCardView(ismultab, activity, wrapper, menuRouter, processor, bundle);
            else if ((convertView instanceof BaseCardView))
            {
                BaseCardView baseCardView = (BaseCardView)convertView;
                // A BaseCardView is reused only when it neither asks to be replaced nor needs
                // inflating and the card is not type 28.
                if ((baseCardView.isReplaceView()) || (baseCardView.needInflate()) || (ismultab))
                    convertView = obtainCardView(ismultab, activity, wrapper, menuRouter, processor, bundle);
            }
            else
            {
                // A view tagged as deleted has the tag reset to false and is passed as null, so
                // the generator builds a new view rather than recycling it.
                Object flag = convertView.getTag(R.id.delete_card_tag);
                if (flag != null) {
                    if (Boolean.parseBoolean(flag.toString()))
                    {
                    	convertView.setTag(R.id.delete_card_tag, Boolean.valueOf(false));
                        convertView = null;
                    }
                }
                convertView = getCardViewGenerator().getSplittingCardView(activity, wrapper, convertView, bundle, new Object[] { menuRouter, processor });
            }
        }
        catch (Throwable e)
        {
        	SocialLogger.error("casd", e);
            // The blank fallback View needs an activity; with a null activity the method can still
            // return null.
            if ((convertView == null) && (activity != null))
                convertView = new View(activity);
        }
        
        return convertView;
    }

    /**
     * Caches the MistTemplateManager singleton on first call; getTemplateType and the generator
     * use this manager as the dynamic one.
     */
    @Override
    public ITemplateManager getDynamicTemplateManager()
    {
        if (this.mistTemplateManager == null)
            this.mistTemplateManager = MistTemplateManager.getInstance();
        return this.mistTemplateManager;
    }

    /**
     * Reads a config for the current user with the same key scheme as updateExternalCardConfig;
     * e.g. "t", "s", user "u", object "o" gives key "t+s+uo". Returns null when absent.
     */
    @Override
    public String getExternalCardConfig(String templateId, String sourceId, String objectId)
    {
        String userId = BaseHelperUtil.obtainUserId();

        synchronized (this.lock) {
            return (String)externalCardConfigs.get(new StringBuilder().append(templateId).append("+").append(sourceId).append("+").append(userId).append(objectId).toString());
        }
    }

    @Override
    public ITemplateManager getNativeTemplateManager()
    {
        return NativeTemplateManager.getInstance();
    }

    /**
     * Builds a view when convertView is null and then always binds the card and listeners to it; a
     * passed-in convertView is reused as is and only rebound.
     */
    @Override
    public View getOrBindCardView(Activity activity, BaseCard card, View convertView, BaseMenuRouter menuRouter, RelationProcessor processor, CardDataChangedListener changeListener, CardEventListener eventListener, Bundle bundle)
    {
        try
        {
            registerTemplates(card.getTemplateId());
            card.setBaseTimeStamp(parseNowTimestamp(bundle));
            if (convertView == null) {
                // Only "multiCard" cards use the per-activity view cache here, keyed by the card's
                // uniqueId.
                if (TextUtils.equals(card.templateId, "multiCard")) {
                    int hashcode = activity.hashCode();
                    convertView = getCachedView(hashcode, card.getUniqueId());
                    if (convertView == null) {
                        convertView = getCardViewGenerator().getCardView(activity, card, convertView, bundle, new Object[] { menuRouter, processor });
                        if (convertView != null)
                            cacheCardView(hashcode, card.getUniqueId(), convertView);
                    }
                } else {
                    View view2 = getCardViewGenerator().getCardView(activity, card, convertView, bundle, new Object[] { menuRouter, processor });
                    convertView = view2;
                }
            }
            // If no view could be built, convertView is null and bindCardData does nothing; the
            // blank-View fallback applies only when an exception is thrown.
            bindCardData(convertView, card, menuRouter, processor, changeListener, eventListener);
        }
        catch (Exception e)
        {
        	SocialLogger.error("casd", e);
            if ((convertView == null) && (activity != null))
                convertView = new View(activity);
        }

        return convertView;
    }

    /**
     * Like getCell, but also binds card data and listeners in the card view branches, and logs
     * build times above 32 ms.
     */
    @Override
    public View getOrBindSplitCardView(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor processor, CardDataChangedListener changeListener, CardEventListener eventListener, Bundle bundle)
    {
        try
        {
            registerTemplates(((BaseCard)wrapper.cardData).getTemplateId());
            long currentMillis = System.currentTimeMillis();
            boolean ismultab = false;
            if (wrapper.cardTemplateMeta.getCardViewType() == 28)
                ismultab = true;
            ((BaseCard)wrapper.cardData).setBaseTimeStamp(parseNowTimestamp(bundle));
            if (convertView == null) {
                convertView = obtainCardView(ismultab, activity, wrapper, menuRouter, processor, bundle);
                if (convertView != null) {
                    BaseCard card = (BaseCard)wrapper.cardData;
                    bindCardData(convertView, card, menuRouter, processor, changeListener, eventListener);
                }
            } else if ((convertView instanceof BaseCardView)) {
                BaseCardView baseCardView = (BaseCardView)convertView;
                if ((baseCardView.isReplaceView()) || (baseCardView.needInflate()) || (ismultab))
                    convertView = obtainCardView(ismultab, activity, wrapper, menuRouter, processor, bundle);
                BaseCard card = (BaseCard)wrapper.cardData;
                bindCardData(convertView, card, menuRouter, processor, changeListener, eventListener);
            } else if ((convertView instanceof IBaseCardView)) {
                IBaseCardView baseCardView = (IBaseCardView)convertView;
                // An IBaseCardView is also rebuilt when the Mist manager reports its template
                // expired for this card.
                if ((baseCardView.isReplaceView()) || (baseCardView.needInflate()) || (ismultab) || (MistTemplateManager.getInstance().isMistTemplateExpire(baseCardView, (BaseCard)wrapper.cardData)))
                    convertView = obtainCardView(ismultab, activity, wrapper, menuRouter, processor, bundle);
                BaseCard card = (BaseCard)wrapper.cardData;
                bindCardData(convertView, card, menuRouter, processor, changeListener, eventListener);
            } else {
                // For other view kinds, a deleted-tagged view is discarded as in getCell, and the
                // view comes from getSplittingCardView without a separate bind call.
                Object flag = convertView.getTag(R.id.delete_card_tag);
                if (flag != null)
                    if (Boolean.parseBoolean(flag.toString())) {
                        convertView.setTag(R.id.delete_card_tag, Boolean.valueOf(false));
                        convertView = null;
                    }
                convertView = getSplittingCardView(activity, wrapper, convertView, menuRouter, processor, bundle);
            }
            // Measures only the successful path; no cost is logged when an exception is caught.
            long costTime = System.currentTimeMillis() - currentMillis;
            if ((costTime > 32) && (convertView != null))
                SocialLogger.info("casd", "显示" + convertView.getClass().getSimpleName() + " cost:" + costTime);
        }
        catch (Exception e)
        {
        	SocialLogger.error("casd", e);
            if ((convertView == null) && (activity != null))
                convertView = new View(activity);
        }

        return convertView;
    }

    /**
     * Delegates to the wrapper, so list view types follow the wrapper's own classification.
     */
    @Override
    public int getSplitListViewType(BaseCardModelWrapper wrapper)
    {
        return wrapper.getItemViewType();
    }

    @Override
    public View getSplittingCardView(Activity activity, BaseCardModelWrapper wrapper, View convertView, BaseMenuRouter menuRouter, RelationProcessor processor, Bundle bundle)
    {
        registerTemplates(((BaseCard)wrapper.cardData).getTemplateId());
        return getCardViewGenerator().getSplittingCardView(activity, wrapper, convertView, bundle, new Object[] { menuRouter, processor });
    }

    /**
     * Dynamic (Mist) support is checked first, so a template supported by both managers is
     * reported as MIST; null means neither supports it.
     */
    @Override
    public TypeHelper.TemplateType getTemplateType(String templateId)
    {
        if (getDynamicTemplateManager().supportTheTemplate(templateId, null)) {
            return TypeHelper.TemplateType.MIST;
        }

        if (NativeTemplateManager.getInstance().supportTheTemplate(templateId, null)) {
            return TypeHelper.TemplateType.NATIVE;
        }

        return null;
    }

    /**
     * Copies every entry of social preference store 7 into externalCardConfigs as strings,
     * skipping null values; a failure midway is logged and keeps the entries already copied.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        try {
            Map cardConfigs = SocialPreferenceManager.getSocialSharedPreferences(7).getAll();
            Set actionKeys = cardConfigs.keySet();
            Iterator iter = actionKeys.iterator();
            while (iter.hasNext()) {
                String action = (String)iter.next();
                Object object = cardConfigs.get(action);
                if (object != null) {
                    externalCardConfigs.put(action, object.toString());
                }
            }
        }
        catch (Exception e) {
        	SocialLogger.error("casd", "card config 加载失败");
        }
    }

    /**
     * Under lock, stores the config in memory and in preference store 7 under the composite key,
     * then broadcasts a home list refresh.
     */
    @Override
    public void updateExternalCardConfig(String templateId, String sourceId, String objectId, String config)
    {
        synchronized (this.lock)
        {
            String str = BaseHelperUtil.obtainUserId();
            // Same key layout as getExternalCardConfig; userId and objectId are joined with no
            // separator.
            str = new StringBuilder().append(templateId).append("+").append(sourceId).append("+").append(str).append(objectId).toString();
            this.externalCardConfigs.put(str, config);
            SocialPreferenceManager.putString(7, str, config);
            refreshHomeList();
        }
    }
}
