/*
 * Implements LocalSearchService on top of the single searcher from SearchImpl.getSearcher(), with
 * SearchTableRegistry recording databases and tables. Most public methods first call
 * ensureSearcherLoaded, which loads the searcher at most once, while external storage is mounted,
 * and keeps success in the static SearchImpl.soLoaded flag. When it fails, those methods return
 * null, false, 0, -1 or nothing. onCreate must run first to set the index path, searchHolder and
 * uiBridge. Databases enter through init, which attaches the shared DbStateListener and registers
 * them.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.babylon.scan.SearchIndex;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alibaba.android.babylon.search.Utils;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.search.SearchTableRegistry;
import com.alipay.android.phone.businesscommon.search.UIBridgeImpl;
import com.alipay.android.phone.businesscommon.cache.ContactWeightMatcher;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.search.SearchFactory;
import com.alipay.android.phone.globalsearch.storage.ClientArgsHelper;
import com.alipay.android.phone.globalsearch.storage.SearchDbInitializer;
import com.alipay.android.phone.globalsearch.storage.UseHeatHelper;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.UIBridge;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteRecordModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地索引引擎接口的服务端实现
 */
public class LocalSearchServiceImpl extends LocalSearchService {
    /**
     * The search methods, addTableIndex, deleteIndex, resetTableStatus, setUserHeat and
     * getFriendNumber prepend this to index names, so "Contacts" becomes "indexForContacts".
     * ellipseIndex, getDelNum and writeTableData pass names through unchanged.
     */
    public static final String INDEX_PREFIX = "indexFor";

    /**
     * 持有搜索器及其基础权重
     */
    private ContactWeightMatcher searchHolder;

    /**
     * One listener serves every database handed to init, and it calls back into this instance.
     */
    private OnDbStateChangedListener dbStateListener = new DbStateListener(this);

    /**
     * Created in onCreate, so getUIBridge returns null before then.
     */
    private UIBridge uiBridge ;

    public LocalSearchServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Serialised on this instance, so concurrent callers cannot run initSearcher twice. The method
     * returns true only while storage is mounted and the searcher is loaded, whether earlier or
     * now.
     */
    final boolean ensureSearcherLoaded() {
        synchronized (this) {
            try {
                String status = Environment.getExternalStorageState();
                // With storage not mounted it returns false even if the searcher was loaded
                // before.
                if (Environment.MEDIA_MOUNTED.equals(status)) {
                    if (!SearchImpl.soLoaded) {
                        SearchImpl.initSearcher(SearchImpl.INDEX_PATH, "alipay_search");
                        // searchHolder must already exist, and onCreate creates it before its
                        // first call. A null holder throws here, is caught below, and makes the
                        // method return false.
                        searchHolder.searcher = SearchImpl.getSearcher();
                        if (searchHolder.searcher != null) {
                            searchHolder.weightFactor = searchHolder.searcher.getBaseWeight();
                        }
                        // The flag is set whether or not a searcher came back, so the load is not
                        // attempted again unless a Throwable clears the flag.
                        SearchImpl.soLoaded = true;
                        return true;
                    } else {
                        return true;
                    }
                }
            } catch (Throwable throwable) {
                LogCatLog.printStackTraceAndMore(throwable);
                // Clearing the flag makes the next call try initSearcher again.
                SearchImpl.soLoaded = false;
            }

            return false;
        }
    }

    protected void onCreate(final Bundle b) {
        final long startTime = System.currentTimeMillis();
        // Times the whole start-up, from database initialisation through the first load attempt,
        // and logs the elapsed milliseconds.
        SearchDbInitializer.init();

        // INDEX_PATH 为静态变量，必须在初始化搜索器之前设置
        if (TextUtils.isEmpty(SearchImpl.INDEX_PATH)) {
            // The path is resolved only when empty, so a path set earlier is kept.
            SearchImpl.INDEX_PATH = SearchIndex.resolveIndexPath();
        }
        // Created before ensureSearcherLoaded because a successful load writes searcher and
        // weightFactor into this holder.
        searchHolder = new ContactWeightMatcher();
        uiBridge = new UIBridgeImpl();

        // The result is ignored. A failed load here is retried by the next method that checks it.
        ensureSearcherLoaded();
        LogCatLog.d("search", "init searcher ,path is " + SearchImpl.INDEX_PATH);
        long endTime = System.currentTimeMillis();
        LogCatLog.e("search", "start service cost " + (endTime - startTime) + " ms");
    }

