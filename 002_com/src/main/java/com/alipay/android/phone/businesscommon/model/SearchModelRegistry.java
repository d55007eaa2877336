package com.alipay.android.phone.businesscommon.model;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the databases and tables handed to the local search service, so records written later can
 * be matched to their table definition and results to the database that answers their queries.
 */
public class SearchModelRegistry {
    private static final Map<String, SqliteDbModel> dbByName = new HashMap<String, SqliteDbModel>();
    private static final Map<String, List<SqliteTableModel>> tablesByIndex = new HashMap<String, List<SqliteTableModel>>();
    /**
     * Database names whose engine change listener was already called.
     */
    private static final Set<String> engineChangeHandled = new HashSet<String>();

    /**
     * A database registered again under the same name replaces the earlier one.
     */
    public static synchronized void registerDb(SqliteDbModel dbModel) {
        dbByName.put(dbModel.getDbName(), dbModel);
    }

    public static synchronized SqliteDbModel findDbModel(String dbName) {
        return dbByName.get(dbName);
    }

    /**
     * A table already registered under indexName with the same database and table name is replaced.
     */
    public static synchronized void registerTable(String indexName, SqliteTableModel tableModel) {
        List<SqliteTableModel> tables = tablesByIndex.get(indexName);
        if (tables == null) {
            tables = new ArrayList<SqliteTableModel>();
            tablesByIndex.put(indexName, tables);
        }
        for (int i = 0; i < tables.size(); i++) {
            SqliteTableModel table = tables.get(i);
            if (TextUtils.equals(table.getDatabaseName(), tableModel.getDatabaseName()) && TextUtils.equals(table.getTableName(), tableModel.getTableName())) {
                tables.set(i, tableModel);
                return;
            }
        }
        tables.add(tableModel);
    }

    /**
     * Returns null when no table of that database and name was registered under indexName.
     */
    public static synchronized SqliteTableModel getTable(String indexName, String dbName, String tableName) {
        List<SqliteTableModel> tables = tablesByIndex.get(indexName);
        if (tables != null) {
            for (SqliteTableModel table : tables) {
                if (TextUtils.equals(table.getDatabaseName(), dbName) && TextUtils.equals(table.getTableName(), tableName)) {
                    return table;
                }
            }
        }
        return null;
    }

    /**
     * Returns a copy, empty when nothing was registered under indexName.
     */
    public static synchronized List<SqliteTableModel> getTableList(String indexName) {
        List<SqliteTableModel> tables = tablesByIndex.get(indexName);
        return tables == null ? new ArrayList<SqliteTableModel>() : new ArrayList<SqliteTableModel>(tables);
    }

    public static synchronized boolean isEngineChangeHandled(String dbName) {
        return engineChangeHandled.contains(dbName);
    }

    public static synchronized void markEngineChangeHandled(String dbName) {
        engineChangeHandled.add(dbName);
    }
}
