/*
 * Routes search-index setup, searches and result delivery for the global search feature to a
 * lazily fetched LocalSearchService, to the shared SearchImpl searcher, and to callback objects
 * that other modules register by name. Table indexes are described by buildTableModel, which turns
 * plain field-name lists into a SqliteTableModel whose fields use Pinyin or Base tokens. A named
 * search runs against "indexFor" plus the name, and its first hit goes to the QueryListener stored
 * under the bare name, so registerQueryListener has to come first. Incoming results are numbered
 * by position and handed to the BaseSearch found in SearchRegistry. Recent results are passed on
 * only while SearchRegistry.maxSize is 0 and the request id still matches. The callback maps are
 * static, so every instance shares them.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.babylon.index.SearchCache;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.index.GlobalSearchIndexUtil;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.globalsearch.api.AppDownloadListener;
import com.alipay.android.phone.globalsearch.api.ChatMessageClickListener;
import com.alipay.android.phone.globalsearch.api.ChatQueryer;
import com.alipay.android.phone.globalsearch.api.ContactQueryer;
import com.alipay.android.phone.globalsearch.api.Decryptor;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.MoreItemClickListener;
import com.alipay.android.phone.globalsearch.api.OnSearchListener;
import com.alipay.android.phone.globalsearch.api.QueryListener;
import com.alipay.android.phone.globalsearch.api.RecentUseQueryListener;
import com.alipay.android.phone.globalsearch.api.SearchResultListener;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.data.BaseSearch;
import com.alipay.android.phone.globalsearch.data.SearchManager;
import com.alipay.android.phone.globalsearch.data.SearchRegistry;
import com.alipay.android.phone.globalsearch.dispatch.RecentSearchProvider;
import com.alipay.android.phone.globalsearch.heat.CacheInitializer;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlobalSearchServiceImp extends GlobalSearchService {
    /**
     * Same text as the literal prefix written out in addTableOnly and in the two-argument
     * doSearch; index names built there and names built from this constant agree only while the
     * two stay equal.
     */
    public static final String INDEX_PREFIX = "indexFor";
    /**
     * Static, so it is shared across instances; destroy sets it back to null.
     */
    public static Decryptor decryptor;
    /** The keyword the older search screen (CommonSearchActivity) searches now; empty when its box is. */
    public static String keyWord;
    /**
     * Name to QueryListener, filled by registerQueryListener and read by the two-argument doSearch
     * using the index name without its prefix; destroy removes only the "publicplatform",
     * "message_box" and "coupon" entries.
     */
    public static Map queryerMap = new HashMap();
    /**
     * Name to ContactQueryer, filled by registerContactQueryer and read by queryContact and
     * queryContactGroup.
     */
    public static Map contactQueryMap = new HashMap();
    /**
     * Name to RecentUseQueryListener; requestAppRecommend reads only the entry for the App
     * category name.
     */
    public static Map recentQuerylistenerMap = new HashMap();
    /**
     * OnSearchListener objects without duplicates; getListeners hands out this same list object,
     * so callers see later additions and the clear done by destroy.
     */
    private List listeners;
    /**
     * Cached by getLocalSearchService; never set directly elsewhere.
     */
    private LocalSearchService localSearchService;
    private MoreItemClickListener moreItemClickListener;
    private AppDownloadListener appDownloadListener;
    /**
     * A single slot: registerChatMsgQueryer overwrites it whatever name is passed.
     */
    private ChatQueryer chatQueryer;

    public GlobalSearchServiceImp() {
        this.listeners = new ArrayList();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        // onRecentResult forwards recent results only while maxSize is 0, so a freshly created
        // service forwards them until setSearchMode stores another value.
        SearchRegistry.maxSize = 0;
        long startTime = System.currentTimeMillis();
        CacheInitializer.init();
        // A path already set on SearchImpl is kept; it is resolved from SearchCache only when
        // empty.
        if (TextUtils.isEmpty(SearchImpl.INDEX_PATH)) {
            SearchImpl.INDEX_PATH = SearchCache.resolveIndexPath();
        }
        LogCatLog.d("search", "init searcher ,path is " + SearchImpl.INDEX_PATH);
        String costPrefix = "start service cost ";
        // Elapsed time covers only the cache initialisation and path resolution above.
        long cost = System.currentTimeMillis() - startTime;
        LogCatLog.e("search", costPrefix + cost + " ms");
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void addSearchIndex(List list, String key) {
        GlobalSearchIndexUtil.addSearchIndex(list, key);
    }

    @Override
    public void addTableIndex(String bundleName, String dbName, String tableName, String tableKey, List fields, String indexKey) {
        // Passing null pinyin fields makes buildTableModel give every field TokenType.Base.
        LocalSearchService service = this.getLocalSearchService();
        service.addTableIndex(bundleName, buildTableModel(bundleName, dbName, tableName, tableKey, fields, null, indexKey));
    }

    @Override
    public void addTableIndex(String bundleName, String dbName, String tableName, String tableKey, List fields, List pinyinFields, String indexKey) {
        this.getLocalSearchService().addTableIndex(bundleName, buildTableModel(bundleName, dbName, tableName, tableKey, fields, pinyinFields, indexKey));
    }

    @Override
    public void addTableIndexForEncrypted(String bundleName, String dbName, String tableName, String tableKey, List fields, String indexKey) {
        // Without a searcher the call does nothing. Otherwise the index work goes to ThreadHandler
        // as an IO task instead of running here, so this method can return before the index
        // exists.
        if (SearchImpl.getSearcher() != null) {
            ThreadHandler.getInstance().addIoTask(new EncryptedIndexTask(this, bundleName, dbName, tableName, tableKey, fields, indexKey));
        }

    }

    @Override
    public void addTableOnly(String bundleName, String dbName, String tableName, String tableKey, List fields, List pinyinFields, String indexKey) {
        // The whole method is skipped when no searcher is available.
        if (SearchImpl.getSearcher() != null) {
            StringBuilder logMessage = (new StringBuilder()).append("addTableOnly enter: ").append(dbName).append(" ,tableName = ").append(tableName).append(" ,bundleName = ");
            String tag = "search";
            LogCatLog.i(tag, (new StringBuilder()).append(logMessage.append(bundleName).toString()).toString());
            SqliteTableModel tableModel = buildTableModel(bundleName, dbName, tableName, tableKey, fields, pinyinFields, indexKey);
            // The group comes from the bundle name and is passed along so the table is indexed
            // within that bundle's group.
            String groupName = SearchCache.getGroupName(bundleName);
            SearchImpl searcher = SearchImpl.getSearcher();
            StringBuilder indexBuilder = (new StringBuilder()).append("indexFor");
            String tableIndexName = tableModel.getIndexName();
            // The searcher index name is "indexFor" plus the model's index name; a model index
            // name "x" gives "indexForx".
            String fullIndexName = indexBuilder.append(tableIndexName).toString();
            searcher.addIndexForTableOnly(fullIndexName, tableModel, false, groupName);
            // The table is recorded in SearchModelRegistry only after the searcher has accepted
            // it.
            SearchModelRegistry.registerTable(bundleName, tableModel);
        }

    }

    @Override
    public void clearData() {
    }

    @Override
    public void closeDbHook(String name) {
        // The hook is closed by name alone; the first argument is passed as null.
        this.getLocalSearchService().closeHook(null, name);
    }

    @Override
    public void deleteIndex(String bundleName, String tableName, String indexName, List ids) {
        this.getLocalSearchService().deleteIndex(bundleName, tableName, indexName, ids);
    }

    @Override
    public void destroy() {
        LogCatLog.e("search", "GlobalSearchServiceImp exit!");
        // Listeners, decryptor and the more-item listener are dropped. Of the static maps, only
        // three queryerMap keys are removed; other entries, contactQueryMap,
        // recentQuerylistenerMap, chatQueryer and appDownloadListener keep their values.
        this.listeners.clear();

        decryptor = null;
        this.clearData();
        this.moreItemClickListener = null;
        if (queryerMap.containsKey("publicplatform")) {
            queryerMap.remove("publicplatform");
        }

        if (queryerMap.containsKey("message_box")) {
            queryerMap.remove("message_box");
        }

        if (queryerMap.containsKey("coupon")) {
            queryerMap.remove("coupon");
        }

    }

    @Override
    public List doSearch(String indexName, String query, int start, int count) {
        // The index name goes through unchanged; unlike the two-argument doSearch, no "indexFor"
        // prefix is added.
        return this.getLocalSearchService().doSearch(indexName, query, start, count);
    }

    @Override
    public List doSearch(String indexName, String query, int start, int count, int mode) {
        return this.getLocalSearchService().doSearch(indexName, query, start, count, mode);
    }

    @Override
    public void doSearch(String indexName, String query) {
        // Unsigned shift of -1 by one gives Integer.MAX_VALUE, used as the count so that every hit
        // is requested.
        int maxCount = -1 >>> 1;
        // The search uses the query with its prefix stripped, while the listener below receives
        // the original query.
        String strippedQuery = com.alipay.android.phone.globalsearch.data.SearchUtils.stripPrefix(query);
        LogCatLog.i("search", "search sdk doSearch : " + indexName + " ,query : " + strippedQuery);
        long startTime = System.currentTimeMillis();
        LocalSearchService service = this.getLocalSearchService();
        StringBuilder indexBuilder = (new StringBuilder()).append("indexFor");
        String fullIndexName = indexBuilder.append(indexName).toString();
        List results = service.doSearchWithSort(fullIndexName, strippedQuery, 0, maxCount);
        // Of the sorted list, only the first result is passed on to the listener.
        IndexResult result = SearchUtils.getFirstResult(results);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        StringBuilder monitorBuilder = (new StringBuilder()).append("indexFor");
        String monitorIndexName = monitorBuilder.append(indexName).toString();
        // The monitor log records the time spent searching and picking the first result under the
        // prefixed index name.
        SearchTrackHelper.postMonitorLog(cost, monitorIndexName);

        try {
            // The listener is looked up by the bare index name. If none is registered, the cast
            // and call fail inside the try, and the failure is logged instead of thrown; errors
            // raised by the listener itself are swallowed the same way.
            QueryListener listener = (QueryListener) queryerMap.get(indexName);
            listener.doQuery(result, query);
        } catch (Throwable e) {
            LogCatLog.w("search", e.getMessage());
            LogCatLog.e("search", "indexName : " + indexName + " didn't registed, calling fail");
        }

    }

    @Override
    public List doSearchWithSort(String indexName, String query, int start, int count) {
        return this.getLocalSearchService().doSearchWithSort(indexName, query, start, count);
    }

    @Override
    public void downLoadApp() {
        // Does nothing until registerAppDownloadListener has supplied a listener.
        if (this.appDownloadListener != null) {
            this.appDownloadListener.downLoadApp();
        }

    }

    @Override
    public void ellipseIndex(String indexName, boolean ellipse) {
        this.getLocalSearchService().ellipseIndex(indexName, ellipse);
    }

    @Override
    public ChatMessageClickListener getChatMessageClickListener() {
        return null;
    }

    @Override
    public int getDelNum(String name) {
        return this.getLocalSearchService().getDelNum(name);
    }

    @Override
    public int getFriendNumber() {
        return this.getLocalSearchService().getFriendNumber();
    }

    @Override
    public List getListeners() {
        return this.listeners;
    }

    @Override
    public List getSearchList() {
        // The no-argument form uses the ChatGroup category name as its key.
        return GlobalSearchIndexUtil.getSearchList(SearchCategory.ChatGroup.getName());
    }

    @Override
    public List getSearchList(String key) {
        return GlobalSearchIndexUtil.getSearchList(key);
    }

    @Override
    public String highlightAbstract(String text, String query, int length, String tag) {
        return this.getLocalSearchService().highlightAbstract(text, query, length, tag);
    }

    @Override
    public boolean hookDB(String bundleName, String dbName, int version) {
        return false;
    }

    @Override
    public void init(String bundleName, String dbName, int version) {
        LocalSearchService service = this.getLocalSearchService();
        SqliteDbModel dbModel = new SqliteDbModel(bundleName, dbName, version);
        service.init(dbModel);
    }

    @Override
    public void init(String bundleName, String dbName, int version, String password, boolean encrypted) {
        LocalSearchService service = this.getLocalSearchService();
        // Same as the three-argument init, but the database model also carries the password and
        // the encrypted flag.
        SqliteDbModel dbModel = new SqliteDbModel(bundleName, dbName, version, password, encrypted);
        service.init(dbModel);
    }

    @Override
    public void onRecentResult(List models, String source, long requestId) {
        // Each model gets its list index as position, so the third model gets position 2. A null
        // list skips the numbering but still reaches the dispatch check below.
        if(models != null) {
            String tag = "searchRecent";

            for(int index = 0; index < models.size(); ++index) {
                GlobalSearchModel model = (GlobalSearchModel)models.get(index);
                model.position = index;
                StringBuilder logMessage = new StringBuilder();
                logMessage.append("source: ").append(source);
                logMessage.append(" ,  name = ").append(model.name);
                logMessage.append(" param = ").append(model.actionParam);
                LogCatLog.i(tag, logMessage.toString());
            }
        }

        // Recent results are handled only in mode 0, the value onCreate sets and setSearchMode may
        // change.
        if(SearchRegistry.maxSize == 0) {
            SearchRegistry registry = SearchRegistry.getInstance();
            String allName = SearchCategory.All.getName();
            BaseSearch search;
            // keysByName maps a category name to a key and instancesByKey maps that key to its
            // BaseSearch. A missing All entry leaves search null, and nothing is forwarded.
            if(registry.keysByName.containsKey(allName)) {
                String searchKey = registry.keysByName.get(allName);
                search = registry.instancesByKey.get(searchKey);
            } else {
                search = null;
            }
            SearchManager manager = (SearchManager)search;
            // Only results for the manager's current request id are cached; results for any other
            // request id are dropped.
            if(manager != null && manager.getRequestId() == requestId) {
                LogCatLog.i("searchRecent", "Search Mode Nomal");
                // Group fields are set from the source before caching, so the cached models carry
                // the source as their group id.
                setGroupIdForModels(models, source);

                try {
                    // The request is built from the source string, with the device id added.
                    // Failures while caching are logged and not rethrown.
                    SearchRequest2 request = new SearchRequest2(source);
                    request.deviceId = SearchUtils.getDeviceId();
                    RecentSearchProvider recentSearch = manager.getRecentSearch();
                    recentSearch.cacheData(models, request, 0, requestId);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
    }

    @Override
    public void onSearchResult(List models, String source) {
    }

    @Override
    public void onSearchResult(List models, String source, String query) {
        // Numbering matches onRecentResult, and the source and result count are logged first.
        if(models != null) {
            String tag = "search";
            LogCatLog.e(tag, "sourceId : " + source + " resultCount = " + models.size());
            int size = models.size();

            for(int index = 0; index < size; ++index) {
                GlobalSearchModel model = (GlobalSearchModel)models.get(index);
                model.position = index;
                LogCatLog.i(tag, "source: " + source + " ,  name = " + model.name + " param = " + model.actionParam);
            }
        }

        new SearchRequest2(query).deviceId = SearchUtils.getDeviceId();
        SearchRegistry registry = SearchRegistry.getInstance();
        // The registry key is the first prefixLength characters of the query. For example, if
        // prefixLength were 2, "abXYZ" gives key "ab", while "ab" or an empty query gives null
        // because the length must exceed prefixLength.
        SearchRequest2 request = new SearchRequest2(query);
        String requestQuery = request.getQuery();
        String searchKey;
        if(TextUtils.isEmpty(requestQuery)) {
            searchKey = null;
        } else if(requestQuery.length() <= com.alipay.android.phone.globalsearch.data.SearchUtils.prefixLength) {
            searchKey = null;
        } else {
            searchKey = requestQuery.substring(0, com.alipay.android.phone.globalsearch.data.SearchUtils.prefixLength);
        }

        // The keyword seen by the BaseSearch is the query after stripPrefix, not the full query.
        request.keyword = com.alipay.android.phone.globalsearch.data.SearchUtils.stripPrefix(request.getQuery());
        // Results are dispatched only when a BaseSearch is registered under the computed key;
        // otherwise they are dropped.
        if(registry.instancesByKey.containsKey(searchKey)) {
            registry.instancesByKey.get(searchKey).dispatchResults(models, source, request);
        }
    }

    @Override
    public void queryChatMessage(List ids, String query, boolean fromGroup) {
        // Nothing happens for a null id list or when no chat queryer has been registered.
        if(ids != null) {
            ChatQueryer queryer = this.chatQueryer;
            if(queryer != null) {
                try {
                    // The queryer receives its own copy of the ids, so changes it makes don't
                    // reach the caller's list; any throwable from it is logged.
                    ArrayList idsCopy = new ArrayList();
                    idsCopy.addAll(ids);
                    queryer.doQuery(idsCopy, query, fromGroup);
                } catch (Throwable e) {
                    LogCatLog.printStackTraceAndMore(e);
                }

            }
        }
    }

    @Override
    public void queryContact(String name, String query, int count, List ids) {
        try {
            // A null id list or an unregistered name makes a call inside the try fail, and the
            // failure is only logged. The third argument is 0 here and 1 in queryContactGroup.
            ArrayList idsCopy = new ArrayList();
            idsCopy.addAll(ids);
            ContactQueryer queryer = (ContactQueryer)contactQueryMap.get(name);
            queryer.doQuery(idsCopy, query, 0, count);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

    }

    @Override
    public void queryContactGroup(String name, String query, int count, List ids) {
        try {
            ArrayList idsCopy = new ArrayList();
            idsCopy.addAll(ids);
            ContactQueryer queryer = (ContactQueryer)contactQueryMap.get(name);
            queryer.doQuery(idsCopy, query, 1, count);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

    }

    @Override
    public void reInitIndex() {
    }

    @Override
    public void registerAppDownloadListener(AppDownloadListener listener) {
        // A single slot: a later registration replaces the earlier listener.
        this.appDownloadListener = listener;
    }

    @Override
    public void registerChatMsgQueryer(ChatQueryer queryer, String name) {
        this.chatQueryer = queryer;
    }

    @Override
    public void registerContactQueryer(ContactQueryer queryer, String name) {
        // A later queryer registered under the same name replaces the earlier one.
        contactQueryMap.put(name, queryer);
    }

    @Override
    public void registerDecryptor(Decryptor decryptor, String name) {
    }

    @Override
    public void registerQueryListener(QueryListener listener, String name) {
        // A later listener under the same name replaces the earlier one, so doSearch for that name
        // reaches only the latest.
        queryerMap.put(name, listener);
        String tag = "search";
        StringBuilder logMessage = (new StringBuilder()).append("registerQueryListener : ").append(name);
        String message = logMessage.toString();
        LogCatLog.e(tag, message);
    }

    @Override
    public void registerRecentUseListener(RecentUseQueryListener listener, String name) {
        // A later listener under the same name replaces the earlier one.
        recentQuerylistenerMap.put(name, listener);
    }

    @Override
    public void requestAppRecommend(List list, long requestId) {
        // Only the App category listener is asked. It receives the list, an empty string, 0 and
        // the request id. Without that listener the request is ignored.
        if(recentQuerylistenerMap.containsKey(SearchCategory.App.getName())) {
            RecentUseQueryListener listener = (RecentUseQueryListener)recentQuerylistenerMap.get(SearchCategory.App.getName());
            listener.queryRecent(list, "", 0, requestId);
        }
    }

    @Override
    public void resetTableStatus(String bundleName, String dbName, String tableName) {
        this.getLocalSearchService().resetTableStatus(bundleName, dbName, tableName);
    }

    @Override
    public boolean scanTable(String bundleName, String dbName, String tableName) {
        return true;
    }

    @Override
    public void search(String query, String source, String extra) {
    }

    @Override
    public void searchLocal(String query, String groupName) {
        String messageBoxName = SearchCategory.MessageBox.getName();
        boolean isMessageBox = TextUtils.equals(groupName, messageBoxName);
        // Only the MessageBox group triggers a search. Its scopedKey becomes the index name, which
        // doSearch prefixes for the search and uses bare for the queryerMap lookup.
        if(isMessageBox) {
            String indexName = SearchCategory.MessageBox.scopedKey;
            this.doSearch(indexName, query);
        }

    }

    @Override
    public void searchMore(String groupId, String query) {
        // Forwards to the listener stored by setMoreClickListener; destroy sets that field to
        // null.
        this.moreItemClickListener.onMoreItemClick(groupId, query);
    }

    @Override
    public void setMoreClickListener(MoreItemClickListener listener) {
        this.moreItemClickListener = listener;
    }

    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        String tag = "search";
        LogCatLog.e(tag, "setOnSearchListener");
        // contains compares with equals, so a listener equal to one already present is not added
        // again.
        boolean registered = this.listeners.contains(listener);
        if(!registered) {
            this.listeners.add(listener);
        }

    }

    @Override
    public void setResultListener(SearchResultListener listener) {
    }

    @Override
    public void setSearchArg(String name, String key, String value) {
        this.getLocalSearchService().setSearchArg(name, key, value);
    }

    @Override
    public void setSearchMode(int mode) {
        // The value becomes SearchRegistry.maxSize; any value other than 0 stops onRecentResult
        // from forwarding recent results.
        SearchRegistry.maxSize = mode;
    }

    @Override
    public void setUserHeat(HeatModel heatModel) {
        this.getLocalSearchService().setUserHeat(heatModel);
    }

    @Override
    public void setUserHeat(List heatModels) {
        this.getLocalSearchService().setUserHeat(heatModels);
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public String signValues(String values) {
        return this.getLocalSearchService().signValues(values);
    }

    private LocalSearchService getLocalSearchService() {
        // The service is fetched from the micro application context on first use and cached. If
        // the lookup returns null, the next call tries again.
        if(this.localSearchService == null) {
            this.localSearchService = (LocalSearchService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
        }

        return this.localSearchService;
    }

    private static void setGroupIdForModels(List models, String groupId) {
        if(models != null) {
            String appName = SearchCategory.App.getName();
            boolean isApp = appName.equals(groupId);
            // Every model gets groupId, group and groupIdForLog all set to the given group id. For
            // the App group, each model also gets the App template id. A null list is left alone.
            if(isApp) {
                Iterator iterator = models.iterator();

                while(iterator.hasNext()) {
                    GlobalSearchModel model = (GlobalSearchModel)iterator.next();
                    model.templateId = TemplateType.App.templateId;
                    model.groupId = groupId;
                    model.group = model.groupId;
                    model.groupIdForLog = model.groupId;
                }
            } else {
                Iterator iterator = models.iterator();

                while(iterator.hasNext()) {
                    GlobalSearchModel model = (GlobalSearchModel)iterator.next();
                    model.groupId = groupId;
                    model.group = model.groupId;
                    model.groupIdForLog = model.groupId;
                }
            }
        }

    }

    static SqliteTableModel buildTableModel(String bundleName, String dbName, String tableName, String tableKey, List fields, List pinyinFields, String indexKey) {
        SqliteTableModel tableModel = new SqliteTableModel(bundleName, dbName, tableName, tableKey, indexKey);
        // Pinyin field names go into a set for membership checks; a null pinyin list leaves it
        // empty, so every field becomes Base.
        Set pinyinSet = new HashSet();
        if(pinyinFields != null) {
            Iterator pinyinIterator = pinyinFields.iterator();

            while(pinyinIterator.hasNext()) {
                String field = (String)pinyinIterator.next();
                pinyinSet.add(field);
            }
        }

        // The fields list must be non-null, since it is iterated without a check.
        Iterator fieldIterator = fields.iterator();

        while(fieldIterator.hasNext()) {
            String field = (String)fieldIterator.next();
            // A field named in the pinyin set gets TokenType.Pinyin, and any other field gets
            // Base; both use "0" as the third argument. Fields [name, phone] with pinyin [name]
            // give name as Pinyin and phone as Base. Pinyin names that are missing from fields add
            // nothing.
            boolean isPinyin = pinyinSet.contains(field);
            SqliteFieldModel fieldModel;
            if(isPinyin) {
                fieldModel = new SqliteFieldModel(field, TokenType.Pinyin, "0");
            } else {
                fieldModel = new SqliteFieldModel(field, TokenType.Base, "0");
            }

            // Fields are added in the order of the fields list.
            tableModel.addField(fieldModel);
        }

        return tableModel;
    }
}
