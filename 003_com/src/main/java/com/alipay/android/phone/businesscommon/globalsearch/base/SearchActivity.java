/*
 * Sets up global search when the activity is created and tears it down when it is destroyed.
 * onCreate reads the caller's extras into scene, actionSource and extParams, then prepares
 * configuration, screen metrics, the database, the current city and location updates. It then
 * sends a local broadcast and creates one search plugin per registry key by loading its bundle and
 * instantiating the registered class through reflection. Finally it fills the shared text cache
 * with category titles, empty-result texts and header hints, and queues cleanup of expired recent
 * searches. onDestroy quits every plugin that was started and removes the location listener.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.R;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.util.BizRegistry;
import com.alipay.android.phone.globalsearch.api.SearchInitialization;
import com.alipay.android.phone.globalsearch.category.CategoryConfig;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchTextCache;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.result.SearchService;
import com.alipay.android.phone.globalsearch.storage.DbWriteQueue;
import com.alipay.android.phone.globalsearch.storage.OverdueCleaner;
import com.alipay.android.phone.globalsearch.storage.RecentSearchDb;
import com.alipay.android.phone.globalsearch.storage.SearchDbInitializer;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses get all of the setup in onCreate and the teardown in onDestroy; scene is always reset
 * to "default" on creation.
 */
public abstract class SearchActivity extends BaseFragmentActivity {
    private final String logTag = "CommonSearchActivity";
    /**
     * 当前场景
     */
    public String scene;
    /**
     * 调用来源
     */
    public String actionSource;
    /**
     * Extra parameters decoded from the caller's JSON, with keys from the JSON and values read as
     * strings; it is null until parseExtParams first runs.
     */
    public Map<String, String> extParams;

    private String userId;
    /**
     * Holds only plugins whose init returned normally; each one is quit in onDestroy, and the list
     * is then cleared.
     */
    private final List<SearchInitialization> initializations = new ArrayList<SearchInitialization>();

    private LBSInfoService lbsService;

    /**
     * Tries every registry key on its own. A Throwable from creating or initializing one plugin,
     * including Errors such as AbstractMethodError, is logged and the loop moves on to the next
     * key. A plugin is added to initializations only after init returns.
     */
    private void initSearchBundles() {
        String[] appIds = BizRegistry.getPackageKeys();
        for (String appId : appIds) {
            try {
                SearchInitialization initialization = createInitialization(appId);
                if (initialization != null) {
                    // userId must already be set; onCreate assigns it before calling
                    // initSearchBundles.
                    initialization.init(userId);
                    initializations.add(initialization);
                    LogCatLog.d(logTag, "Bundle init OK with appId: " + appId);
                } else {
                    LogCatLog.d(logTag, "searchInitialization is null with appId: " + appId);
                }
            } catch (Throwable error) {
                LogCatLog.e(logTag, "AbstractMethodError :" + appId);
                LogCatLog.printStackTraceAndMore(error);
            }
        }
    }

    /**
     * Returns null when the id is empty, the bundle has no class loader, the registered class
     * cannot be loaded, or reflective construction fails. The class name comes from BizRegistry
     * for the same id.
     */
    private static SearchInitialization createInitialization(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        ClassLoader loader = null;
        if (!TextUtils.isEmpty(appId)) {
            BundleContext bundleContext = AlipayApplication.getInstance().getBundleContext();
            // The bundle is loaded first so that findClassLoaderByBundleName can find its loader.
            bundleContext.loadBundle(appId);
            loader = bundleContext.findClassLoaderByBundleName(appId);
        }

        if (loader == null) {
            return null;
        }

        String mClassName = BizRegistry.getBizClass(appId);
        Class<?> mClass = null;
        try {
            mClass = loader.loadClass(mClassName);
        } catch (ClassNotFoundException e) {
            LogCatLog.d("CommonSearchActivity", "Class not found : " + mClassName);
            LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
        }

        if (mClass == null) {
            return null;
        }

        try {
            // Requires a no-argument constructor, and setAccessible lets a non-public one be used.
            // If the class does not implement SearchInitialization, the cast throws a
            // ClassCastException that is not caught here and reaches the Throwable catch in
            // initSearchBundles.
            Constructor<?> constructor = mClass.getDeclaredConstructor();
            if (constructor != null) {
                constructor.setAccessible(true);
                return (SearchInitialization) constructor.newInstance();
            }
        } catch (InstantiationException e) {
            LogCatLog.d("CommonSearchActivity", "class cannot be initialed: " + mClassName);
            LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
        } catch (IllegalAccessException e) {
            LogCatLog.d("CommonSearchActivity", "class IllegalAccessException: " + mClassName);
            LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
        } catch (NoSuchMethodException e) {
            LogCatLog.d("CommonSearchActivity", "class has none constructors: " + mClassName);
            LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
        } catch (InvocationTargetException e) {
            LogCatLog.d("CommonSearchActivity", "The constructor with none parameters dones not exist: " + mClassName);
            LogCatLog.d("CommonSearchActivity", Arrays.toString(e.getStackTrace()));
        }

        return null;
    }

