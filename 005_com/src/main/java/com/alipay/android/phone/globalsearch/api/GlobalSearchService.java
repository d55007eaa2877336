/*
 * Declares, as an abstract framework service, the search operations other modules call. It offers
 * two init overloads, registration of callbacks (QueryListener, ContactQueryer, ChatQueryer,
 * Decryptor, AppDownloadListener) and methods that add, scan, reset or delete table indexes.
 * Queries either start asynchronously through search, searchLocal and searchMore, or return
 * IndexResult lists directly from doSearch and doSearchWithSort. SearchResultListener and
 * MoreItemClickListener are set through setResultListener and setMoreClickListener. destroy,
 * clearData and reInitIndex end or reset the index state.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * 搜索服务
 */
public abstract class GlobalSearchService extends ExternalService {

    /**
     * One overload is keyed by user id and inbox; the other by index file path, database name,
     * parameter file and a reIndex flag. Both take a version.
     */
    public abstract void init(String userId, String inbox, int version);

    public abstract void init(String filePath, String dbName, int version, String paramFile,
    		boolean reIndex);

    /**
     * 清除数据
     */
    public abstract void clearData();

    /**
     * 添加一个监听
     */
    public abstract void registerQueryListener(QueryListener listener, String id);

    /**
     * 添加一个搜索联系人监听
     */
    public abstract void registerContactQueryer(ContactQueryer queryer, String id);

    /**
     * 注册聊天消息查询监听
     * 
     * @param queryer
     *            {@link ChatQueryer}
     */
    public abstract void registerChatMsgQueryer(ChatQueryer queryer, String appId);

    /**
     * Registered per database name; the Decryptor later receives that name together with version,
     * keys and values.
     */
    public abstract void registerDecryptor(Decryptor decryptor, String dbName);

    public abstract void registerAppDownloadListener(AppDownloadListener listener);
    
    /**
     * AppDownloadListener declares a method with the same name and signature.
     */
    public abstract void downLoadApp();

    public abstract void deleteIndex(String appId, String tableName, String keyField,
                                     List<String> primryKey);

    public abstract void setUserId(String userId);

    /**
     * Unlike searchLocal and searchMore, search also takes a callbackId.
     */
    public abstract void search(String queryStr, String type, String callbackId);

    public abstract void searchLocal(String queryStr, String type);

    public abstract void searchMore(String queryStr, String type);

    /**
     * This overload carries GlobalSearchModel rows and a type; the deprecated one below takes
     * GlobalSearchDataInterface rows and a keyword.
     */
    public abstract void onSearchResult(List<GlobalSearchModel> values, String queryStr, String type);

    /**
     * 已经废弃
     */
    @Deprecated
    public abstract void onSearchResult(List<GlobalSearchDataInterface> values, String keyword);

    /**
     * 获取查询列表
     * 
     * @param expiration
     *            过期时间
     */
    public abstract List<IndexResult> doSearch(String keyword, String appId, int expiration,
                                               int totalNum);

    /**
     * 获取查询列表
     * 
     * @param expiration
     *            过期时间
     * @param pageSize
     *            每页显示数
     */
    public abstract List<IndexResult> doSearch(String keyword, String appId, int expiration,
                                               int totalNum, int pageSize);

    /**
     * 获取查询列表
     * 
     * @param expiration
     *            过期时间
     */
    public abstract List<IndexResult> doSearchWithSort(String keyword, String appId,
                                                       int expiration, int totalNum);

    /**
     * Shares the doSearch name with the list-returning overloads, but takes two strings and
     * returns nothing.
     */
    public abstract void doSearch(String iswhole, String dbId);

    /**
     * Takes the result list as an argument rather than returning one, as do queryContactGroup and
     * queryChatMessage.
     */
    public abstract void queryContact(String word, String dbName, int searchType,
                                      List<IndexResult> result);

    public abstract void queryContactGroup(String word, String dbName, int searchType,
                                           List<IndexResult> result);

    /**
     * Same parameter types and order as ChatQueryer.doQuery.
     */
    public abstract void queryChatMessage(List<IndexResult> result, String word,
                                          boolean isFirstPage);

    /**
     * 已废弃
     * 
     * @return listeners
     */
    @Deprecated
    public abstract List<OnSearchListener> getListeners();

    /**
     * 已废弃
     * 
     * @param cn
     *            监听对象
     */
    @Deprecated
    public abstract void setOnSearchListener(OnSearchListener cn);

    public abstract void setResultListener(SearchResultListener sl);

    public abstract void setMoreClickListener(MoreItemClickListener clickListener);

    /**
     * Takes a key and a timeout in milliseconds and reports the outcome as a boolean; closeDbHook
     * needs only the database name.
     */
    public abstract boolean hookDB(String dbName, String dbKey, int timeoutMillis);

    /**
     * 关闭钩子数据库
     */
    public abstract void closeDbHook(String dbName);

    /**
     * addTableOnly and the second addTableIndex take the Key list; the first addTableIndex and
     * addTableIndexForEncrypted take the same arguments without it.
     */
    public abstract void addTableOnly(String dbName, String tableName, String keyField,
                                      String dbId, List<String> targetfields, List<String> Key, String timestamp);

    public abstract void addTableIndex(String dbName, String tableName, String keyField,
                                       String dbId, List<String> targetfields, String timestamp);

    public abstract void addTableIndex(String dbName, String tableName, String keyField,
                                       String dbId, List<String> targetfields, List<String> Key,
                                       String timestamp);

    public abstract void addTableIndexForEncrypted(String dbName, String tableName,
                                                   String keyField, String dbId,
                                                   List<String> targetfields, String timestamp);

    public abstract void reInitIndex();

    public abstract void destroy();

    public abstract boolean scanTable(String dbName, String tableName, String keyField);

    public abstract int getDelNum(String tableName);

    public abstract void resetTableStatus(String appId, String tableName, String keyField);

    public abstract List<String> getSearchList();

    public abstract void addSearchIndex(List<String> type, String filePath);

    public abstract String highlightAbstract(String abs, String query, int huili, String huilo);

    /**
     * The returned listener supplies chat message rows and group names by group id.
     */
    public abstract ChatMessageClickListener getChatMessageClickListener();
}
