/*
 * Builds ORMLite DAOs for a data class under a table name the caller picks, so one class can back
 * several independent tables. getDaoInfo takes the class's table config from configCache, which
 * loadCachedDatabaseConfig fills from SocialDbConfigProvider, or else from the class annotations.
 * It then applies the table name, clears per-field index names and creates the DAO through the
 * class's @DatabaseTable daoClass. getCreateTableStatements turns a DAO or config into CREATE
 * TABLE and CREATE INDEX statements. The singleton holds configCache, so the cache is only used
 * after loadCachedDatabaseConfig has run, and clearConfig empties it again.
 */
package com.alipay.mobile.personalbase.db;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.misc.SqlExceptionUtil;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableInfo;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DAO管理类
 * 同一数据类可按不同表名创建多个独立的DAO实例
 */
public class MultiInstancesDaoManager {

    /**
     * Lazily created by getInstance and shared by every caller.
     */
    private static MultiInstancesDaoManager instance;
    /**
     * Map from data class to its DatabaseTableConfig; null until loadCachedDatabaseConfig runs,
     * and empty after clearConfig.
     */
    private Map configCache;

    /**
     * DaoInfo内部类
     */
    public static class DaoInfo {
        Dao dao;

        /**
         * Config the DAO was built from, already carrying the requested table name and cleared
         * index names; getCreateTableStatements can build SQL from it when there is no
         * BaseDaoImpl.
         */
        DatabaseTableConfig config;

        public DatabaseTableConfig getConfig() {
            return config;
        }

        public Dao getDao() {
            return dao;
        }

        public void setConfig(DatabaseTableConfig config) {
            this.config = config;
        }

        public void setDao(Dao dao) {
            this.dao = dao;
        }
    }

    /**
     * Returns null for classes without a custom daoClass, so callers must accept a missing DAO.
     * Otherwise the first public constructor whose two parameter types accept (ConnectionSource,
     * DatabaseTableConfig) in that order is used: a (DatabaseTableConfig, ConnectionSource)
     * constructor fails the check.
     */
    private static Dao createDao(ConnectionSource connectionSource, DatabaseTableConfig tableConfig) throws SQLException {
        DatabaseTable databaseTable = (DatabaseTable) tableConfig.getDataClass().getAnnotation(DatabaseTable.class);
        if ((databaseTable == null) || (databaseTable.daoClass() == Void.class) || (databaseTable.daoClass() == BaseDaoImpl.class)) {
            return null;
        }
        Class cls = databaseTable.daoClass();
        // SocialCustomDaoImpl's constructor is protected, and getConstructors lists only public
        // ones, so it is built directly here.
        if (cls == SocialCustomDaoImpl.class) {
            return new SocialCustomDaoImpl(connectionSource, tableConfig);
        }
        Constructor constructor = null;
        Object[] arguments = {connectionSource, tableConfig};
        // find a public constructor whose parameters accept the connection source and the table config
        for (Constructor cons : cls.getConstructors()) {
            Class[] parameterTypes = cons.getParameterTypes();
            if (parameterTypes.length == arguments.length) {
                boolean result = true;
                for (int i = 0; i < parameterTypes.length; i++) {
                    // The argument's runtime class is tested, so a parameter declared as a
                    // supertype such as ConnectionSource matches any implementation.
                    if (!parameterTypes[i].isAssignableFrom(arguments[i].getClass())) {
                        result = false;
                        break;
                    }
                }
                if (result) {
                    constructor = cons;
                    break;
                }
            }
        }
        if (constructor == null)
            throw new SQLException("Could not find public constructor with ConnectionSource, DatabaseTableConfig parameters in class " + cls);
        try {
            constructor.setAccessible(true);
            return (Dao) constructor.newInstance(arguments);
        } catch (Exception e) {
            // Any reflective failure, including an exception thrown inside the constructor, is
            // wrapped into an SQLException with the cause kept.
            throw SqlExceptionUtil.create("Could not call the constructor in class " + cls, e);
        }
    }

    /**
     * The after-queries list given to appendCreateTableSql is not kept, so the result holds the
     * before-statements, the CREATE TABLE, the after-statements and the index statements.
     */
    private static List createTableStatements(ConnectionSource connectionSource, TableInfo table) throws SQLException {
        List result = new ArrayList();
        appendCreateTableSql(connectionSource.getDatabaseType(), table, result, new ArrayList());
        return result;
    }

