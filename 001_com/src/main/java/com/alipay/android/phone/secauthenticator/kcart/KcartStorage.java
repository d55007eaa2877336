/*
 * Keeps a per-user SQLite table of named numeric variables, each with a value and a time, in a
 * database file named from the user id. The inner open helper creates and seeds the table the
 * first time the database is created and caches its DAO. The outer class takes that DAO when
 * constructed; load then reads every row into a concurrent map, and update writes a batch back
 * inside one transaction. load, update and close all synchronize on the storage instance.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class KcartStorage {
    /**
     * Taken from the helper once at construction and used by load and update; it is null if the
     * helper's getDao failed.
     */
    Dao<Variable, Integer> variableDao;

    private static final String  TAG = "KcartStorage";
    private KcartDBOpenHelper helper;
    public class KcartDBOpenHelper extends SqlcryptoOrmLiteSqliteOpenHelper {

        /**
         * The user id fills %s, e.g. "123" gives "kcart123.db"; String.format turns a null id into
         * "kcartnull.db".
         */
        private static final String DATABASE_NAME    = "kcart%s.db";
        private static final String DB_NAME = "kcart";
        private static final int    DATABASE_VERSION = 1;
        private Dao<Variable, Integer> variableDao;

        public KcartDBOpenHelper(Context context, String userId) {
            super(context, String.format(DATABASE_NAME, userId), null, DATABASE_VERSION);
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        protected void onConfigure(SQLiteDatabase db) {
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

            try {
                // The table is created, then seeded with one row per key in Constants.configMap,
                // each with value 0 and time 0. A failure is logged and rethrown, so creation is
                // rolled back and tried again on the next open.
                TableUtils.createTable(connectionSource, Variable.class);
                // One instance is reused and create runs after each name change, so every key gets
                // its own row keyed by that name.
                Variable variable = new Variable();
                Dao<Variable, Integer> dao = getVariableDao();
                // seed one row per configured variable name
                for (String key : Constants.configMap.keySet()) {
                    variable.name = key;
                    dao.create(variable);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "[onCreate] " + e.getMessage());
                throw new RuntimeException(e);
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        }

        @Override
        public void close() {
            super.close();
            // Clearing the cache makes getVariableDao fetch a fresh DAO if the helper is used
            // again.
            variableDao = null;
        }
        
        public Dao<Variable, Integer> getVariableDao() {
            // Fetched lazily; a failure is logged and null is returned, and the next call tries
            // again.
            if (variableDao == null) {
                try {
                    variableDao = getDao(Variable.class);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "[getDao] " + e.getMessage());
                }
            }
            return variableDao;
        }
    }

    public KcartStorage(Context context, String userId) {
        helper = new KcartDBOpenHelper(context, userId);
        variableDao = helper.getVariableDao();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public void close() {
        synchronized (this) {
            // A second close finds helper null and does nothing.
            if (helper != null) {
            	helper.close();
            	helper = null;
            }
        }
    }


    // The OrmLite build served here has no column encryption (encryption = true): the columns are
    // stored as they are.
    @DatabaseTable(tableName = "variable")
    public static class Variable {
        /**
         * name is the primary key, so there is one row per name, and update finds rows by it.
         */
        @DatabaseField(id = true, index = true)
        public String name   = null;
        @DatabaseField
        public long   time   = 0;
        @DatabaseField
        public double value  = 0;

        public Variable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * Used by update to build a row from a name and its VariableValue.
         */
        public Variable(String name, double value, long time) {
            this.name = name;
            this.value = value;
            this.time = time;
        }
    }


    public Map<String, Constants.VariableValue> load() {
        synchronized (this) {
            List<Variable> list = null;
            try {
                list = variableDao.queryForAll();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "[queryForAll] " + e.getMessage());
            }
            
            // Returns null when the query failed, but an empty map when the table has no rows, so
            // callers can tell the two apart.
            if (list == null) {
            	return null;
            }

            Map<String, Constants.VariableValue> result = new ConcurrentHashMap<String, Constants.VariableValue>();
            for (Variable v : list) {
                // Rows with a null or empty name are skipped; rows still at the seeded time 0 are
                // loaded without being logged.
                if (!TextUtils.isEmpty(v.name)) {
                    result.put(v.name, new Constants.VariableValue(v.value, v.time));
                    if (v.time != 0) {
                    	LoggerFactory.getTraceLogger().debug(TAG, v.name + ": " + v.value + " " + v.time);
                    }
                }
            }

            return result;
        }
    }

    public void update(final List<Pair<String, Constants.VariableValue>> list) {
        synchronized (this) {
            // A null list is ignored. Each pair updates the row with that name; OrmLite's update
            // inserts nothing, so a name with no row is not written. Any exception rolls back the
            // whole batch and is logged, not rethrown.
            if (list != null) {
                try {
                    TransactionManager.callInTransaction(helper.getConnectionSource(),
                        new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {
                                for (Pair<String, Constants.VariableValue> item : list) {
                                    variableDao.update(new Variable(item.first,
                                        item.second.getValue(), item.second.getTime()));
                                }

                                return null;
                            }
                        });
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG,
                        "[callInTransaction] " + e.getMessage());
                }
            }
        }
    }
}
