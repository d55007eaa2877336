/*
 * Gives each concrete DAO an ORMLite Dao for the table class the subclass names, plus read-write
 * connections, both taken from the shared MessageBoxDBHelper. The Dao is built once and cached,
 * and calls on one instance are serialized by its monitor.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

public abstract class DbDao {
    private Dao dao;

    public final Dao getDbDao(String userId) throws SQLException {
        Dao dao2;
        synchronized (this) {
            if (this.dao != null) {
                dao2 = this.dao;
            } else {
                this.dao = MessageBoxDBHelper.getHelperInstance().getDao(getTableClass());
                dao2 = this.dao;
            }
        }
        return dao2;
    }

    public final DatabaseConnection getReadWriteConn(String userId) throws SQLException {
        DatabaseConnection readWriteConnection;
        synchronized (this) {
            readWriteConnection = MessageBoxDBHelper.getHelperInstance().getConnectionSource().getReadWriteConnection();
        }
        return readWriteConnection;
    }

    /**
     * Entity class the cached Dao is built for. It is read only on the first getDbDao call.
     */
    protected abstract Class getTableClass();
}
