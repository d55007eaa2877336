/*
 * Base activity for global search. initSearch parses the launch intent into a SearchParams session
 * and sets up the shared search services. It then queues two local broadcasts and the bundle
 * initialization on background threads, fills the SearchTextCache tables with localized strings,
 * and queues a cleanup of the recent-search database. The initializations list is shared with
 * InitBundlesTask on a background thread, and the destroyed flag guards it. onDestroy quits every
 * initialization, disposes the session, drops pending image-loader cache entries and finally
 * disposes ThreadHandler.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.app.BizClassRegistry;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.ImageLoader2;
import com.alipay.android.phone.businesscommon.globalsearch.handler.SearchIntentDispatcher;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.api.SearchInitialization;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.heat.CacheInitializer;
import com.alipay.android.phone.globalsearch.heat.OverdueCleanupTask;
import com.alipay.android.phone.globalsearch.heat.RecentSearchDb;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class SearchActivity extends BaseFragmentActivity {
    /**
     * Created in initSearch after the intent dispatcher has run, with its scene set to actionSrc.
     * It stays null if parsing throws before that point, which is why onDestroy checks it.
     */
    public com.alipay.android.phone.globalsearch.core.SearchParams searchSession;
    /**
     * Taken from the intent extra "actionSrc" and possibly null. It serves as the session scene
     * and as the sort scene passed to SearchSortManager.switchScene.
     */
    public String actionSrc;
    private final String logTag = "CommonSearchActivity";
    /**
     * Filled from a background task by InitBundlesTask, so it may still be empty or partly filled
     * while the activity runs. Every entry gets quit() in onDestroy, or at once if added after it.
     */
    final List initializations = Collections.synchronizedList(new ArrayList() {
        @Override
        public boolean add(Object o) {
            // Collections.synchronizedList locks on the wrapper around this call, and onDestroy
            // holds the same wrapper lock while it sets destroyed. So an add either lands before
            // the quit loop runs or sees destroyed set, quits the item and drops it.
            if (destroyed) {
                ((SearchInitialization) o).quit();
                return false;
            }
            return super.add(o);
        }
    });
    // Guarded by the initializations list lock.
    private boolean destroyed;
    
    /**
     * The broadcast goes through ThreadHandler's background queue, so the synchronous delivery in
     * BroadcastTask does not run receivers on the caller's thread.
     */
    private void broadcastAction(String str) {
        ThreadHandler.getInstance().addBgTask(new BroadcastTask(this, str));
    }

    public final void initSearch() {
        // Any exception while reading the intent logs, finishes the activity and returns before
        // any shared service, task or text cache below is touched.
        try {
            Intent intent = getIntent();
            actionSrc = intent.getStringExtra("actionSrc");
            new SearchIntentDispatcher(this).parseIntent(intent);
            
            this.searchSession = new com.alipay.android.phone.globalsearch.core.SearchParams();
            this.searchSession.scene = this.actionSrc;
            this.searchSession.parseIntent(intent);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            finish();
            return;
        }
        // ThreadHandler is initialized before any background, IO or UI task is queued by the calls
        // that follow.
        ThreadHandler.getInstance().init(this);
        SearchConfig.refreshConfig();
        SearchUtils.initScreenMetrics(getResources().getDisplayMetrics());
        // Resets the shared search type in SearchUtils to 0 for each new search screen.
        SearchUtils.searchType = 0;
        AlipayApplication.getInstance().getMicroApplicationContext();
        CacheInitializer.init();
        CityLocation.loadCurrentCity();
        CityLocation.refreshLocation();
        AppManageService appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        appManageService.updateParentStages(new String[]{"global"});
        // The two broadcasts are queued as separate background tasks, so the order of their
        // delivery depends on ThreadHandler's background queue.
        broadcastAction("com.alipay.mobile.socialwidget.ui.action.loadmoresdk");
        broadcastAction("com.alipay.mobile.globalsearch.action.init");
        SearchSortManager.switchScene(this.actionSrc);
        // Bundle initialization runs in the background; until it finishes, initializations may
        // hold only some of the bundles or none.
        ThreadHandler.getInstance().addBgTask(new InitBundlesTask(this));
        
        // SearchTextCache keeps three tables keyed by category name or by literal keys: section
        // titles through setText, empty-result messages through setRecommend, and input hints
        // through setHint. Several keys share one string; for example, PublicPlatForm, PublicLife
        // and LifeSubscription all take public_service_title.
        SearchTextCache.setText("coupon", getString(StringIds.coupon_title));
        SearchTextCache.setText(SearchCategory.Recent.getName(), getString(StringIds.recent));
        SearchTextCache.setText(SearchCategory.PublicPlatForm.getName(), getString(StringIds.public_service_title));
        SearchTextCache.setText(SearchCategory.PublicLife.getName(), getString(StringIds.public_service_title));
        SearchTextCache.setText(SearchCategory.LifeSubscription.getName(), getString(StringIds.public_service_title));
        SearchTextCache.setText(SearchCategory.App.getName(), getString(StringIds.app_title));
        SearchTextCache.setText(SearchCategory.Contacts.getName(), getString(StringIds.contact_title));
        SearchTextCache.setText(SearchCategory.MessageBox.getName(), getString(StringIds.message_box_title));
        SearchTextCache.setText(SearchCategory.ChatMessage.getName(), getString(StringIds.chat_message_title));
        SearchTextCache.setText(SearchCategory.ChatGroup.getName(), getString(StringIds.group_title));
        SearchTextCache.setText(SearchCategory.All.getName(), getString(StringIds.group_all));
        SearchTextCache.setText(SearchCategory.Business.getName(), getString(StringIds.group_biz));
        SearchTextCache.setText(SearchCategory.Article.getName(), getString(StringIds.group_article));
        SearchTextCache.setText(SearchCategory.Transfer.getName(), getString(StringIds.title_transfer));
        SearchTextCache.setText("title-source", getString(StringIds.source));
        SearchTextCache.setText(SearchCategory.History.getName(), getString(StringIds.search_history));
        // The "default-no-recommend" entry holds the generic no-recommendation message. Entries
        // such as "taobao_shop" and "global_merchant" share a single message.
        SearchTextCache.setRecommend("default-no-recommend", getString(StringIds.no_recommend));
        SearchTextCache.setRecommend(SearchCategory.App.getName(), getString(StringIds.no_recommend_app));
        SearchTextCache.setRecommend("global_service", getString(StringIds.no_recommend_app));
        SearchTextCache.setRecommend(SearchCategory.PublicLife.getName(), getString(StringIds.no_recommend_lift));
        SearchTextCache.setRecommend(SearchCategory.LifeSubscription.getName(), getString(StringIds.no_recommend_lift));
        SearchTextCache.setRecommend(SearchCategory.PublicPlatForm.getName(), getString(StringIds.no_recommend_ppchat));
        SearchTextCache.setRecommend("taobao_shop", getString(StringIds.no_recommend_o2o));
        SearchTextCache.setRecommend("global_merchant", getString(StringIds.no_recommend_o2o));
        SearchTextCache.setRecommend(SearchCategory.Article.getName(), getString(StringIds.no_recommend_news));
        SearchTextCache.setRecommend("community", getString(StringIds.no_recommend_club));
        SearchTextCache.setRecommend("discmap", getString(StringIds.no_recommend_discmap));
        SearchTextCache.setRecommend("life_community_home", getString(StringIds.no_recommend_club_home));
        // Hint texts, with "hint-search" holding the generic search prompt. App and
        // "global_service" share hint_app, and the three public-service categories share
        // hint_lift.
        SearchTextCache.setHint("hint-search", getString(StringIds.search));
        SearchTextCache.setHint(SearchCategory.App.getName(), getString(StringIds.hint_app));
        SearchTextCache.setHint("global_service", getString(StringIds.hint_app));
        SearchTextCache.setHint(SearchCategory.Contacts.getName(), getString(StringIds.hint_friend));
        SearchTextCache.setHint(SearchCategory.PublicLife.getName(), getString(StringIds.hint_lift));
        SearchTextCache.setHint(SearchCategory.LifeSubscription.getName(), getString(StringIds.hint_lift));
        SearchTextCache.setHint(SearchCategory.PublicPlatForm.getName(), getString(StringIds.hint_lift));
        SearchTextCache.setHint("taobao_shop", getString(StringIds.hint_o2o));
        SearchTextCache.setHint("global_merchant", getString(StringIds.hint_o2o));
        SearchTextCache.setHint(SearchCategory.Article.getName(), getString(StringIds.hint_news));
        SearchTextCache.setHint("community", getString(StringIds.hint_club));
        SearchTextCache.setHint("discmap", getString(StringIds.hint_discmap));
        SearchTextCache.setHint("life_community_home", getString(StringIds.hint_club_home));

        final RecentSearchDb recentSearchDb = RecentSearchDb.getInstance();
        // Expired entries of the recent-search database are cleaned on the IO queue rather than on
        // the calling thread.
        ThreadHandler.getInstance().addIoTask(new OverdueCleanupTask(recentSearchDb));
        SearchTextCache.currentScene = getString(StringIds.learn_more);
    }

    // Loads the bundle of the given app id and instantiates its search initialization class reflectively.
    static SearchInitialization loadInitialization(String appId) {
        // Returns null when appId is empty, when no class loader exists for the bundle, when the
        // class is missing, or when construction fails with one of the four caught exceptions.
        // Other throwables, such as a ClassCastException from a class that is not a
        // SearchInitialization, reach the caller. InitBundlesTask catches and logs them.
        SearchInitialization searchInitialization = null;
        ClassLoader classLoader = null;
        if (!TextUtils.isEmpty(appId)) {
            if (!TextUtils.isEmpty(appId)) {
                BundleContext bundleContext = AlipayApplication.getInstance().getBundleContext();
                // The bundle is loaded first so that findClassLoaderByBundleName can return its
                // loader.
                bundleContext.loadBundle(appId);
                classLoader = bundleContext.findClassLoaderByBundleName(appId);
            }
            if (classLoader != null) {
                Class cls;
                // The class name to instantiate comes from BizClassRegistry for this app id. For
                // example, a registered id whose class throws in its constructor ends in the
                // InvocationTargetException branch and returns null.
                String bizClass = BizClassRegistry.getBizClass(appId);
                try {
                    cls = classLoader.loadClass(bizClass);
                } catch (ClassNotFoundException e) {
                    LogCatLog.d("CommonSearchActivity", "Class not found : " + bizClass);
                    LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
                    cls = null;
                }
                if (cls != null) {
                    try {
                        // Only a no-argument constructor is used. setAccessible lets a non-public
                        // constructor be called as well.
                        Constructor declaredConstructor = cls.getDeclaredConstructor();
                        if (declaredConstructor != null) {
                            declaredConstructor.setAccessible(true);
                            searchInitialization = (SearchInitialization) declaredConstructor.newInstance();
                        }
                    } catch (IllegalAccessException e2) {
                        LogCatLog.d("CommonSearchActivity", "class IllegalAccessException: " + bizClass);
                        LogCatLog.d("CommonSearchActivity", Arrays.toString(e2.getStackTrace()));
                    } catch (NoSuchMethodException e3) {
                        LogCatLog.d("CommonSearchActivity", "class has none constructors: " + bizClass);
                        LogCatLog.d("CommonSearchActivity", Arrays.toString(e3.getStackTrace()));
                    } catch (InvocationTargetException e4) {
                        LogCatLog.d("CommonSearchActivity", "The constructor with none parameters dones not exist: " + bizClass);
                        LogCatLog.d("CommonSearchActivity", Arrays.toString(e4.getStackTrace()));
                    } catch (InstantiationException e5) {
                        LogCatLog.d("CommonSearchActivity", "class cannot be initialed: " + bizClass);
                        LogCatLog.d("CommonSearchActivity", Arrays.toString(e5.getStackTrace()));
                    }
                }
            }
        }
        return searchInitialization;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Drop the saved fragment state so fragments are not restored.
        if (bundle != null) {
            bundle.putParcelable("android:support:fragments", null);
        }
        // The fragment entry has to be cleared before super.onCreate, because that is the call
        // that reads the saved fragment state.
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each initialization is quit before the list is emptied. Entries added later by a
        // still-running InitBundlesTask are quit as they are added.
        synchronized (this.initializations) {
            // destroyed is set under the list lock before the quit loop. Any add that races with
            // this call waits, then sees the flag and quits its own entry, so no initialization is
            // left unquit.
            this.destroyed = true;
            Iterator it = this.initializations.iterator();
            while (it.hasNext()) {
                ((SearchInitialization) it.next()).quit();
            }
            this.initializations.clear();
        }
        // Clears the inherited application and context references along with actionSrc.
        this.mApp = null;
        this.mMicroApplicationContext = null;
        this.actionSrc = null;
        // searchSession is null when initSearch failed before creating it or was never called.
        if (this.searchSession != null) {
            this.searchSession.dispose();
        }
        ItemViewManager.release(this);
        // Under the image loader's lock, every key still listed as pending is removed from the
        // loader's cache, and then the pending list is emptied.
        ImageLoader2 instance = ImageLoader2.getInstance();
        synchronized (instance.lock) {
            Iterator it2 = instance.pending.iterator();
            while (it2.hasNext()) {
                instance.cache.remove((String) it2.next());
            }
            instance.pending.clear();
        }
        // ThreadHandler is disposed last, after the cleanup above, which itself uses no queued
        // tasks.
        ThreadHandler.getInstance().dispose();
    }
}
