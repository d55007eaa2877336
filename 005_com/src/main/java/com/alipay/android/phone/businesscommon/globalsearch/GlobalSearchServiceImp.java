/*
 * Runs a local full-text search service over a native search library: it loads the library, keeps
 * one ISearch searcher on an index directory, and registers one result cache per source with
 * SearchManager. search() stores the keyword in static state and starts four background tasks;
 * per-source results come back through onSearchResult, which drops those for an outdated keyword,
 * numbers them and hands them to dispatchResults to time and cache. notifySearchResult rebuilds
 * the merged list from all configured sources for the result listener. Index-building and query
 * methods share the "indexFor" name prefix, and most of them check the native library and create
 * the searcher lazily first. onCreate must run before clearData, destroy or dispatchResults, since
 * they use the handlers it creates.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.ISearch;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alibaba.android.babylon.search.Utils;
import com.alipay.android.phone.search.stats.UserTrackLogger;
import com.alipay.android.phone.globalsearch.api.AppDownloadListener;
import com.alipay.android.phone.globalsearch.api.ChatMessageClickListener;
import com.alipay.android.phone.globalsearch.api.ChatQueryer;
import com.alipay.android.phone.globalsearch.api.ContactQueryer;
import com.alipay.android.phone.globalsearch.api.Decryptor;
import com.alipay.android.phone.globalsearch.api.GlobalSearchDataInterface;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.MoreItemClickListener;
import com.alipay.android.phone.globalsearch.api.OnSearchListener;
import com.alipay.android.phone.globalsearch.api.QueryListener;
import com.alipay.android.phone.globalsearch.api.SearchResultListener;
import com.alipay.android.phone.search.cache.BaseSearchCache;
import com.alipay.android.phone.search.cache.ChatMsgSearchCache;
import com.alipay.android.phone.search.cache.ContactSearchCache;
import com.alipay.android.phone.search.cache.CouponSearchCache;
import com.alipay.android.phone.search.cache.GroupSearchCache;
import com.alipay.android.phone.search.cache.MessageBoxSearchCache;
import com.alipay.android.phone.search.cache.AppSearchCache;
import com.alipay.android.phone.search.cache.PlatformClient;
import com.alipay.android.phone.search.cache.SearchDataListener;
import com.alipay.android.phone.search.cache.SearchManager;
import com.alipay.android.phone.search.cache.SearchSourceConfig;
import com.alipay.android.phone.search.cache.ServerSearchCache;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers must call onCreate before any method that touches a handler field, because those fields
 * stay null until then.
 */
public class GlobalSearchServiceImp extends GlobalSearchService {
    private List<OnSearchListener> listeners;
    private String userId;
    private boolean libraryLoaded = false;
    /**
     * Created lazily on first use, always on the index path in searchPath with the index name
     * "alipay_search". It stays null if the native library never loads.
     */
    private ISearch searcher;
    /**
     * Static, so every instance uses the same index directory that onCreate picked or restored.
     */
    private static String searchPath;
    /**
     * Static holder for the decryptor from registerDecryptor. destroy sets it back to null.
     */
    public static Decryptor decryptor;
    /**
     * Package-visible so that notifySearchResult can read its extra info for each result
     * notification.
     */
    ServerSearchCache serverHandler;
    private BaseSearchCache publicPlatformHandler;
    private BaseSearchCache appHandler;
    private BaseSearchCache couponHandler;
    private BaseSearchCache messageBoxHandler;
    private BaseSearchCache contactHandler;
    private ChatMsgSearchCache chatMsgHandler;
    private BaseSearchCache groupHandler;

    /**
     * Created in the constructor and given to every handler in onCreate, so all sources report
     * through one callback that knows this instance.
     */
    private SearchDataListener searchCallback;
    /**
     * Receives the merged list from notifySearchResult. While it is null, no notification is sent.
     */
    SearchResultListener resultListener;
    private MoreItemClickListener moreClickListener;
    /**
     * Current query, static and shared: onSearchResult compares each incoming query with it to
     * drop stale results, and notifySearchResult passes it on and reports stats under it.
     */
    public static String keyWord;
    private boolean hasNewData;
    private AppDownloadListener appDownloadListener;
    private Map<String, QueryListener> queryListeners;
    private Map<String, ContactQueryer> contactQueryers;
    ChatQueryer chatQueryer;
    /**
     * Reused merged list: notifySearchResult clears and refills it each time instead of making a
     * new one.
     */
    List<GlobalSearchModel> searchResults = new ArrayList<GlobalSearchModel>();
    /**
     * Time at which the latest search() call started.
     */
    public static long currentTime = 0l;
    /**
     * Index names searched by searchGroup. addSearchIndex replaces the whole list, and
     * getSearchList returns this same list object.
     */
    private List<String> searchIndexNames = new ArrayList<String>();;
    /**
     * Creates the listener collections and the shared callback. Handlers and the searcher are set
     * up later, in onCreate and on first use.
     */
    public GlobalSearchServiceImp() {
        listeners = new ArrayList<OnSearchListener>();
        queryListeners = new HashMap<String, QueryListener>();
        contactQueryers = new HashMap<String, ContactQueryer>();
        searchCallback = new SearchCallback(this);
    }

