/*
 * An ORMLite data-access object for the contact extra info table, built from a connection source
 * and a table config. Its iterator override builds the iterator for a prepared query through the
 * DAO's wrapped iterable.
 */
package com.alipay.mobile.socialcontactsdk.contact.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class ContactExtInfoDatabaseDaoImpl extends BaseDaoImpl {
    public ContactExtInfoDatabaseDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

    @Override
    public CloseableIterator iterator(PreparedQuery preparedQuery) throws SQLException {
        // The returned iterator holds database resources until it is closed, so callers must close
        // it.
        return getWrappedIterable(preparedQuery).closeableIterator();
    }
}