    protected void onDestroy(Bundle b) {
        // After this, the sorted searches pass a null holder to parseResults, and a load attempt
        // throws inside ensureSearcherLoaded and reports false.
        searchHolder = null;
    }

    @Override
    public List<IndexResult> doSearch(final String indexName, final String keywords, int offset, int maxEntry) {
        if (!ensureSearcherLoaded()) {
            return null;
        }

        LogCatLog.i("search", "search sdk doSearch for thirdparty : " + indexName + " ,query : " + keywords);
        final long startTime = System.currentTimeMillis();
        // The search always starts at position 0, and maxEntry caps both the searcher query and
        // parseResults. It passes false and no holder, where the other two searches pass true and
        // searchHolder.
        List<IndexResult> filteredResult = IndexResult.parseResults(
                SearchImpl.getSearcher().search(INDEX_PREFIX + indexName, null, keywords, 0, maxEntry), maxEntry, false, null);
        long endTime = System.currentTimeMillis();
        SearchLogger.logIndexCost(endTime - startTime, INDEX_PREFIX + indexName);
        return filteredResult;
    }

    @Override
    public List<IndexResult> doSearchWithSort(final String indexName, final String keywords, int offset, int maxEntry) {
        if (!ensureSearcherLoaded()) {
            return null;
        }

        final long startTime = System.currentTimeMillis();
        // Same query as the four-argument doSearch, but parseResults also receives searchHolder
        // and true.
        List<IndexResult> filteredResult = IndexResult.parseResults(
                SearchImpl.getSearcher().search(INDEX_PREFIX + indexName, null, keywords, 0, maxEntry), maxEntry, true, searchHolder);
        long endTime = System.currentTimeMillis();
        SearchLogger.logIndexCost(endTime - startTime, INDEX_PREFIX + indexName);
        return filteredResult;
    }

    @Override
    public List<IndexResult> doSearch(String indexName, String keywords, int offset, int entryCount, int maxEntryForEachDB) {
        if (!ensureSearcherLoaded()) {
            return null;
        }

        final long startTime = System.currentTimeMillis();
        // offset and entryCount go to the searcher, while maxEntryForEachDB goes only to
        // parseResults. For example, offset 20 and entryCount 10 ask the searcher for 10 entries
        // from position 20.
        List<IndexResult> filteredResult = IndexResult.parseResults(
                SearchImpl.getSearcher().search(INDEX_PREFIX + indexName, null, keywords, offset, entryCount), maxEntryForEachDB, true, searchHolder);
        long endTime = System.currentTimeMillis();
        SearchLogger.logIndexCost(endTime - startTime, INDEX_PREFIX + indexName);
        return filteredResult;
    }

