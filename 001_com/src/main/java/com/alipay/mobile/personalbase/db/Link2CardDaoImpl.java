/*
 * Typed ORMLite DAO for Link2CardInfo rows keyed by a String id. It inherits all behavior from
 * BaseDaoImpl, using the given table config.
 */
package com.alipay.mobile.personalbase.db;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class Link2CardDaoImpl extends BaseDaoImpl<Link2CardInfo, String> {
    public Link2CardDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<Link2CardInfo> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
        // Boolean.FALSE unboxes to false, so this block never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
