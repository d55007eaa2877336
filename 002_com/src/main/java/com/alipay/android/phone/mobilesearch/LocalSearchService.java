/*
 * Declares the local search contract as an abstract ExternalService. Subclasses supply every
 * operation: index database setup, table indexing and data writing, user heat and search
 * arguments, searching with paging values, and abstract highlighting. Only the constructor has a
 * body here.
 */
package com.alipay.android.phone.mobilesearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * 本地搜索-框架服务
 */
public abstract class LocalSearchService extends ExternalService{

    /**
     * Protected, so only subclasses can construct the service.
     */
    protected LocalSearchService() {
        // never runs; keeps a reference to ClassVerifier for class verification
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract UIBridge getUIBridge();

    /**
     * 设置用户热度
     * 
     * @param heatModel
     */
    public abstract void setUserHeat( HeatModel heatModel );

    /**
     * 设置检索参数
     * 
     * @param appId
     * @param argName
     * @param argValue
     */
    public abstract void setSearchArg(String appId, String argName, String argValue );

    /**
     * Batch form of the single HeatModel setter.
     */
    public abstract void setUserHeat( List<HeatModel> heatList );

    public abstract void resetTableStatus( String appId, String userId, String tableName );

    public abstract void deleteIndex( String appId, String userId, String table, List<String> indexTable );

    /**
     * The only write operation that reports success or failure, through its boolean.
     */
    public abstract boolean writeTableData( List<String> dataList );

    public abstract void closeHook( String appId, String userId );
    
    // 初始化索引数据库
    public abstract void init( SqliteDbModel dbModel );

    public abstract void addTableIndex( String appId, SqliteTableModel table );

    /**
     * Returns a raw List, so callers cast elements themselves.
     */
    public abstract List doSearch(String appId, String keyword, int limitnum,
                                  int offset);

    
    public abstract List getTableList(String user);

    /**
     * Overload keyed by userId rather than appId, with a trailing getAll int.
     */
    public abstract List doSearch(String userId, String keyword, int limitnum,
                                  int offset, int getAll);

    public abstract List doSearchWithSort(String appId, String source, int limitnum,
                                          int offset);

    public abstract String signValues(String querys);

    // 设置表是否带省略号...
    public abstract void ellipseIndex( String table, boolean hasellipse);

    public abstract int getFriendNumber();

    /**
     * Takes the source text, query, a length and the abstract text, and returns the highlighted
     * result as a String.
     */
    public abstract String highlightAbstract(String source, String queryft, int length, String abstracts);

    public abstract int getDelNum(String userId);
}