    /**
     * Merges the top-level keys of a JSON object into extParams, overwriting existing keys. For
     * example, a map {a=1} merged with {"a":"2","b":"3"} becomes {a=2, b=3}. Empty input is
     * ignored once the map exists.
     */
    public final void parseExtParams(String extParams) {
        if (TextUtils.isEmpty(extParams) && this.extParams != null) {
            return;
        }

        // The map is created before parsing, so after the first call extParams is non-null even if
        // parsing fails.
        if (this.extParams == null) {
            this.extParams = new HashMap<String, String>();
        }
        try {
            JSONObject json = new JSONObject(extParams);
            Iterator<String> keys = json.keys();
            // Any exception from parsing or iterating is logged, and the keys copied before it
            // stay in the map.
            do {
                String key = keys.next();
                String value = json.getString(key);
                if (this.extParams.containsKey(key)) {
                    this.extParams.remove(key);
                }
                this.extParams.put(key, value);
            } while (keys.hasNext());
        } catch (Exception e) {
            LogCatLog.e("search", e);
        }
    }

    private LBSInfoService.LBSInfoListener lbsListener = new SearchLocationListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the support library's saved fragment state so that no old fragments are restored.
        // This must run before super.onCreate, which reads that state.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        super.onCreate(savedInstanceState);

        String extParams;
        // If reading the extras throws, the activity finishes and none of the setup below runs.
        try {
            this.scene = "default";
            this.actionSource = getIntent().getStringExtra("actionSrc");
            extParams = getIntent().getStringExtra("extParams");
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            finish();
            return;
        }
        parseExtParams(extParams);

        CategoryConfig.load();
        SearchUtils.initScreenMetrics(getResources().getDisplayMetrics());
        // defaultCount is reset to 0 each time a search activity is created.
        SearchUtils.defaultCount = 0;

        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        // userId is needed by initSearchBundles, which passes it to each plugin's init.
        this.userId = SearchUtils.getUserIdOrNologin();
        SearchDbInitializer.init();

        CityLocation.loadCurrentCity();

        // LBS更新
        try {
            // The location service is optional: a missing service or any Throwable only skips
            // updates. lbsService is kept so that onDestroy can remove the same listener.
            lbsService = (LBSInfoService) context.getExtServiceByInterface(LBSInfoService.class.getName());
            if (lbsService != null) {
                lbsService.requestLBSInfoUpdates(lbsListener);
            }
        } catch (Throwable e) {
            LogCatLog.w(logTag, e);
        }

        AppManageService appManagerService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        appManagerService.getSearchStagesFromRemote();

