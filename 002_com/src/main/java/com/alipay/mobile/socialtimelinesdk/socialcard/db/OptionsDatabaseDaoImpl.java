/*
 * ORMLite data-access object whose table comes from the DatabaseTableConfig its caller passes in.
 * It keeps BaseDaoImpl behaviour except for how a prepared query is iterated.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class OptionsDatabaseDaoImpl extends BaseDaoImpl {

	public OptionsDatabaseDaoImpl(ConnectionSource connectionSource,
                                  DatabaseTableConfig databaseTableConfig) throws SQLException {
		super(connectionSource, databaseTableConfig);
	}

    /**********************************
     * options table 使用包装后的iterable返回iterator，而非默认iterator方法
     **********************************/
    @Override
    public CloseableIterator iterator(PreparedQuery preparedQuery) {
        // The iterator comes from a closeable wrapped iterable. Callers should close it so the
        // query results it holds are released.
        return getWrappedIterable(preparedQuery).closeableIterator();
    }

}