    private static void appendCreateTableSql(DatabaseType databaseType, TableInfo tableInfo, List<String> queriesListOut, List<String> queriesAfter) throws SQLException {
        StringBuilder sb = new StringBuilder(256);
        sb.append("CREATE TABLE ");
        databaseType.appendEscapedEntityName(sb, tableInfo.getTableName());
        sb.append(" (");
        List<String> additionalArgs = new ArrayList<String>();
        List<String> statementsBefore = new ArrayList<String>();
        List<String> statementsAfter = new ArrayList<String>();
        // Acts as a first-column flag: the first emitted column gets no leading comma, every later
        // one does.
        int newArgLength = 1;
        for (FieldType fieldType : tableInfo.getFieldTypes()) {
            // Foreign collections have no column of their own, so they are left out and do not
            // clear the first-column flag.
            if (fieldType.isForeignCollection()) continue;
            if (newArgLength != 0)
                newArgLength = 0;
            else
                sb.append(", ");
            String columnDefinition = fieldType.getColumnDefinition();
            // A field with an explicit column definition is written verbatim after its escaped
            // name; otherwise the database type builds the column and may add extra clauses or
            // statements to the lists.
            if (columnDefinition == null)
                databaseType.appendColumnArg(tableInfo.getTableName(), sb, fieldType, additionalArgs, statementsBefore, statementsAfter, queriesAfter);
            else {
                databaseType.appendEscapedEntityName(sb, fieldType.getColumnName());
                sb.append(' ').append(columnDefinition).append(' ');
            }
        }
        // Primary key and unique-combination clauses go into additionalArgs, which are appended
        // after all columns inside the parentheses.
        databaseType.addPrimaryKeySql(tableInfo.getFieldTypes(), additionalArgs, statementsBefore, statementsAfter, queriesAfter);
        databaseType.addUniqueComboSql(tableInfo.getFieldTypes(), additionalArgs, statementsBefore, statementsAfter, queriesAfter);

        for (String arg : additionalArgs) {
            sb.append(", ").append(arg);
        }
        sb.append(") ");
        databaseType.appendCreateTableSuffix(sb);
        queriesListOut.addAll(statementsBefore);
        queriesListOut.add(sb.toString());
        queriesListOut.addAll(statementsAfter);
        // Plain indexes are emitted before unique ones, each after the table statements.
        appendIndexSql(databaseType, tableInfo, queriesListOut, false);
        appendIndexSql(databaseType, tableInfo, queriesListOut, true);
    }

    private static void appendIndexSql(DatabaseType databaseType, TableInfo tableInfo, List<String> queriesListOut, boolean unique) {
        Map<String, List<String>> indexMap = new HashMap<String, List<String>>();
        for (FieldType fieldType : tableInfo.getFieldTypes()) {
            // Fields sharing one index name are grouped below, so they form one composite index
            // instead of one index each.
            String indexName = (String) (unique ? fieldType.getUniqueIndexName() : fieldType.getIndexName());
            if (indexName != null){
                // chat tables get a versioned index name
                if(tableInfo.getTableName().startsWith("personal_chat_") || tableInfo.getTableName().startsWith("group_chat_")){
                    indexName = indexName + "_v1";
                }

                List<String> fieldList = indexMap.get(indexName);
                if (fieldList == null) {
                    fieldList = new ArrayList<String>();
                    indexMap.put(indexName, fieldList);
                }
                fieldList.add(fieldType.getColumnName());
            }
        }
        StringBuilder stringBuilder = new StringBuilder(128);
        // The map is a HashMap, so the order of index statements for one table is not fixed.
        for (Map.Entry<String, List<String>> indexEntry : indexMap.entrySet()) {
            stringBuilder.append("CREATE ");
            if (unique) {
                stringBuilder.append("UNIQUE ");
            }
            stringBuilder.append("INDEX ");
            databaseType.appendEscapedEntityName(stringBuilder, indexEntry.getKey());
            stringBuilder.append(" ON ");
            databaseType.appendEscapedEntityName(stringBuilder, tableInfo.getTableName());
            stringBuilder.append(" ( ");
            boolean first = true;
            for (String colName : indexEntry.getValue()) {

                if (first) {
                    first = false;
                }
                else {
                    stringBuilder.append(", ");
                }
                databaseType.appendEscapedEntityName(stringBuilder, colName);
            }
            stringBuilder.append(" )");
            queriesListOut.add(stringBuilder.toString());
            // The builder is reused for the next index, so it is reset after each statement is
            // stored.
            stringBuilder.setLength(0);
        }
    }