    /**
     * Maps an index or database name to the chat type the searcher expects: any name containing
     * "chatmsg" gives "chat", and every other name gives null. For example, "chatmsg_x" gives
     * "chat" and "contact" gives null. The argument must be non-null, since contains is called on
     * it.
     */
    private static String chatTypeOf(String index) {
        String chatType = null;
        if (index.contains("chatmsg")) {
            chatType = "chat";
        }
        return chatType;
    }

    // Collects the results of all sources and passes them to the result listener
    static void notifySearchResult(GlobalSearchServiceImp imp, String source, boolean finished) {
        // The merged list is rebuilt from scratch on each call, so it always mirrors what
        // SearchManager holds for each source right now.
        if (imp.searchResults != null) {
            imp.searchResults.clear();
            // Sources are added in the order SearchSourceConfig lists them, so that order becomes
            // the order in the merged list.
            for (String sourceName : SearchSourceConfig.getInstance().getSourceNames()) {
                List<GlobalSearchModel> sourceResults = SearchManager.getResults(sourceName);
                // Because && binds tighter than ||, a source is skipped when it is empty or null,
                // or when it is "publicplatform" and the "publicplatformclient" registration
                // already has a non-null list. For example, if both platform entries have results,
                // only the client one appears in the merged list.
                if (TextUtils.equals(sourceName, "publicplatform")
                        && SearchManager.getResults("publicplatformclient") != null || sourceResults == null
                        || sourceResults.isEmpty()) {
                    continue;
                }
                imp.searchResults.addAll(sourceResults);
            }
            // Notifies when SearchManager allows it either globally or for the source that just
            // reported.
            if (imp.resultListener != null && (SearchManager.shouldNotify() || SearchManager.shouldNotify(source))) {
                imp.resultListener.onSearchResult(imp.searchResults, keyWord, finished,
                        imp.serverHandler.getExtraInfo());
            }
            // Stats are reported only on the final notification for a keyword. Any failure while
            // reporting is logged and not rethrown.
            if (finished) {
                try {
                    SearchManager.getStats(keyWord).report();
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
    }

    /**
     * Loads the native library at most once, but checks external storage before the cached flag,
     * so this returns false while storage is unmounted even after an earlier load worked. Catching
     * Throwable also covers the UnsatisfiedLinkError that loadLibrary throws.
     */
    private boolean loadSearchLibrary() {
        try {
            String sdStatus = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(sdStatus)) {
                /*
                 * sd卡不可用
                 */
                return false;
            }
            if (libraryLoaded) {
                return libraryLoaded;
            }
            System.loadLibrary("selrovel-searcher");
            libraryLoaded = true;
            return true;

        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
            libraryLoaded = false;
            return false;
        }
    }

    /**
     * Runs once per service start: it settles the index directory, resets stored index state when
     * needed, creates the searcher and registers every source handler under its SearchManager key.
     * The elapsed time is logged at the end.
     */
    @Override
    protected void onCreate(Bundle intent) {
        long startTime = System.currentTimeMillis();
        // The result is not used here. The call only tries the load early; the searcher block
        // below checks again.
        loadSearchLibrary();
        // A stored index path is reused and trimmed by cleanOversizedIndex. With no stored path, a
        // new directory is chosen and saved, so later starts find the same one.
        searchPath = GlobalSearchHelper.getIndexPath();
        if (TextUtils.isEmpty(searchPath)) {
            searchPath = GlobalSearchHelper.chooseIndexDir();
            GlobalSearchHelper.setIndexPath(searchPath);
        } else {
            GlobalSearchHelper.cleanOversizedIndex(searchPath);
        }
        // If the main index is missing or its version is outdated, the stored social-search
        // preferences are cleared and the current index version is saved, so stale settings are
        // not reused with a new index.
        if (!GlobalSearchHelper.isIndexExists(searchPath, "alipay_search")
                || GlobalSearchHelper.needsIndexUpgrade()) {
            GlobalSearchHelper.clearSocialSearchPrefs();
            GlobalSearchHelper.saveIndexVersion();
        }
        if (searcher == null) {
            if (loadSearchLibrary()) {
                LogCatLog.d("search", "init searcher ,path is " + searchPath);
                searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
            }
        }

        // This handler is built with the name "publicplatform" but registered under
        // "publicplatformclient", the key that notifySearchResult checks before it skips plain
        // "publicplatform" results.
        publicPlatformHandler = new PlatformClient("publicplatform");
        publicPlatformHandler.setListener(searchCallback);
        SearchManager.register("publicplatformclient", publicPlatformHandler);

        appHandler = new AppSearchCache("app");
        appHandler.setListener(searchCallback);
        SearchManager.register("app", appHandler);

        couponHandler = new CouponSearchCache("coupon");
        couponHandler.setListener(searchCallback);
        SearchManager.register("coupon", couponHandler);

        messageBoxHandler = new MessageBoxSearchCache("message_box");
        messageBoxHandler.setListener(searchCallback);
        SearchManager.register("message_box", messageBoxHandler);

        contactHandler = new ContactSearchCache("contact");
        contactHandler.setListener(searchCallback);
        SearchManager.register("contact", contactHandler);

        // The server cache uses its no-argument constructor and is registered as "server". destroy
        // does not call release on it.
        serverHandler = new ServerSearchCache();
        serverHandler.setListener(searchCallback);
        SearchManager.register("server", serverHandler);

        chatMsgHandler = new ChatMsgSearchCache("chatmsg");
        chatMsgHandler.setListener(searchCallback);
        SearchManager.register("chatmsg", chatMsgHandler);

        groupHandler = new GroupSearchCache("group");
        groupHandler.setListener(searchCallback);
        SearchManager.register("group", groupHandler);
        long endTime = System.currentTimeMillis();
        LogCatLog.e("search", "start service cost " + (endTime - startTime) + " ms");
    }

    @Override
    protected void onDestroy(Bundle intent) {

    }

    @Override
    public void onSearchResult(List<GlobalSearchModel> result, String name, String query) {
        // Results for any query other than the current static keyword are dropped. For example, if
        // the user types "ab" and then "abc", late results for "ab" are logged and discarded.
        if (!TextUtils.equals(keyWord, query)) {
            LogCatLog.e("jiushi", "keyword : " + keyWord + " query : " + query + " , drop this result");
            return;
        }
        LogCatLog.d("onSearchResult", "source : " + name + ",keyword : " + keyWord + " , query : " + query
                + " , hasData :" + (result != null && result.size() > 0));
        // 给结果设个序号
        if (result != null) {
            LogCatLog.e("search", "sourceId : " + name + " resultCount = " + result.size());
            // Positions are numbered from 1 within each source: a list of three models gets
            // positions 1, 2 and 3, whatever earlier sources returned.
            int i = 1;
            for (GlobalSearchModel model : result) {
                model.position = i++;
                LogCatLog.i("search", "source: " + name + " ,  name = " + model.name + " param = "
                        + model.actionParam);
            }
        }

        // Positions are set on the models before dispatchResults hands them to the source's cache.
        dispatchResults(result, name, query);
    }

    @Override
    public void onSearchResult(List<GlobalSearchDataInterface> result, String sourceId) {

    }

    /**
     * Clears the data for this type first, then publishes the new keyword both in the static field
     * and to SearchManager before any background task starts. That way, results from these tasks
     * pass the keyword check in onSearchResult.
     */
    @Override
    public void search(String keyword, String moduleId, String type) {

        clearData(type);
        LogCatLog.i("search", "search : " + keyWord);
        keyWord = keyword;
        SearchManager.setKeyWord(keyWord);
        currentTime = System.currentTimeMillis();
        // The four tasks run on the BackgroundExecutor pool, so their results can arrive in any
        // order. Each one gets this service and the keyword as it stood at start.
        BackgroundExecutor.execute(new LocalSearchTask(this, keyWord));
        BackgroundExecutor.execute(new GroupSearchTask(this, keyWord));
        BackgroundExecutor.execute(new ContactSearchTask(this, keyWord));
        BackgroundExecutor.execute(new ChatSearchTask(this, keyWord));
        // This is a shared counter in GlobalSearchHelper, increased once per search call.
        GlobalSearchHelper.searchCount++;
    }

    @Override
    public void searchLocal(String query, String type) {
        // Only the "message_box" type runs a search here; any other type does nothing.
        if (TextUtils.equals(type, "message_box")) {
            doSearch("message_box", query);
        }
    }

    /**
     * Searches the current user's friend index; the indexName argument only picks the
     * ContactQueryer. userId must be set first, because StringBuilder appends a null userId as the
     * text "null". The from argument is not used: the search starts at 0 with page 0 and the given
     * size.
     */
    public void searchContact(String indexName, String query, int from, int size) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        long start = System.currentTimeMillis();
        String indexNameForcontact = new StringBuilder("indexForcontact_friend_").append(userId).toString();
        List<IndexResult> result = searcher.doSearch(indexNameForcontact, query, 0, 0, size);
        long searchStop = System.currentTimeMillis();
        try {
            // Search time and finish time are stored in the stats for this query; dispatchResults
            // later measures the contact cost from this timestamp.
            SearchManager.getStats(query).contactSearchDuration = searchStop - start;
            SearchManager.getStats(query).contactTimestamp = System.currentTimeMillis();
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        // The results go to the contact queryer with from fixed at 0.
        queryContact(indexName, query, 0, result);
    }

    public void searchGroup(String indexName, String query, int from, int size) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        List<IndexResult> result = new ArrayList<IndexResult>();
        long start = System.currentTimeMillis();
        // Searches each name from addSearchIndex in turn, with no limit, and concatenates the
        // hits. If addSearchIndex was never called, the list is empty and no search runs.
        for (String name : searchIndexNames) {
            LogCatLog.i("search", "search sdk doSearcrGroup : " + name + " ,query : " + query);
            List<IndexResult> sub = searcher.doSearch(new StringBuilder("indexFor").append(name).toString(), query, 0,
                    Integer.MAX_VALUE);
            if (sub != null) {
                result.addAll(sub);
            }
        }
        long searchStop = System.currentTimeMillis();
        try {
            SearchManager.getStats(query).groupSearchDuration = searchStop - start;
            SearchManager.getStats(query).groupTimestamp = System.currentTimeMillis();
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        // The size argument is forwarded in the position the callee calls from.
        queryContactGroup(indexName, query, size, result);
    }

    @Override
    public void queryContact(String indexName, String query, int from, List<IndexResult> result) {
        try {
            // The mode argument 0 marks a contact query; queryContactGroup uses 1 on the same
            // queryer. If no queryer is registered for indexName, the NullPointerException is
            // caught and logged.
            contactQueryers.get(indexName).doQuery(result, query, 0, from);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public void queryContactGroup(String indexName, String query, int from, List<IndexResult> result) {
        try {
            contactQueryers.get(indexName).doQuery(result, query, 1, from);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public void queryChatMessage(List<IndexResult> result, String query, boolean hasMore) {
        // Does nothing until registerChatMsgQueryer has supplied a queryer.
        if (chatQueryer != null) {
            chatQueryer.doQuery(result, query, hasMore);
        }
    }

    /**
     * Clears the merged list, the SearchManager state and every handler registered in onCreate, so
     * it must not run before onCreate.
     */
    @Override
    public void clearData() {
        LogCatLog.i("search", "clear keyWord : " + keyWord);
        searchResults.clear();

        contactHandler.clearAll();
        SearchManager.clearAll();
        publicPlatformHandler.clearAll();
        appHandler.clearAll();
        chatMsgHandler.clearAll();
        couponHandler.clearAll();
        messageBoxHandler.clearAll();
        serverHandler.clearAll();
        groupHandler.clearAll();
    }

    public void clearData(String key) {
        LogCatLog.i("search", "clear : mode = " + key);
        // "MainPage" clears everything. Any other key clears only the cache registered under that
        // key, which must exist in SearchManager.
        if (TextUtils.equals("MainPage", key)) {
            clearData();
        } else {
            SearchManager.getCache(key).clear(key);
        }
    }

    @Override
    public List<OnSearchListener> getListeners() {
        return listeners;
    }

    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        LogCatLog.e("search", "setOnSearchListener");
        // Adding the same listener twice leaves a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setMoreClickListener(final MoreItemClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void searchMore(String type, String query) {
        // setMoreClickListener must be called first. destroy sets the listener to null, so a later
        // call fails.
        moreClickListener.onMoreItemClick(type, query);
    }

    @Override
    public void setResultListener(SearchResultListener listener) {
        resultListener = listener;
    }

    /**
     * Tears down in this order: clear the listeners and the static decryptor, clear all data while
     * the handlers still exist, then release the handlers. The searcher is kept.
     */
    @Override
    public void destroy() {
        LogCatLog.e("search", "GlobalSearchServiceImp exit!");
        listeners.clear();

        decryptor = null;
        clearData();
        contactHandler.release();
        publicPlatformHandler.release();
        appHandler.release();
        chatMsgHandler.release();
        couponHandler.release();
        messageBoxHandler.release();
        groupHandler.release();
        // After this, the handlers still hold the old callback reference given to them in
        // onCreate.
        searchCallback = null;
        moreClickListener = null;
        // Only these three query-listener registrations are removed. Other index names stay
        // registered.
        if (queryListeners.containsKey("publicplatform")) {
            queryListeners.remove("publicplatform");
        }
        if (queryListeners.containsKey("message_box")) {
            queryListeners.remove("message_box");
        }
        if (queryListeners.containsKey("coupon")) {
            queryListeners.remove("coupon");
        }
    }

    /**
     * Registers a database with the searcher under the given name. It does nothing if the native
     * library cannot be loaded.
     */
    @Override
    public void init(String name, String dbPath, int maxLimit) {
        if (!loadSearchLibrary()) {
            return;
        }

        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        LogCatLog.i("search", "search sdk init : " + dbPath);
        searcher.addDB(name, dbPath, maxLimit);
    }

    /**
     * Same as init, but the database is registered with a key and an encryption flag.
     */
    @Override
    public void init(String name, String dbPath, int maxLimit, String key, boolean encrypt) {
        if (!loadSearchLibrary()) {
            return;
        }

        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        LogCatLog.i("search", "search sdk init encrypt db : " + dbPath);
        searcher.addDB(name, dbPath, maxLimit, key, encrypt);
    }

    /**
     * Returns the raw hit list for a third-party index. The search always starts at 0, because
     * from is not passed to doSearchOutbundle. The result is null when the library is unavailable.
     */
    @Override
    public List<IndexResult> doSearch(String name, String query, int from, int limit) {
        if (!loadSearchLibrary()) {
            return null;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        // Each search path through the searcher records daily usage for the index path and reports
        // its duration under the prefixed index name.
        GlobalSearchHelper.recordDailyUsage(searchPath);
        LogCatLog.i("search", "search sdk doSearch for thirdparty : " + name + " ,query : " + query);
        String indexName = new StringBuilder("indexFor").append(name).toString();
        long start = System.currentTimeMillis();
        List<IndexResult> result = searcher.doSearchOutbundle(indexName, query, 0, limit);
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        return result;
    }

    /**
     * Searches the whole index (limit Integer.MAX_VALUE) but passes only the first result, picked
     * by GlobalSearchHelper.firstResult, to the QueryListener registered for this name.
     */
    @Override
    public void doSearch(String name, String query) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        GlobalSearchHelper.recordDailyUsage(searchPath);
        LogCatLog.i("search", "search sdk doSearch : " + name + " ,query : " + query);
        String indexName = new StringBuilder("indexFor").append(name).toString();
        long start = System.currentTimeMillis();
        List<IndexResult> result = searcher.doSearch(indexName, query, 0, Integer.MAX_VALUE);
        IndexResult indexResult = GlobalSearchHelper.firstResult(result);
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        try {
            // A missing listener shows up as a NullPointerException, caught by the first handler.
            // AbstractMethodError is an Error, not an Exception, so it needs its own catch; it
            // arises when the listener's class has no implementation of doQuery.
            queryListeners.get(name).doQuery(indexResult, query);
        } catch (Exception e) {
            LogCatLog.e("search", "indexName : " + name + " didn't registed, calling fail");
            LogCatLog.w("search", e.getMessage());
        } catch (AbstractMethodError e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Same flow as doSearch(name, query), plus it stores the app search duration and timestamp
     * that dispatchResults later uses to compute the app cost.
     */
    public void doSearchApp(String name, String query) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        GlobalSearchHelper.recordDailyUsage(searchPath);
        LogCatLog.i("search", "search sdk doSearch : " + name + " ,query : " + query);
        String indexName = new StringBuilder("indexFor").append(name).toString();
        long start = System.currentTimeMillis();
        List<IndexResult> result = searcher.doSearch(indexName, query, 0, Integer.MAX_VALUE);
        IndexResult indexResult = GlobalSearchHelper.firstResult(result);
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        try {
            SearchManager.getStats(query).appSearchDuration = searchStop - start;
            SearchManager.getStats(query).appTimestamp = System.currentTimeMillis();
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        try {
            queryListeners.get(name).doQuery(indexResult, query);
        } catch (Exception e) {
            LogCatLog.e("search", "indexName : " + name + " didn't registed, calling fail");
            LogCatLog.w("search", e.getMessage());
        } catch (AbstractMethodError e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Searches a per-user chat index: the name is the prefix, the source name and userId joined
     * together. Results go to the chat queryer with hasMore always true.
     */
    public void searchChatMsg(String name, String query) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        GlobalSearchHelper.recordDailyUsage(searchPath);
        String indexName = new StringBuilder("indexFor").append(name).append(userId).toString();
        long start = System.currentTimeMillis();
        List<IndexResult> result = searcher.doSearch(indexName, query, 0, Integer.MAX_VALUE);
        // Keeps at most four hits: a search with 10 hits passes the first 4. subList returns a
        // view backed by the full list.
        if (result != null && result.size() > 4) {
            result = result.subList(0, 4);
        }
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        try {
            SearchManager.getStats(query).chatSearchDuration = searchStop - start;
            SearchManager.getStats(query).chatMsgTimestamp = System.currentTimeMillis();
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        try {
            queryChatMessage(result, query, true);
        } catch (Exception e) {
            LogCatLog.e("search", "indexName : " + name + " didn't registed, calling fail");
        } catch (AbstractMethodError e) {
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void resetTableStatus(String dbName, String tableName, String status) {
        // All three arguments must be non-empty. Otherwise this returns before the library is even
        // checked.
        if (TextUtils.isEmpty(dbName) || TextUtils.isEmpty(tableName) || TextUtils.isEmpty(status)) {
            return;
        }
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        String indexName = new StringBuilder("indexFor").append(dbName).toString();
        // The chat type comes from dbName, not from the table name.
        searcher.resetTableScanPositon(chatTypeOf(dbName), indexName, tableName, status);
    }

    /**
     * Returns what the searcher's addDB reports, or false when the library cannot be loaded.
     */
    @Override
    public boolean hookDB(String name, String dbName, int maxConnection) {
        if (!loadSearchLibrary()) {
            return false;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        LogCatLog.e("search", "hookDB ：" + dbName + ", dbPath : " + name + ", dbConnection :" + maxConnection);
        return searcher.addDB(name, dbName, maxConnection);
    }

    @Override
    public boolean scanTable(String dbName, String tableName, final String status) {
        if (!loadSearchLibrary()) {
            return false;
        }
        // On the main thread, an exception is built and logged only to record the calling stack.
        // The scan still goes ahead on that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                throw new Exception("cann't do scanTable in MainThread");
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        // The index name is built from status, so the same table can be scanned into different
        // indexes.
        return searcher.scanTable(dbName, tableName, new StringBuilder("indexFor").append(status).toString());
    }

    @Override
    public void closeDbHook(String dbName) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (TextUtils.isEmpty(dbName)) {
            return;
        }
        // Database names containing this excluded marker are never unhooked.
        if (dbName.contains("alipayclient_alipass")) {
            return;
        }
        // Only names containing "contact", "group" or "chatmsg" stop the hook. For any other name
        // this method does nothing, and the searcher is not created.
        boolean needHook = dbName.contains("contact") || dbName.contains("group")
                || dbName.contains("group_nick") || dbName.contains("chatmsg");
        if (needHook) {
            if (searcher == null) {
                searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
            }
            LogCatLog.i("search", "search sdk closeDbHook : " + dbName);
            searcher.stopHook(dbName);
        }
    }

    @Override
    public void registerQueryListener(QueryListener listener, String indexName) {
        // A later registration for the same index name replaces the earlier listener.
        queryListeners.put(indexName, listener);
        LogCatLog.e("search", "registerQueryListener : " + indexName);
    }

    @Override
    public void registerContactQueryer(ContactQueryer queryer, String indexName) {
        contactQueryers.put(indexName, queryer);
    }

    @Override
    public void registerChatMsgQueryer(ChatQueryer queryer, String dbName) {
        // Only one chat queryer is kept: dbName is not used, and each call replaces the previous
        // queryer.
        chatQueryer = queryer;
    }

    @Override
    public void addSearchIndex(List<String> indexNames, String dbName) {
        // Replaces the whole list rather than appending; dbName is not used.
        searchIndexNames.clear();
        for (String name : indexNames) {
            searchIndexNames.add(name);
            LogCatLog.d("search", "addIndexName : " + name);
        }
    }

    @Override
    public void addTableIndex(String indexName, String dbName, String tableName, String primaryKey,
            List<String> indexField, String content) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        String chatType = chatTypeOf(indexName);
        // This overload passes indexField twice, so the same fields serve as both the indexed
        // fields and the pinyin fields.
        searcher.addIndexForTable(new StringBuilder().append("indexFor").append(indexName).toString(), dbName,
                tableName, primaryKey, indexField, content, indexField, chatType);
        LogCatLog.i("search", "search sdk NewAddTableIndex : " + indexName);
    }

    @Override
    public void addTableIndex(String indexName, String dbName, String tableName, String primaryKey,
            List<String> indexField, List<String> pinyinFields, String content) {
        if (!loadSearchLibrary()) {
            return;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        String chatType = chatTypeOf(indexName);
        // Same as the other overload, but the pinyin fields are given separately from the indexed
        // fields.
        searcher.addIndexForTable(new StringBuilder().append("indexFor").append(indexName).toString(), dbName,
                tableName, primaryKey, indexField, content, pinyinFields, chatType);
        LogCatLog.i("search", "search sdk addPinYin index : " + indexName);
    }

    @Override
    public void addTableIndexForEncrypted(String indexName, String dbName, String tableName, String primaryKey,
            List<String> indexField, String content) {
        if (!loadSearchLibrary()) {
            return;
        }

        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        // This encrypted variant takes no chat type, and indexField again serves as the pinyin
        // fields.
        searcher.addIndexForTableWithEncrypted(
                new StringBuilder().append("indexFor").append(indexName).toString(), dbName,
                tableName, primaryKey, indexField, content, indexField);
    }

    @Override
    public void addTableOnly(String indexName, String dbName, String tableName, String key,
            List<String> indexField, List<String> pinyinFields, String ftsRowView) {
        LogCatLog.i("search", "addTableOnly enter: " + dbName + " ,tableName = " + tableName
                + " ,bundleName = " + indexName);
        if (!loadSearchLibrary()) {
            LogCatLog.i("search", "addTableOnly : environment error");
            return;
        }

        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
            LogCatLog.i("search", "addTableOnly :searcher is null");
        }

        // The trailing nulls and false leave the searcher's optional table settings unset.
        searcher.addIndexForTableOnly(
                new StringBuilder().append("indexFor").append(indexName).toString(), dbName,
                tableName, key, indexField, ftsRowView, pinyinFields, null, null, false);
    }

    @Override
    public void deleteIndex(String indexName, String dbName, String tableName, List<String> pkeys) {
        // The keys are logged before the library check, so the log appears even when the delete is
        // skipped.
        LogCatLog.d("searchDeleteDoc", "dbName=" + dbName + ",tableName=" + tableName);
        if (pkeys != null) {
            for (String f : pkeys) {
                LogCatLog.d("searchDeleteDoc", "pkey=" + f);
            }
        }

        if (!loadSearchLibrary()) {
            return;
        }

        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        searcher.deleteDoc(new StringBuilder().append("indexFor").append(indexName).toString(), dbName,
                tableName, pkeys);
    }

    /**
     * Handles one source's results: for known source names, it stores how long the source took
     * since its timestamp, then gives the results to that source's handler. The return value is
     * always true.
     */
    private boolean dispatchResults(List<GlobalSearchModel> result, String name, String query) {
        if (TextUtils.equals("publicplatform", name)) {
            try {
                // For each source, the cost is the current time minus the stored timestamp, or 0
                // if no timestamp was set. For example, a timestamp of 1000 and a current time of
                // 1250 store 250.
                long start = SearchManager.getStats(query).publicPlatformTimestamp;
                long publicPlatCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).publicPlatformCost = start == 0 ? 0 : publicPlatCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            publicPlatformHandler.cacheHits(result, query);
        }
        if (TextUtils.equals("app", name)) {
            try {
                long start = SearchManager.getStats(query).appTimestamp;
                long appCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).appCost = start == 0 ? 0 : appCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            appHandler.cacheHits(result, query);
        }
        if (TextUtils.equals(name, "coupon")) {
            try {
                long start = SearchManager.getStats(query).couponTimestamp;
                long couponCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).couponCost = start == 0 ? 0 : couponCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            couponHandler.cacheHits(result, query);
        }
        // Contact matching uses contains, so any name containing "contact" goes to the contact
        // handler; the other sources need an exact match.
        if (name != null && name.contains("contact")) {
            try {
                long start = SearchManager.getStats(query).contactTimestamp;
                long contactCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).contactCost = start == 0 ? 0 : contactCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            contactHandler.cacheHits(result, query);
        }
        if (TextUtils.equals("message_box", name)) {
            try {
                long start = SearchManager.getStats(query).messageBoxTimestamp;
                long messageBoxCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).messageBoxCost = start == 0 ? 0 : messageBoxCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            messageBoxHandler.cacheHits(result, query);
        }
        if (TextUtils.equals("chatmsg", name)) {
            try {
                long start = SearchManager.getStats(query).chatMsgTimestamp;
                long chatMsgCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).chatMsgCost = start == 0 ? 0 : chatMsgCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            chatMsgHandler.cacheHits(result, query);
        }
        if (TextUtils.equals("group", name)) {
            try {
                long start = SearchManager.getStats(query).groupTimestamp;
                long groupCost = System.currentTimeMillis() - start;
                SearchManager.getStats(query).groupCost = start == 0 ? 0 : groupCost;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            groupHandler.cacheHits(result, query);
        }
        // This flag only selects which debug line is logged.
        if (hasNewData) {
            LogCatLog.d("search", "add new data,enter service onSearchResult");
        } else {
            LogCatLog.d("search", "no new data");
        }
        return true;
    }

    @Override
    public ChatMessageClickListener getChatMessageClickListener() {
        return null;
    }

    @Override
    public List<String> getSearchList() {
        // Returns the live list, so later addSearchIndex calls change what the caller sees.
        return this.searchIndexNames;
    }

    @Override
    public String highlightAbstract(String content, String query, int maxLengthOfAbstract, String mode) {
        if (!loadSearchLibrary()) {
            return null;
        }
        return Utils.highlightAbstract(content, query, maxLengthOfAbstract, mode);
    }

    @Override
    public void registerDecryptor(Decryptor decryptor, String dbName) {
        // Stored in a static field, so the last decryptor registered applies to every instance;
        // dbName is not used.
        GlobalSearchServiceImp.decryptor = decryptor;
    }

    @Override
    public void registerAppDownloadListener(final AppDownloadListener listener) {
        appDownloadListener = listener;
    }

    @Override
    public void downLoadApp() {
        if (appDownloadListener != null) {
            appDownloadListener.downLoadApp();
        }
    }

    @Override
    public void reInitIndex() {

    }

    @Override
    public int getDelNum(String indexname) {
        // Returns -1 for an empty name or when no searcher exists yet. Unlike the other methods,
        // this one never loads the library or creates the searcher.
        if (TextUtils.isEmpty(indexname)) {
            return -1;
        }

        if (searcher != null) {
            return searcher.getDelNumForGroup(indexname);
        }
        return -1;
    }

    @Override
    public List<IndexResult> doSearch(String name, String query, int from, int page, int totalNumber) {
        if (!loadSearchLibrary()) {
            return null;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        GlobalSearchHelper.recordDailyUsage(searchPath);
        String indexName = new StringBuilder("indexFor").append(name).toString();
        long start = System.currentTimeMillis();
        // Unlike the four-argument doSearch, this passes from, page and totalNumber straight to
        // the searcher.
        List<IndexResult> result = searcher.doSearch(indexName, query, from, page, totalNumber);
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        return result;
    }

    @Override
    public List<IndexResult> doSearchWithSort(String name, String query, int from, int limit) {
        // Unlike doSearch, this does not pass from on; the search always starts at 0.
        if (!loadSearchLibrary()) {
            return null;
        }
        if (searcher == null) {
            searcher = SearchImpl.getSearcher(searchPath, "alipay_search");
        }
        GlobalSearchHelper.recordDailyUsage(searchPath);
        LogCatLog.i("search", "search sdk doSearch for thirdparty : " + name + " ,query : " + query);
        String indexName = new StringBuilder("indexFor").append(name).toString();
        long start = System.currentTimeMillis();
        // The list comes back as the searcher returns it, capped by limit. Usage and duration are
        // recorded the same way as in the other search methods.
        List<IndexResult> result = searcher.doSearch(indexName, query, 0, limit);
        long searchStop = System.currentTimeMillis();
        UserTrackLogger.record(searchStop - start, indexName);
        return result;
    }
}
