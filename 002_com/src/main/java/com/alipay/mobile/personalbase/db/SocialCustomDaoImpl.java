/*
 * BaseDaoImpl subclass that MultiInstancesDaoManager constructs directly when a class names it as
 * daoClass; it serves iterator(PreparedQuery) through getWrappedIterable.
 */
package com.alipay.mobile.personalbase.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * 自定义DAO实现类
 *
 */
public class SocialCustomDaoImpl extends BaseDaoImpl {

    /**
     * Protected, so outside code gets instances only through the manager in this package.
     */
    protected SocialCustomDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    @Override
    public CloseableIterator iterator(PreparedQuery query) {
        return getWrappedIterable(query).closeableIterator();
    }

}
