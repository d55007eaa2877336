/*
 * Local search service in front of the native searcher held by SearchImpl. ensureSearcherReady
 * loads the searcher once under this instance's lock, and most entry points give up when it fails,
 * returning null, false or -1 or doing nothing. init registers databases and addTableIndex queues
 * table registration; both feed SearchModelRegistry, which writeTableData uses to resolve records.
 * Searches prefix the index name with "indexFor", parse the results and schedule a delayed rebuild
 * check, and heat and argument updates run as queued I/O tasks.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.babylon.index.SearchCache;
import com.alibaba.android.babylon.search.NativeHandler;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alibaba.android.babylon.search.Utils;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.model.SearchModelAdapter;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.businesscommon.sort.ContactWeightMatcher;
import com.alipay.android.phone.globalsearch.api.Decryptor;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.CacheInitializer;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.UIBridge;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteRecordModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public class LocalSearchServiceImpl extends LocalSearchService {
    /**
     * AddTableIndexTask, EncryptedIndexTask and both heat tasks write this prefix as a literal
     * instead of using the constant, so any change must be made in all of them.
     */
    public static final String INDEX_PREFIX = "indexFor";
    public static Decryptor decryptor;
    /**
     * 排序
     */
    private ContactWeightMatcher weightMatcher;
    private UIBridge uiBridge;
    /**
     * db状态监听
     */
    private OnDbStateChangedListener dbStateListener = new DbStateListener(this);

    /**
     * The weight matcher is created before ensureSearcherReady because that method writes the
     * searcher into it. If the matcher were still null, the write would throw, be caught, and
     * initialisation would report failure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long l = System.currentTimeMillis();
        CacheInitializer.init();
        if (TextUtils.isEmpty(SearchImpl.INDEX_PATH)) {
            SearchImpl.INDEX_PATH = SearchCache.resolveIndexPath();
        }
        weightMatcher = new ContactWeightMatcher();
        uiBridge = new SearchModelAdapter();
        ensureSearcherReady();
        LogCatLog.d("search", "init searcher ,path is " + SearchImpl.INDEX_PATH);
        LogCatLog.e("search", "start service cost " + (System.currentTimeMillis() - l) + " ms");
    }


    /**
     * Only the weight matcher is released; the static searcher state in SearchImpl is left as it
     * is.
     */
    @Override
    protected void onDestroy(Bundle bundle) {
        weightMatcher = null;
    }


    /**
     * @param dbList    db db中的表定义
     */
    @Override
    public void init(SqliteDbModel dbList) {
        LogCatLog.i("search", "init db " + dbList.getDbName());

        // Attaching the listener first lets later closes reach closeHook; the database is then
        // added to the searcher and registered.
        if (ensureSearcherReady()) {
            dbList.setOnDbStateChangedListener(dbStateListener);
            dbStateListener.onDbOpening(dbList);

            SearchModelRegistry.registerDb(dbList);
            
            if (dbList.getEngineChangedListener() != null && SearchImpl.getSearcher().engineChanged()) {
                // 2 * 60 * 1000 ms delays the listener notification by two minutes;
                // EngineChangeTask itself keeps it to once per database name.
                BackgroundExecutor.execute(new EngineChangeTask(this, dbList), 2 * 60 * 1000);
            }
        }

    }

    @Override
    public void closeHook(String dbPath, String dbName) {
        if (ensureSearcherReady() && !TextUtils.isEmpty(dbName) && !dbName.contains("alipayclient_alipass")) {
            // Any name containing group_nick also contains group, so the test reduces to contact,
            // group or chatmsg; for example, contactsdb123.db stops its hook.
            boolean monitored = dbName.contains("contact") || dbName.contains("group") || dbName.contains("group_nick") || dbName.contains("chatmsg");
            if (monitored) { //只监听联系人相关的db
                SearchImpl.getSearcher().stopHook(dbName);
            }
        }
    }

    /**
     * Returns before the table is indexed or registered, so an immediate writeTableData for this
     * table can return false.
     */
    @Override
    public void addTableIndex(String indexName, final SqliteTableModel tbl) {
        ThreadHandler.getInstance().addIoTask(new AddTableIndexTask(this, tbl, indexName));
    }

    /**
     * Null or empty input counts as success. Each record's table is resolved in the registry by
     * index, database and table name, then written with modifyDoc. The first unknown table returns
     * false, and records written before it stay written.
     */
    @Override
    public boolean writeTableData(final List modelList) {
        if (modelList == null || modelList.isEmpty()) {
            return true;
        }
        if (!ensureSearcherReady()) {
            return false;
        }
        for (Object item : modelList) {
            SqliteRecordModel model = (SqliteRecordModel) item;
            //todo 返回结果未判断
            final SqliteTableModel tbl = SearchModelRegistry.getTable(model.getIndexName(), model.getDbName(), model.getTableName());
            if (tbl == null) {
                return false;
            }
            List recordValues = model.getRecordValues(tbl);
            SearchImpl.getSearcher().modifyDoc(model.getIndexName(), model.getDbName(), model.getTableName(), model.getPk(), recordValues);
        }
        return true;
    }

    @Override
    public void deleteIndex(String indexName, final String db, final String table, final List pk) {
        if (ensureSearcherReady()) {
            // The same raw indexName supplies both the group, through SearchCache, and the
            // prefixed index key.
            final String groupName = SearchCache.getGroupName(indexName);
            NativeHandler.logNativeInfo("clrear data: groupName=" + groupName + ",dbName=" + db + ",tableName=" + table);
            SearchImpl.getSearcher().deleteDoc(groupName, INDEX_PREFIX + indexName, db, table, pk);
        }
    }

    /**
     * Initialises the searcher, links it to the weight matcher and only then sets
     * SearchImpl.soLoaded, so later calls skip straight to true. Any Throwable, including a failed
     * native load, is logged, leaves soLoaded false so the next call retries, and returns false.
     */
    final boolean ensureSearcherReady() {
        synchronized (this) {
            try {
                if (!SearchImpl.soLoaded) {
                    SearchImpl.initSearcher(SearchImpl.INDEX_PATH, "alipay_search");
                    ContactWeightMatcher matcher = weightMatcher;
                    matcher.searcher = SearchImpl.getSearcher();
                    if (matcher.searcher != null) {
                        matcher.weightFactor = matcher.searcher.getBaseWeight();
                    }
                    SearchImpl.soLoaded = true;
                }
            } catch (Throwable throwable) {
                LogCatLog.printStackTraceAndMore(throwable);
                SearchImpl.soLoaded = false;
                return false;
            }
        }
        return true;
    }

    @Override
    public UIBridge getUIBridge() {
        return uiBridge;
    }

    /**
     * 检索
     */
    @Override
    public List doSearch(String indexName, String key, int offset, int limit) {
        if (!ensureSearcherReady()) {
            return null;
        }
        LogCatLog.i("search", "search sdk doSearch for thirdparty : " + indexName + " ,query : " + key);
        long searchCostStart = System.currentTimeMillis();
        String indexKey = INDEX_PREFIX + indexName;
        // This variant always searches from position 0 to limit, whatever offset is passed, and
        // parses without permission checks or weight sorting.
        String searchResult = SearchImpl.getSearcher().search(indexKey, null, key, 0, limit);
        boolean checkPermission = false;
        List<IndexResult> indexResults = IndexResult.parseResults(searchResult, limit, checkPermission, null);
        // Non-null results schedule a rebuild check; the elapsed time is then posted to the
        // monitor log.
        scheduleRebuildCheck(indexKey, indexResults);
        SearchTrackHelper.postMonitorLog(System.currentTimeMillis() - searchCostStart, INDEX_PREFIX + indexName);
        return indexResults;
    }

    /**
     * 搜索，带排序
     */
    @Override
    public List doSearchWithSort(String indexName, String key, int offset, int limit) {
        if (!ensureSearcherReady()) {
            return null;
        }
        long searchCostStart = System.currentTimeMillis();
        String indexKey = INDEX_PREFIX + indexName;
        // Also searches from position 0, but parsing checks permissions and sorts with
        // weightMatcher.
        String searchResult = SearchImpl.getSearcher().search(indexKey, null, key, 0, limit);
        List<IndexResult> indexResults = IndexResult.parseResults(searchResult, limit, true, weightMatcher);
        scheduleRebuildCheck(indexKey, indexResults);
        SearchTrackHelper.postMonitorLog(System.currentTimeMillis() - searchCostStart, INDEX_PREFIX + indexName);
        return indexResults;
    }

    /**
     * 检索
     */
    @Override
    public List doSearch(String indexName, String key, int offset, int limit, int totalLimit) {
        if (!ensureSearcherReady()) {
            return null;
        }
        long searchCostStart = System.currentTimeMillis();
        String indexKey = INDEX_PREFIX + indexName;
        // Here offset reaches the searcher, and totalLimit takes the parseResults slot that the
        // other variants fill with limit.
        String searchResult = SearchImpl.getSearcher().search(indexKey, null, key, offset, limit);
        boolean checkPermission = true;
        List<IndexResult> indexResults = IndexResult.parseResults(searchResult, totalLimit, checkPermission, weightMatcher);
        scheduleRebuildCheck(indexKey, indexResults);
        SearchTrackHelper.postMonitorLog(System.currentTimeMillis() - searchCostStart, INDEX_PREFIX + indexName);
        return indexResults;
    }


    /**
     * Queues RebuildCheckTask under indexKey with a 2 * 60 * 1000 ms (two-minute) delay; a null
     * result list schedules nothing.
     */
    private void scheduleRebuildCheck(String indexKey, List<IndexResult> indexResults) {
        if (indexResults != null) {
            // scan for table index
            int indexScanCheckTime = 2 * 60 * 1000;
            ThreadHandler.getInstance().addBgTask(indexKey, new RebuildCheckTask(this, indexResults, indexKey), indexScanCheckTime);
        }
    }

    @Override
    public int getFriendNumber() {
        // Counts ali_account rows for the current user's contacts database in the Contacts index
        // and subtracts one, so 11 rows give 10 and 0 rows give -1. Any failure, or a searcher
        // that is not ready, returns 0.
        int number = 0;
        if (ensureSearcherReady()) {
            try {
                String indexName = INDEX_PREFIX + SearchCategory.Contacts.getScopedKey();
                String dbName = "contactsdb" + SearchUtils.getUserIdOrNologin() + ".db";
                String tableName = "ali_account";
                int recordNum = SearchImpl.getSearcher().getIndexRecordNum(indexName, dbName, tableName);
                LogCatLog.d("searchNumber", "number = " + recordNum);
                return recordNum - 1;
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
                LogCatLog.d("searchNumber", "getFriendNumber exception number = 0");
            }
        }
        return number;
    }

    @Override
    public List getTableList(String indexName) {
        // Reads the registry without readying the searcher, so it shows only tables registered so
        // far.
        return SearchModelRegistry.getTableList(indexName);
    }

    /**
     * 高亮
     */
    @Override
    public String highlightAbstract(String src, String keyword, int color, String sofeboPath) {
        if (!ensureSearcherReady()) {
            return null;
        }
        // The keyword passes through stripPrefix, and a fixed "#108EE9" colour string goes along
        // with the caller's color.
        String keywordExceptBabel = com.alipay.android.phone.globalsearch.data.SearchUtils.stripPrefix(keyword);
        return Utils.highlightAbstract(src, keywordExceptBabel, color, "#108EE9");
    }

    @Override
    public void setUserHeat(HeatModel model) {
        // Both heat overloads only queue work; the searcher check and database write happen later
        // on the I/O thread.
        ThreadHandler.getInstance().addIoTask(new HeatUpdateTask(this, model));
    }

    @Override
    public void setUserHeat(List heatModels) {
        ThreadHandler.getInstance().addIoTask(new HeatListUpdateTask(this, heatModels));
    }

    @Override
    public void setSearchArg(String key, String value, String libName) {
        ThreadHandler.getInstance().addIoTask(new SearchArgTask(this, key, value, libName));
    }

    @Override
    public void resetTableStatus(String indexId, String db, String tbl) {
        // Any empty identifier makes this a no-op; the searcher receives the prefixed index name.
        if (TextUtils.isEmpty(indexId) || TextUtils.isEmpty(db) || TextUtils.isEmpty(tbl)) {
            return;
        }
        if (ensureSearcherReady()) {
            final String indexName = INDEX_PREFIX + indexId;
            SearchImpl.getSearcher().resetTableScanPosititon(indexName, db, tbl);
        }
    }


    @Override
    public void ellipseIndex(String indexName, boolean b) {
        if (ensureSearcherReady()) {
            // Unlike most methods here, indexName goes to the searcher without the "indexFor"
            // prefix.
            SearchImpl.getSearcher().ellipseIndex(indexName, b);
        }
    }

    @Override
    public String signValues(String value) {
        return com.alipay.android.phone.globalsearch.util.SearchUtils.md5(value);
    }

    @Override
    public int getDelNum(String indexName) {
        // -1 marks an empty name or a searcher that could not be initialised; the name is used
        // unprefixed as a group.
        if (!TextUtils.isEmpty(indexName) && ensureSearcherReady()) {
            return SearchImpl.getSearcher().getDelNumForGroup(indexName);
        }

        return -1;
    }
}