        Intent intent = new Intent();
        intent.setAction("com.alipay.mobile.socialwidget.ui.action.loadmoresdk");
        // sendBroadcastSync runs the matching local receivers before it returns, so they finish
        // before the plugins are initialized below.
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);

        // The action source is given to SearchService before any plugin is initialized.
        SearchService.setActionSource(actionSource);

        initSearchBundles();

        // build common search text
        SearchTextCache.putText("coupon", getString(R.string.coupon_title));

        // Maps a category name to its display title. Several categories share one title, and some
        // keys are literal names rather than SearchCategory values.
        SearchTextCache.putText(SearchCategory.Recent.getName(), getString(R.string.recent));

        SearchTextCache.putText(SearchCategory.PublicPlatForm.getName(), getString(R.string.public_service_title));
        SearchTextCache.putText(SearchCategory.PublicLife.getName(), getString(R.string.public_service_title));
        SearchTextCache.putText(SearchCategory.LifeSubscription.getName(), getString(R.string.public_service_title));
        SearchTextCache.putText(SearchCategory.App.getName(), getString(R.string.app_title));
        SearchTextCache.putText(SearchCategory.Contacts.getName(), getString(R.string.contact_title));
        SearchTextCache.putText(SearchCategory.MessageBox.getName(), getString(R.string.message_box_title));
        SearchTextCache.putText(SearchCategory.ChatMessage.getName(), getString(R.string.chat_message_title));
        SearchTextCache.putText(SearchCategory.ChatGroup.getName(), getString(R.string.group_title));
        SearchTextCache.putText(SearchCategory.All.getName(), getString(R.string.group_all));
        SearchTextCache.putText(SearchCategory.Business.getName(), getString(R.string.group_biz));
        SearchTextCache.putText(SearchCategory.Article.getName(), getString(R.string.group_article));
        SearchTextCache.putText(SearchCategory.Transfer.getName(), getString(R.string.title_transfer));

        // build no recommend tag
        SearchTextCache.putNoRecommend(SearchCategory.App.getName(), getString(R.string.no_recommend_app));
        // Holds the empty-result text per category; "app_server" reuses the App text, and the
        // store keys share texts the same way.
        SearchTextCache.putNoRecommend("app_server", getString(R.string.no_recommend_app));
        SearchTextCache.putNoRecommend(SearchCategory.PublicLife.getName(), getString(R.string.no_recommend_lift));
        SearchTextCache.putNoRecommend(SearchCategory.LifeSubscription.getName(), getString(R.string.no_recommend_lift));
        SearchTextCache.putNoRecommend(SearchCategory.PublicPlatForm.getName(), getString(R.string.no_recommend_ppchat));
        SearchTextCache.putNoRecommend("taobao_shop", getString(R.string.no_recommend_o2o));
        SearchTextCache.putNoRecommend("global_merchant", getString(R.string.no_recommend_o2o));
        SearchTextCache.putNoRecommend(SearchCategory.Article.getName(), getString(R.string.no_recommend_news));
        SearchTextCache.putNoRecommend("community", getString(R.string.no_recommend_club));
        // build header hint
        SearchTextCache.putHint(SearchCategory.App.getName(), getString(R.string.hint_app));
        // Holds the header hint per category, with the same shared keys as the empty-result texts
        // above.
        SearchTextCache.putHint("app_server", getString(R.string.hint_app));
        SearchTextCache.putHint(SearchCategory.Contacts.getName(), getString(R.string.hint_friend));
        SearchTextCache.putHint(SearchCategory.PublicLife.getName(), getString(R.string.hint_lift));
        SearchTextCache.putHint(SearchCategory.LifeSubscription.getName(), getString(R.string.hint_lift));
        SearchTextCache.putHint(SearchCategory.PublicPlatForm.getName(), getString(R.string.hint_lift));
        SearchTextCache.putHint("taobao_shop", getString(R.string.hint_o2o));
        SearchTextCache.putHint("global_merchant", getString(R.string.hint_o2o));
        SearchTextCache.putHint(SearchCategory.Article.getName(), getString(R.string.hint_news));
        SearchTextCache.putHint("community", getString(R.string.hint_club));

        RecentSearchDb recentDb = RecentSearchDb.getInstance();
        // Deletion of expired recent searches goes through the database write queue instead of
        // running on this thread.
        DbWriteQueue.getInstance().enqueue(new OverdueCleaner(recentDb));

        // The shared current keyword starts out as the "learn more" text.
        SearchTextCache.currentKeyword = getString(R.string.learn_more);
    }

    @Override
    public void onDestroy() {
        // Quits plugins in the order they were started. Clearing the list means a second pass
        // quits nothing.
        for (SearchInitialization im : initializations) {
            im.quit();
        }
        initializations.clear();

        if (lbsService != null) {
            // Removes the listener that onCreate registered; lbsService is null when registration
            // never happened.
            lbsService.removeUpdates(lbsListener);
        }

        super.onDestroy();
        // Drops references after super.onDestroy so that the destroyed activity keeps no context,
        // source or user id.
        mApp = null;
        mMicroApplicationContext = null;
        actionSource = null;
        userId = null;
    }
}
