/*
 * Registers table indexes with the babylon searcher, forwards index queries and database
 * operations to a LocalSearchService that is looked up lazily, and sends result callbacks back to
 * the active searches held by SearchManager. Other modules register query listeners, contact
 * queryers and recent-use listeners under a prefix in static maps. doSearch(prefix, query) runs
 * the local index for that prefix and passes the first hit to the listener registered under the
 * same prefix. onSearchResult and onRecentResult number each model, then locate their target
 * search through SearchManager's keysByName and searchesByKey maps. onCreate prepares the search
 * database and index path before indexes are added.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.babylon.scan.SearchIndex;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.index.SearchIndexStore;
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
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.api.RecentUseQueryListener;
import com.alipay.android.phone.globalsearch.api.SearchResultListener;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.BaseSearch;
import com.alipay.android.phone.globalsearch.search.SearchController;
import com.alipay.android.phone.globalsearch.search.SearchFactory;
import com.alipay.android.phone.globalsearch.search.SearchManager;
import com.alipay.android.phone.globalsearch.storage.SearchDbInitializer;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearchServiceImp extends GlobalSearchService {
    public static Decryptor decryptor;
    /**
     * Static, so registrations are shared by every instance and outlive destroy unless removed
     * there; put replaces any listener already registered under the same prefix, and doSearch
     * looks it up by the bare prefix, without INDEX_PREFIX.
     */
    public static Map<String, QueryListener> queryerMap = new HashMap<String, QueryListener>();
    /**
     * Keyed by the index name that queryContact and queryContactGroup later receive.
     */
    public static Map<String, ContactQueryer> contactQueryMap = new HashMap<String, ContactQueryer>();
    /**
     * Within this class only the entry under the App category name is ever read, by
     * requestAppRecommend.
     */
    public static Map<String, RecentUseQueryListener> recentQuerylistenerMap = new HashMap<String, RecentUseQueryListener>();
    /**
     * Per-instance list; setOnSearchListener keeps it free of equal duplicates and destroy empties
     * it.
     */
    private List<OnSearchListener> searchListeners = new ArrayList<OnSearchListener>();
    private AppDownloadListener appDownloadListener;
    private ChatQueryer chatQueryer;
    private MoreItemClickListener moreItemClickListener;
    /**
     * Prepended to a page tag to form the index name, so page tag "coupon" is indexed as
     * "indexForcoupon".
     */
    public static final String INDEX_PREFIX = "indexFor";
    /**
     * Cached after the first successful lookup in getLocalSearchService.
     */
    private LocalSearchService localSearchService;

    public GlobalSearchServiceImp() {
        // Boolean.FALSE unboxes to false, so the body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * If the lookup returns null the field stays null, a later call tries again, and callers
     * dereference the result directly.
     */
    private LocalSearchService getLocalSearchService(){
        if(localSearchService == null){
            localSearchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(LocalSearchService.class.getName());
        }
        return localSearchService;
    }

    protected void onCreate(Bundle extras) {
        // Zero is the normal search mode that onRecentResult requires before delivering recent
        // results; setSearchMode can change it later.
        SearchManager.sessionCount = 0;
        long start = System.currentTimeMillis();
        SearchDbInitializer.init();
        // Resolves the path only while it is null or empty, so a path already set is kept.
        if (TextUtils.isEmpty(SearchImpl.INDEX_PATH)) {
            SearchImpl.INDEX_PATH = SearchIndex.resolveIndexPath();
        }
        LogCatLog.d("search", "init searcher ,path is " + SearchImpl.INDEX_PATH);
        long end = System.currentTimeMillis();
        LogCatLog.e("search", "start service cost " + (end - start) + " ms");
    }

    protected void onDestroy(Bundle extras) {
    }

    @Override
    @Deprecated
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        LogCatLog.e("search", "setOnSearchListener");
        // contains uses equals, so registering the same listener twice leaves a single entry.
        if (!searchListeners.contains(onSearchListener)) {
            searchListeners.add(onSearchListener);
        }
    }

    @Override
    public void addTableIndex(String pageTag, String dataBase, String tableName, String fieldsWithPrefix,
                              List<String> contentExps, String indexKey) {
        // Without a searcher the call returns before the page tag is recorded, so the table is
        // neither indexed nor listed in SearchIndexStore.
        if (SearchImpl.getSearcher() == null) {
            return;
        }
        SearchIndexStore.addIndexName(pageTag);
        // The channel type is derived from the bare page tag, not from the prefixed index name.
        String groupId = SearchUtils.getChannelType(pageTag);
        // contentExps is passed a second time in the pinyin position, so the content expressions
        // double as the pinyin expressions.
        SearchImpl.getSearcher().addIndexForTable(INDEX_PREFIX + pageTag, dataBase, tableName, fieldsWithPrefix, contentExps,
                indexKey, contentExps, groupId);
        LogCatLog.i("search", "search sdk NewAddTableIndex : " + pageTag);
    }

    @Override
    public void addTableIndex(String pageTag, String dataBase, String tableName, String fieldsWithPrefix,
                              List<String> contentExps, List<String> pinyinExps, String indexKey) {
        if (SearchImpl.getSearcher() == null) {
            return;
        }
        SearchIndexStore.addIndexName(pageTag);
        String groupId = SearchUtils.getChannelType(pageTag);
        // Same as the other overload, except the caller's pinyinExps are used instead of reusing
        // contentExps.
        SearchImpl.getSearcher().addIndexForTable(INDEX_PREFIX + pageTag, dataBase, tableName, fieldsWithPrefix, contentExps,
                indexKey, pinyinExps, groupId);
        LogCatLog.i("search", "search sdk addPinYin index : " + pageTag);
    }

    @Override
    public void addTableIndexForEncrypted(String pageTag, String dataBase, String tableName, String fieldsWithPrefix,
                                          List<String> contentExps, String indexKey) {
        if (SearchImpl.getSearcher() == null) {
            return;
        }
        SearchIndexStore.addIndexName(pageTag);
        // This variant passes no group id and reuses contentExps in the last position.
        SearchImpl.getSearcher()
                .addIndexForTableWithEncrypted(INDEX_PREFIX + pageTag, dataBase, tableName, fieldsWithPrefix, contentExps,
                        indexKey, contentExps);
    }

    @Override
    public void addTableOnly(String pageTag, String dataBase, String tableName, String fieldsWithPrefix,
                             List<String> contentExps, List<String> pinyinExps, String indexKey) {
        if (SearchImpl.getSearcher() == null) {
            return;
        }
        // Logged before the page tag is recorded, so the log shows every call that gets past the
        // searcher check.
        LogCatLog.i("search", "addTableOnly enter: " + dataBase + " ,tableName = " + tableName
                + " ,bundleName = " + pageTag);
        SearchIndexStore.addIndexName(pageTag);

        // Unlike the other add methods, the channel type comes from the prefixed name, for example
        // "indexForcoupon" rather than "coupon"; the three trailing arguments are passed as null,
        // null and false.
        SearchImpl.getSearcher().addIndexForTableOnly(INDEX_PREFIX + pageTag, dataBase, tableName, fieldsWithPrefix,
                contentExps, indexKey, pinyinExps, null, null, false, SearchUtils.getChannelType(INDEX_PREFIX + pageTag));
    }

    @Override
    public void closeDbHook(String dataBase) {
        // The first argument is always null here; only the database name picks what to close.
        getLocalSearchService().closeHook(null, dataBase);
    }

    @Override
    public void onRecentResult(List<GlobalSearchModel> resultList, String sourceId, long requestTime) {
		if(resultList != null) {
			// Positions are assigned in arrival order before any delivery check, so they are set
			// even when the results are dropped below.
			for (int i=0; i<resultList.size(); i++) {
				GlobalSearchModel model = resultList.get(i);
				model.position = i;
        	    LogCatLog.i("searchRecent","source: " + sourceId + " ,  name = " + model.name + " param = " + model.actionParam);
			}
		}
        // Recent results are only delivered in normal search mode to the matching "All" search
        if (SearchManager.sessionCount == 0) {
            SearchManager searchManager = SearchManager.getInstance();
            String allName = SearchCategory.All.getName();
            BaseSearch baseSearch;
            // Finds the "All" search in two steps, name to key through keysByName and key to
            // search through searchesByKey; if the name is not registered there is no target.
            if (searchManager.keysByName.containsKey(allName)) {
                baseSearch = searchManager.searchesByKey.get(searchManager.keysByName.get(allName));
            } else {
                baseSearch = null;
            }
            // The search stored under the "All" key is treated as a SearchController.
            SearchController controller = (SearchController) baseSearch;
            // Results from an older request are discarded: if the controller started at time 1000
            // and the results carry requestTime 900, nothing is delivered.
            if (controller == null || controller.getStartTime() != requestTime) {
                return;
            }
            LogCatLog.i("searchRecent", "Search Mode Nomal");
            // Group fields are filled in before delivery so the recent module sees every model
            // tagged with its source.
            applyGroupInfo(resultList, sourceId);
            try {
                SearchRequest2 request = new SearchRequest2(sourceId);
                request.sessionToken = SearchUtils.getSessionId();
                controller.getRecentModule().onRecentResult(resultList, request, false, 0, requestTime);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * Every model gets groupId, group and groupIdForLog set to sourceId; models from the App
     * source also get the App template id. A null list is left alone.
     */
    private static void applyGroupInfo(List<GlobalSearchModel> resultList, String sourceId) {
        if (resultList != null) {
            if (SearchCategory.App.getName().equals(sourceId)) {
                for (GlobalSearchModel globalSearchModel : resultList) {
                    globalSearchModel.templateId = "WALLET-SEARCH@App";
                    globalSearchModel.groupId = sourceId;
                    globalSearchModel.group = globalSearchModel.groupId;
                    globalSearchModel.groupIdForLog = globalSearchModel.groupId;
                }
            } else {
                for (GlobalSearchModel globalSearchModel : resultList) {
                    globalSearchModel.groupId = sourceId;
                    globalSearchModel.group = globalSearchModel.groupId;
                    globalSearchModel.groupIdForLog = globalSearchModel.groupId;
                }
            }
        }
    }

    @Override
    @Deprecated
    public void onSearchResult(List<GlobalSearchDataInterface> resultList, String sourceId) {
    }

    @Override
    public void onSearchResult(List<GlobalSearchModel> resultList, String sourceId, String request) {
        if(resultList != null){
            LogCatLog.e("search", "sourceId : " + sourceId + " resultCount = " + resultList.size());
            int size = resultList.size();
            // Positions follow the order of the list as received.
            for(int i=0; i<size; i++){
                GlobalSearchModel model = resultList.get(i);
                model.position = i;
                LogCatLog.i("search","source: " + sourceId + " ,  name = " + model.name + " param = " + model.actionParam);
            }
        }
        SearchRequest2 searchRequest = new SearchRequest2(request);
        searchRequest.sessionToken = SearchUtils.getSessionId();
        SearchManager searchManager = SearchManager.getInstance();
        SearchRequest2 request2 = new SearchRequest2(request);
        // The search key is the keyword's prefix
        String key = null;
        if (!TextUtils.isEmpty(request2.keyword)) {
            if (request2.keyword.length() > SearchFactory.prefixLength) {
                key = request2.keyword.substring(0, SearchFactory.prefixLength);
            }
        }
        // The search receives the keyword without its prefix, while the key computed above still
        // carries it.
        request2.keyword = SearchFactory.stripPrefix(request2.keyword);
        // If no search is registered under the key, the results are dropped without notice.
        if (searchManager.searchesByKey.containsKey(key)) {
            BaseSearch search = searchManager.searchesByKey.get(key);
            search.onSearchResult(resultList, sourceId, request2);
        }
    }

    @Override
    @Deprecated
    public void setResultListener(SearchResultListener resultListener) {
        return;
    }

    @Override
    @Deprecated
    public void reInitIndex() {
        return;
    }

    @Override
    @Deprecated
    public List<String> getSearchList() {
        // This deprecated form always reads the ChatGroup category's list.
        return SearchIndexStore.getSearchList(SearchCategory.ChatGroup.getName());
    }

    @Override
    @Deprecated
    public List<OnSearchListener> getListeners() {
        return searchListeners;
    }

    @Override
    public List<String> getSearchList(String groupName) {
        return SearchIndexStore.getSearchList(groupName);
    }

    @Override
    public int getFriendNumber() {
        return getLocalSearchService().getFriendNumber();
    }


    @Override
    public List<IndexResult> doSearch(String prefix, String query, int cursor, int limit) {
        return getLocalSearchService().doSearch(prefix, query, cursor, limit);
    }

    @Override
    public List<IndexResult> doSearch(String prefix, String query, int cursor, int limit, int friendNum) {
        return getLocalSearchService().doSearch(prefix, query, cursor, limit, friendNum);
    }

    @Override
    public int getDelNum(String dbName) {
        return getLocalSearchService().getDelNum(dbName);
    }

    @Override
    public void resetTableStatus(String dbName, String tableName, String tableId) {
        getLocalSearchService().resetTableStatus(dbName, tableName, tableId);
    }

    @Override
    public void registerChatMsgQueryer(ChatQueryer queryer, String prefix) {
        // The prefix is ignored and only one chat queryer is kept, so a later registration
        // replaces the earlier one.
        this.chatQueryer = queryer;
    }

    @Override
    public void registerQueryListener(QueryListener listener, String prefix) {
        queryerMap.put(prefix, listener);
        LogCatLog.e("search", "registerQueryListener : " + prefix);
    }

    @Override
    public void registerRecentUseListener(RecentUseQueryListener listener, String prefix) {
        recentQuerylistenerMap.put(prefix, listener);
    }

    @Override
    public void registerContactQueryer(ContactQueryer queryer, String prefix) {
        contactQueryMap.put(prefix, queryer);
    }

    /**
     * Does nothing; the static decryptor field is only ever cleared, in destroy.
     */
    @Override
    public void registerDecryptor(Decryptor paramDecryptor, String paramString) {
    }

    @Override
    public void setSearchArg(String key, String value, String tid) {
        getLocalSearchService().setSearchArg(key, value, tid);
    }

    @Override
    public void init(String uid, String dbName, int dbVersion) {
        getLocalSearchService().init(new SqliteDbModel(uid, dbName, dbVersion));
    }

    @Override
    public void init(String uid, String dbName, int dbVersion, String key, boolean dbEncryptSqlCipher) {
        getLocalSearchService().init(new SqliteDbModel(uid, dbName, dbVersion, key, dbEncryptSqlCipher));
    }

    @Override
    public boolean hookDB(String dbName, String key, int type) {
        // Always returns false without touching the database.
        return false;
    }

    @Override
    public String highlightAbstract(String abstractStr, String query, int maxLength, String hasMore) {
        return getLocalSearchService().highlightAbstract(abstractStr, query, maxLength, hasMore);
    }

    @Override
    public void deleteIndex(String index, String tid, String table, List<String> docIds) {
        getLocalSearchService().deleteIndex(index, tid, table, docIds);
    }

    @Override
    public String signValues(String toSign) {
        return getLocalSearchService().signValues(toSign);
    }

    @Override
    public void setUserHeat(List<HeatModel> heatModels) {
        getLocalSearchService().setUserHeat(heatModels);
    }

    @Override
    public void setUserHeat(HeatModel heatModel) {
        getLocalSearchService().setUserHeat(heatModel);
    }

    @Override
    public void queryContact(String indexName, String query, int count, List<IndexResult> preResults) {
        try {
            List<IndexResult> resultCopy = new ArrayList<IndexResult>();
            // The queryer works on its own copy of the list. A null preResults or an index name
            // with no registered queryer throws here, and the catch below logs it; mode 0 is
            // passed for contacts.
            resultCopy.addAll(preResults);
            contactQueryMap.get(indexName).doQuery(resultCopy, query, 0, count);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

    }

    @Override
    public void queryContactGroup(String indexName, String query, int count, List<IndexResult> preResults) {
        try {
            List<IndexResult> resultCopy = new ArrayList<IndexResult>();
            resultCopy.addAll(preResults);
            // Same as queryContact but passes mode 1 for contact groups.
            contactQueryMap.get(indexName).doQuery(resultCopy, query, 1, count);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public void queryChatMessage(List<IndexResult> preResult, String query, boolean containMode) {
        // Unlike the contact queries, missing input or a missing queryer returns quietly before
        // anything is thrown.
        if (preResult == null || chatQueryer == null) {
            return;
        }
        try {

            List<IndexResult> resultCopy = new ArrayList<IndexResult>();
            resultCopy.addAll(preResult);
            chatQueryer.doQuery(resultCopy, query, containMode);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public void setSearchMode(int mode) {
        // Any value other than 0 stops onRecentResult from delivering recent results.
        SearchManager.sessionCount = mode;
    }

    @Override
    public void destroy() {
        LogCatLog.e("search", "GlobalSearchServiceImp exit!");
        searchListeners.clear();
        decryptor = null;
        // clearData only writes a log line.
        clearData();
        moreItemClickListener = null;
        // Only these three query listener prefixes are removed; other entries, and the contact and
        // recent-use maps, keep their registrations.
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
    @Deprecated
    public void searchMore(String query, String categoryId) {
        // Requires a listener set earlier through setMoreClickListener; destroy sets it back to
        // null.
        moreItemClickListener.onMoreItemClick(query, categoryId);
    }

    @Override
    public ChatMessageClickListener getChatMessageClickListener() {
        return null;
    }

    @Override
    @Deprecated
    public void setMoreClickListener(MoreItemClickListener listener) {
        this.moreItemClickListener = listener;
    }

    @Override
    public void addSearchIndex(List<String> categoryIds, String query) {
        SearchIndexStore.addSearchIndex(categoryIds,query);
    }

    @Override
    @Deprecated
    public void searchLocal(String query, String localName) {
        if (TextUtils.equals(localName, SearchCategory.MessageBox.getName())) {
            // Only the MessageBox category is handled, by running doSearch with its local name as
            // prefix; any other name does nothing.
            doSearch(SearchCategory.MessageBox.localName, query);
        }
    }

    @Deprecated
    @Override
    public boolean scanTable(String dbName, String password, String tableName) {
        return true;
    }

    @Override
    @Deprecated
    public void search(String query, String groupId, String extra) {
    }

    @Override
    @Deprecated
    public void clearData() {
        LogCatLog.i("search", "clear all");
    }

    @Override
    public void downLoadApp() {
        if (appDownloadListener != null) {
            appDownloadListener.downLoadApp();
        }
    }

    @Override
    public void doSearch(String prefix, String query) {
        // The index is queried with the stripped keyword, but the registered listener below
        // receives the original query.
        String keyword = SearchFactory.stripPrefix(query);
        LogCatLog.i("search", "search sdk doSearch : " + prefix + " ,query : " + keyword);
        long indexStart = System.currentTimeMillis();
        // Fetches the sorted results from cursor 0 with no practical limit and keeps just the
        // first through SearchUtils.getFirstResult.
        List<IndexResult> first = getLocalSearchService().doSearchWithSort(INDEX_PREFIX + prefix, keyword, 0, Integer.MAX_VALUE);
        IndexResult result = SearchUtils.getFirstResult(first);
        long indexEnd = System.currentTimeMillis();
        SearchLogger.logIndexCost(indexEnd - indexStart, INDEX_PREFIX + prefix);
        try {
            // A prefix with no registered listener throws here; the catch logs it as an
            // unregistered index instead of failing the caller.
            queryerMap.get(prefix).doQuery(result, query);
        } catch (Throwable e) {
            LogCatLog.w("search", e.getMessage());
            LogCatLog.e("search", "indexName : " + prefix + " didn't registed, calling fail");
        }
    }

    @Override
    public void registerAppDownloadListener(AppDownloadListener appDownloadListener) {
        this.appDownloadListener = appDownloadListener;
    }

    @Override
    public void requestAppRecommend(List<RecentModel> recentModels, long sessionId) {
        // Only the listener registered under the App category name is asked, with an empty string
        // and 0 as its middle arguments.
        if (recentQuerylistenerMap.containsKey(SearchCategory.App.getName())) {
            recentQuerylistenerMap.get(SearchCategory.App.getName()).queryRecent(recentModels, "", 0, sessionId);
        }
    }

    @Override
    public List<IndexResult> doSearchWithSort(String prefix, String query, int cursor, int limit) {
        // Unlike doSearch(prefix, query), the prefix goes to the local service unchanged, with no
        // INDEX_PREFIX added.
        return getLocalSearchService().doSearchWithSort(prefix, query, cursor, limit);
    }

    @Override
    public void setUserId(String uid) {

    }

    @Override
    public void ellipseIndex(String dbName,boolean find) {
        getLocalSearchService().ellipseIndex(dbName,find);
    }
}
