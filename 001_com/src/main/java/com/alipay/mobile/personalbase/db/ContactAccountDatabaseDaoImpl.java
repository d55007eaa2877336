/*
 * Typed ORMLite DAO for ContactAccount rows keyed by a String id. All query and update behavior
 * comes from BaseDaoImpl, set up by the connection source and table config passed in.
 */
package com.alipay.mobile.personalbase.db;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class ContactAccountDatabaseDaoImpl extends BaseDaoImpl<ContactAccount, String> {
    public ContactAccountDatabaseDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<ContactAccount> contactAccountDatabaseTableConfig) throws SQLException {
        super(connectionSource, contactAccountDatabaseTableConfig);
        // Boolean.FALSE unboxes to false, so this block never runs, and construction does no more
        // than the superclass call.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
