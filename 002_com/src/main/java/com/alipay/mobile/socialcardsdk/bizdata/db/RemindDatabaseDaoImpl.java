/*
 * ORMLite DAO whose only change from BaseDaoImpl is how it builds the iterator for a prepared
 * query.
 */
package com.alipay.mobile.socialcardsdk.bizdata.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class RemindDatabaseDaoImpl<T, ID> extends BaseDaoImpl<T, ID> {
    public RemindDatabaseDaoImpl(ConnectionSource connectionsource, DatabaseTableConfig databasetableconfig) throws SQLException {
        super(connectionsource, databasetableconfig);
    }

    /**
     * Hands back the closeable iterator of a wrapped iterable for the query; callers must close it
     * to free its database cursor.
     */
    @Override
    public CloseableIterator<T> iterator(PreparedQuery preparedquery) {
        return (CloseableIterator<T>) getWrappedIterable(preparedquery).closeableIterator();
    }
}
