/*
 * Builds ORMLite DAOs and CREATE TABLE SQL from a DatabaseTableConfig without any cache, so each
 * createDao call returns a new DAO object. createDao reads the daoClass named in the entity's
 * @DatabaseTable annotation and calls its (ConnectionSource, DatabaseTableConfig) constructor by
 * reflection. getCreateTableStatements takes table metadata from a BaseDaoImpl when one is
 * available, or builds it from the config otherwise. It then renders the table statement and its
 * index statements through the connection's DatabaseType dialect. No statement is executed here;
 * callers get the SQL as strings.
 */
package com.alipay.mobile.personalbase.db;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.misc.SqlExceptionUtil;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableInfo;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiInstancesDaoManager {
    public MultiInstancesDaoManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private static <D extends Dao<T, ?>, T> D newDaoInstance(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        DatabaseTable databaseTable;
        D dao = null;
        if (!((databaseTable = tableConfig.getDataClass().getAnnotation(DatabaseTable.class)) == null || databaseTable.daoClass() == Void.class || databaseTable.daoClass() == BaseDaoImpl.class)) {
            Class<?> daoClass = databaseTable.daoClass();
            Object[] args = {connectionSource, tableConfig};
            Constructor<?>[] constructors = daoClass.getConstructors();
            int length = constructors.length;
            int i = 0;
            Constructor<?> constructor = null;
            // Find a public constructor whose two parameters accept (ConnectionSource, DatabaseTableConfig)
            while (true) {
                if (i >= length) {
                    break;
                }
                Constructor<?> candidate = constructors[i];
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                // The match is checked against the runtime classes of the arguments, so a
                // constructor declared with supertypes or interfaces also qualifies. The first
                // match in getConstructors order is used.
                if (parameterTypes.length == 2) {
                    int j = 0;
                    boolean matches = true;
                    while (true) {
                        if (j >= parameterTypes.length) {
                            break;
                        } else if (!parameterTypes[j].isAssignableFrom(args[j].getClass())) {
                            matches = false;
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (matches) {
                        constructor = candidate;
                        break;
                    }
                }
                i++;
            }
            if (constructor == null) {
                throw new SQLException("Could not find public constructor with ConnectionSource, DatabaseTableConfig parameters in class " + daoClass);
            }
            try {
                dao = (D) constructor.newInstance(args);
            } catch (Exception e) {
                // Any failure inside the constructor is rethrown as an SQLException that keeps the
                // original cause, including a DAO's own SQLException wrapped by reflection.
                throw SqlExceptionUtil.create("Could not call the constructor in class " + daoClass, e);
            }
        }
        return dao;
    }

    /**
     * Only the statements list is returned, so anything the dialect adds to queriesAfter is left
     * out of the result.
     */
    private static <T, ID> List<String> buildCreateTableStatements(ConnectionSource connectionSource, TableInfo<T, ID> table) throws SQLException {
        ArrayList statements = new ArrayList();
        ArrayList queriesAfter = new ArrayList();
        appendCreateTableSql(connectionSource.getDatabaseType(), table, statements, queriesAfter);
        return statements;
    }

    private static <T, ID> void appendCreateTableSql(DatabaseType databaseType, TableInfo<T, ID> tableInfo, List<String> statements, List<String> queriesAfter) throws SQLException {
        StringBuilder sb = new StringBuilder(256);
        sb.append("CREATE TABLE ");
        databaseType.appendEscapedEntityName(sb, tableInfo.getTableName());
        sb.append(" (");
        ArrayList additionalArgs = new ArrayList();
        ArrayList statementsBefore = new ArrayList();
        ArrayList statementsAfter = new ArrayList();
        boolean first = true;
        for (FieldType fieldType : tableInfo.getFieldTypes()) {
            // Foreign collections have no column in this table, so they are skipped. The first
            // flag puts commas only between columns that are actually written.
            if (!fieldType.isForeignCollection()) {
                if (first) {
                    first = false;
                } else {
                    sb.append(", ");
                }
                String columnDefinition = fieldType.getColumnDefinition();
                // An explicit columnDefinition is written as given, after the escaped column name.
                // Otherwise the dialect writes the type and constraints, and it may add extra
                // clauses or before and after statements.
                if (columnDefinition == null) {
                    databaseType.appendColumnArg(tableInfo.getTableName(), sb, fieldType, additionalArgs, statementsBefore, statementsAfter, queriesAfter);
                } else {
                    databaseType.appendEscapedEntityName(sb, fieldType.getColumnName());
                    sb.append(' ').append(columnDefinition).append(' ');
                }
            }
        }
        // Primary key and unique-combo clauses go into additionalArgs and are appended after all
        // columns. For example, columns id and name give CREATE TABLE t (id ..., name ..., key
        // clauses) followed by the dialect suffix.
        databaseType.addPrimaryKeySql(tableInfo.getFieldTypes(), additionalArgs, statementsBefore, statementsAfter, queriesAfter);
        databaseType.addUniqueComboSql(tableInfo.getFieldTypes(), additionalArgs, statementsBefore, statementsAfter, queriesAfter);
        Iterator<String> it = additionalArgs.iterator();
        while (it.hasNext()) {
            sb.append(", ").append(it.next());
        }
        sb.append(") ");
        databaseType.appendCreateTableSuffix(sb);
        // Statements come out in this order: statementsBefore, the CREATE TABLE, statementsAfter,
        // then plain indexes, then unique indexes. The indexes come last because they need the
        // table to exist.
        statements.addAll(statementsBefore);
        statements.add(sb.toString());
        statements.addAll(statementsAfter);
        appendIndexSql(databaseType, tableInfo, statements, false);
        appendIndexSql(databaseType, tableInfo, statements, true);
    }

    private static <T, ID> void appendIndexSql(DatabaseType databaseType, TableInfo<T, ID> tableInfo, List<String> statements, boolean unique) {
        String indexName;
        // Columns are grouped by index name, so fields that share one name form a composite index
        // in field order. A field with both an index name and a unique index name appears in both
        // passes.
        HashMap indexColumns = new HashMap();
        for (FieldType fieldType : tableInfo.getFieldTypes()) {
            if (unique) {
                indexName = fieldType.getUniqueIndexName();
            } else {
                indexName = fieldType.getIndexName();
            }
            if (indexName != null) {
                List list = (List) indexColumns.get(indexName);
                if (list == null) {
                    list = new ArrayList();
                    indexColumns.put(indexName, list);
                }
                list.add(fieldType.getColumnName());
            }
        }
        StringBuilder sb = new StringBuilder(128);
        // Iteration order of a HashMap means the order of statements for different index names is
        // not fixed. For example, fields a and b with index name ix give CREATE INDEX ix ON t ( a,
        // b ), with names escaped by the dialect.
        for (Map.Entry entry : (Set<Map.Entry>) indexColumns.entrySet()) {
            sb.append("CREATE ");
            if (unique) {
                sb.append("UNIQUE ");
            }
            sb.append("INDEX ");
            databaseType.appendEscapedEntityName(sb, (String) entry.getKey());
            sb.append(" ON ");
            databaseType.appendEscapedEntityName(sb, tableInfo.getTableName());
            sb.append(" ( ");
            boolean first = true;
            for (String columnName : (List<String>) entry.getValue()) {
                if (first) {
                    first = false;
                } else {
                    sb.append(", ");
                }
                databaseType.appendEscapedEntityName(sb, columnName);
            }
            sb.append(" )");
            statements.add(sb.toString());
            // The builder is reused for each entry, so it has to be cleared after each statement
            // is added.
            sb.setLength(0);
        }
    }

    public static <D extends Dao<T, ?>, T> D createDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        D dao;
        // Construction is locked on the class object, so concurrent callers build DAOs one at a
        // time. The null check on connectionSource runs inside the lock, before any reflection.
        synchronized (MultiInstancesDaoManager.class) {
            if (connectionSource != null) {
                dao = (D) newDaoInstance(connectionSource, tableConfig);
            } else {
                throw new IllegalArgumentException("connectionSource argument cannot be null");
            }
        }
        return dao;
    }

    /**
     * A BaseDaoImpl already holds its parsed TableInfo. Any other Dao falls back to extracting
     * field types from the config and building a TableInfo with no DAO attached.
     */
    public static <T, ID> List<String> getCreateTableStatements(Dao<T, ID> tDao, ConnectionSource connectionSource, DatabaseTableConfig<T> databaseTableConfig) throws SQLException {
        if (tDao instanceof BaseDaoImpl) {
            return buildCreateTableStatements(connectionSource, ((BaseDaoImpl) tDao).getTableInfo());
        }
        databaseTableConfig.extractFieldTypes(connectionSource);
        return buildCreateTableStatements(connectionSource, new TableInfo<>(connectionSource.getDatabaseType(), null, databaseTableConfig));
    }

    public static <T, ID> List<String> getCreateTableStatements(ConnectionSource connectionSource, DatabaseTableConfig<T> databaseTableConfig) throws SQLException {
        // createDao returns null when the entity names no custom daoClass. Null fails the
        // instanceof test, so those configs take the config-based path below.
        Dao createDao = createDao(connectionSource, databaseTableConfig);
        if (createDao instanceof BaseDaoImpl) {
            return buildCreateTableStatements(connectionSource, ((BaseDaoImpl) createDao).getTableInfo());
        }
        databaseTableConfig.extractFieldTypes(connectionSource);
        return buildCreateTableStatements(connectionSource, new TableInfo<>(connectionSource.getDatabaseType(), null, databaseTableConfig));
    }
}