    /**
     * Only the plain index names are cleared; unique index names stay, so unique indexes can still
     * be generated from this config.
     */
    private static void clearIndexNames(DatabaseTableConfig config) {
        for (DatabaseFieldConfig fieldConfig : (List<DatabaseFieldConfig>) config.getFieldConfigs()) {
            fieldConfig.setIndexName(null);
        }
    }

    public static MultiInstancesDaoManager getInstance() {
        if (instance == null) {
            instance = new MultiInstancesDaoManager();
        }
        return instance;
    }

    public void clearConfig() {
        if (configCache != null) {
            configCache.clear();
        }
    }

    public List getCreateTableStatements(Dao dao, ConnectionSource connectionSource, DatabaseTableConfig config) throws SQLException {
        // A BaseDaoImpl already holds TableInfo; any other DAO, including the null that createDao
        // can return, falls back to building TableInfo from the config.
        if (dao instanceof BaseDaoImpl) {
            return createTableStatements(connectionSource, ((BaseDaoImpl) dao).getTableInfo());
        } else {
            config.extractFieldTypes(connectionSource);
            return createTableStatements(connectionSource, new TableInfo(connectionSource.getDatabaseType(), null, config));
        }
    }

    public DaoInfo getDaoInfo(ConnectionSource connectionSource, Class<?> dataClass, String tableName) throws SQLException {
        // Synchronized so that reading the cache and building the config and DAO happen under one
        // lock on the singleton.
        synchronized (this) {
            if (connectionSource == null) {
                throw new IllegalArgumentException("connectionSource argument cannot be null");
            }
            DaoInfo daoInfo = new DaoInfo();
            DatabaseTableConfig databaseTableConfig = null;
            if (configCache != null) {
                // The cache holds one config per class. A new config is built from it, so the
                // cached entry's own table name is left as it is.
                DatabaseTableConfig tmp = (DatabaseTableConfig) configCache.get(dataClass);
                if (tmp != null) {
                    SocialLogger.info("pb", " get config from cache success : " + tmp.getDataClass() + " tableName : " + tableName);
                    databaseTableConfig = new DatabaseTableConfig(tmp.getDataClass(), tmp.getTableName(), tmp.getFieldConfigs());
                }
            }

            if (databaseTableConfig == null) {
                // Reached when the cache was never loaded, was cleared or has no entry for this
                // class; the config then comes from the class annotations.
                databaseTableConfig = DatabaseTableConfigUtil.fromClass(connectionSource, dataClass);
            }

            // A null or empty table name keeps the cached or annotated name, so all such calls
            // share one table.
            if (!TextUtils.isEmpty(tableName)) {
                databaseTableConfig.setTableName(tableName);
            }
            clearIndexNames(databaseTableConfig);
            daoInfo.setDao(createDao(connectionSource, databaseTableConfig));
            daoInfo.setConfig(databaseTableConfig);

            return daoInfo;
        }
    }

    public boolean isConfigEmpty() {
        // True both when the cache was never loaded and when loading found no configs.
        return !(configCache != null && configCache.size() > 0);
    }

    public void loadCachedDatabaseConfig() {
        SocialDatabaseTableConfigLoader configLoader = new SocialDatabaseTableConfigLoader();
        Collection configs = configLoader.loadDBConfigFromProvider(new SocialDbConfigProvider());
        // Keyed by data class, so when two configs name the same class the later one replaces the
        // earlier.
        HashMap configMap = new HashMap(configs.size());
        Iterator iterator = configs.iterator();
        while (iterator.hasNext()) {
            DatabaseTableConfig tableConfig = (DatabaseTableConfig) iterator.next();
            configMap.put(tableConfig.getDataClass(), tableConfig);
        }
        // The new map is filled before it is assigned, so configCache switches from the old map to
        // the complete new one in one step.
        this.configCache = configMap;
    }

}