    @Override
    public void ellipseIndex(final String indexName, boolean enskip) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        // Unlike the search methods, the index name reaches the searcher without INDEX_PREFIX.
        SearchImpl.getSearcher().ellipseIndex(indexName, enskip);
    }

    @Override
    public String highlightAbstract(final String docId, final String keywords,
                                    final int maxHighlightPos, String color) {
        if (!ensureSearcherLoaded()) {
            return null;
        }

        // Keywords go through SearchFactory.stripPrefix before highlighting, and docId is passed
        // unchanged.
        final String highlightKeywords = SearchFactory.stripPrefix(keywords);
        return Utils.highlightAbstract(docId, highlightKeywords, maxHighlightPos, "#108EE9");
    }

    @Override
    public void addTableIndex(final String dbName, final SqliteTableModel tableInfo) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        // tableInfo must be non-null. An empty database or index name skips indexing and
        // registration alike.
        if (TextUtils.isEmpty(dbName) || TextUtils.isEmpty(tableInfo.getIndexName())) {
            return;
        }

        // The channel type is derived from the database name.
        String name = SearchUtils.getChannelType(dbName);
        List<String> stringFields = new ArrayList<String>();
        // pinyinFields stays null unless some field uses Pinyin or Phone tokens. Fields name
        // (Pinyin), phone (Phone) and memo (any other type) give stringFields [name, phone, memo]
        // and pinyinFields [name, phone].
        List<String> pinyinFields = null; // 拼音或电话号码分词的字段
        for (SqliteFieldModel field : tableInfo.getFieldList()) {
            stringFields.add(field.getFieldName());
            if (field.getTokenType() == TokenType.Pinyin ||
                    field.getTokenType() == TokenType.Phone) {
                if (pinyinFields == null) {
                    pinyinFields = new ArrayList<String>();
                }

                pinyinFields.add(field.getFieldName());
            }
        }
        SearchImpl.getSearcher().addIndexForTable(INDEX_PREFIX + tableInfo.getIndexName(), tableInfo.getDatabaseName(), tableInfo.getTableName(), tableInfo.getKeyField(), stringFields, tableInfo.getWhereCondition(), pinyinFields, name);
        // The table is registered only after addIndexForTable returns. writeTableData finds tables
        // through this registry and fails for records whose table never got here.
        SearchTableRegistry.registerTable(dbName, tableInfo);
    }

    @Override
    public void deleteIndex(final String indexName, final String dbName, final String tableName, List<String> keyValues) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        LogCatLog.d("searchDeleteDoc", "dbName=" + dbName + ",tableName=" + tableName);
        // Only the index name is prefixed. The database name, table name and key values pass
        // through unchanged.
        SearchImpl.getSearcher().deleteDoc(INDEX_PREFIX + indexName, dbName, tableName, keyValues);
    }

    @Override
    public void closeHook(final String fullDbName, final String dbName) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        // A null or empty name does nothing.
        if (!TextUtils.isEmpty(dbName)) {
            // 过滤 alipass 库
            if (dbName.contains("alipayclient_alipass")) {
                return;
            }

            // 只有这几个库需要停止 hook
            if (dbName.contains("contact") || dbName.contains("group") || dbName.contains("group_nick") || dbName.contains("chatmsg")) {
                LogCatLog.i("search", "search sdk closeDbHook : " + dbName);
                SearchImpl.getSearcher().stopHook(dbName);
            }
        }
    }

    @Override
    public void init(final SqliteDbModel dbInfo) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        // 注册状态监听并立即按打开处理
        dbInfo.setOnDbStateChangedListener(dbStateListener);
        // onDbOpening checks the load again and chooses between plain and password-protected
        // registration.
        dbStateListener.onDbOpening(dbInfo);

        // 登记数据库
        SearchTableRegistry.registerDb(dbInfo);

        // 判断是否需要重建索引
        if (dbInfo.getEngineChangedListener() != null && SearchImpl.getSearcher().engineChanged()) {
            EngineChangeTask twoMinuteCallback = new EngineChangeTask(this, dbInfo);

            // The task runs on a background thread after 120000 ms, which is two minutes.
            BackgroundExecutor.execute(twoMinuteCallback, 120000);
            return;
        }
    }

    @Override
    public int getDelNum(final String dbName) {
        // Returns -1 when the name is empty or the searcher cannot be loaded. Otherwise the name
        // goes to the searcher without INDEX_PREFIX.
        if (!TextUtils.isEmpty(dbName)) {
            if (ensureSearcherLoaded()) {
                return SearchImpl.getSearcher().getDelNumForGroup(dbName);
            }
        }

        return -1;
    }

    @Override
    public void resetTableStatus(final String indexName, final String dbName, final String tableName) {
        // All three names must be non-empty. Here the channel type comes from indexName, whereas
        // addTableIndex derives it from dbName.
        if (TextUtils.isEmpty(indexName) || TextUtils.isEmpty(dbName) || TextUtils.isEmpty(tableName)) {
            return;
        }

        if (ensureSearcherLoaded()) {
            String table = INDEX_PREFIX + indexName;
            String name = SearchUtils.getChannelType(indexName);
            SearchImpl.getSearcher().resetTableScanPositon(name, table, dbName, tableName);
        }
    }

    @Override
    public void setSearchArg(String key, String value, String type) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        // Arguments are stored per user, keyed by the value from getUserIdOrNologin. The searcher
        // is not called, though it must still be loadable.
        String user = SearchUtils.getUserIdOrNologin();
        Application context = AlipayApplication.getInstance().getApplicationContext();
        ClientArgsHelper.getInstance(context, user).putArg(key, value, type);
    }

    @Override
    public void setUserHeat(HeatModel heat) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        String user = SearchUtils.getUserIdOrNologin();
        Application context = AlipayApplication.getInstance().getApplicationContext();
        // The table key is the searcher's hash of a one-element array holding the prefixed index
        // name, with 0 as the second argument. The heat is recorded under that key and the model's
        // primary key.
        int table = SearchImpl.getSearcher().hashStringArray(new String[]{INDEX_PREFIX + heat.indexName()}, 0);
        UseHeatHelper.getInstance(context, user).recordHeat(table, heat.getPkey());
    }

    @Override
    public void setUserHeat(List<HeatModel> heatList) {
        if (!ensureSearcherLoaded()) {
            return;
        }

        String user = SearchUtils.getUserIdOrNologin();
        Application context = AlipayApplication.getInstance().getApplicationContext();
        // heatList must be non-null. Each model is hashed and recorded on its own, with the user
        // and context looked up once for the whole list.
        for (HeatModel model : heatList) {
            int table = SearchImpl.getSearcher().hashStringArray(new String[]{INDEX_PREFIX + model.indexName()}, 0);
            UseHeatHelper.getInstance(context, user).recordHeat(table, model.getPkey());
        }
    }

    @Override
    public boolean writeTableData(List<SqliteRecordModel> records) {
        // Null or empty input returns true before any load check, so it succeeds even when the
        // searcher is unavailable.
        if (records == null || records.isEmpty()) {
            return true;
        }

        if (!ensureSearcherLoaded()) {
            return false;
        }

        for (SqliteRecordModel record : records) {
            SqliteTableModel tableModel = SearchTableRegistry.findTable(record.getIndexName(), record.getDbName(), record.getTableName());
            // The method stops at the first record whose table is not registered and returns
            // false. Records before it have already been sent to modifyDoc and stay written.
            if (tableModel == null) {
                return false;
            }

            List recordValues = record.getRecordValues(tableModel);
            // The index name goes to modifyDoc as the record holds it, without INDEX_PREFIX.
            SearchImpl.getSearcher().modifyDoc(record.getIndexName(), record.getDbName(), record.getTableName(), record.getPk(), recordValues);
        }

        return true;
    }

    @Override
    public String signValues(String val) {
        // Needs no loaded searcher and simply returns SearchHelper.md5 of the value.
        return SearchHelper.md5(val);
    }

    @Override
    public int getFriendNumber() {
        // Returns 0 when the searcher cannot be loaded or the count throws. Otherwise it returns
        // one less than the searcher's record count.
        int number = 0;
        if (!ensureSearcherLoaded()) {
            return number;
        }

        try {
            String table = INDEX_PREFIX + SearchCategory.Contacts.getLocalName();
            String channel = SearchUtils.getUserIdOrNologin();
            // For a user value X the database name is "contactsdbX.db", counted over the
            // ali_account column of the prefixed Contacts index.
            String db = "contactsdb" + channel + ".db";
            String column = "ali_account";
            number = SearchImpl.getSearcher().getIndexRecordNum(table, db, column);
            LogCatLog.d("searchNumber", "number = " + number);
        } catch (Throwable throwable) {
            LogCatLog.printStackTraceAndMore(throwable);
            number = 0;
            LogCatLog.d("searchNumber", "getFriendNumber exception number = " + number);
            return number;
        }
        // A count of 5 yields 4, and a count of 0 yields -1. The 0 returned on failure above is
        // not reduced.
        return number - 1;
    }

    @Override
    public List<SqliteTableModel> getTableList(final String dbName) {
        // Answers from the registry alone, without loading the searcher.
        return SearchTableRegistry.getTableList(dbName);
    }

    @Override
    public UIBridge getUIBridge() {
        return uiBridge;
    }
}
