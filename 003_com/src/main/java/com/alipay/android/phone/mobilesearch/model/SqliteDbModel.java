/*
 * Describes one SQLite database by path and name, together with its connection handle, password,
 * WAL flag, needHook and needScan switches, and listener slots. The open and close callbacks first
 * update the stored connection state and then pass the model itself to an optional
 * OnDbStateChangedListener, so the listener already sees the new values. The connection is 0
 * before any open when built with the two-argument constructor, and again after every close.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;

/**
 * SQLite 数据库模型
 */
public class SqliteDbModel extends QueryBridge<SqliteDbModel> {

    private String        dbPath;

    private String        dbName;

    private int           dbConnection;

    /**
     * Both switches start as true whatever constructor is used, and their setters return this, so
     * new SqliteDbModel(p, n).setNeedHook(false).setNeedScan(false) works in one expression.
     */
    private boolean       needHook = true;

    private boolean       needScan = true;

    private String          password;

    private boolean         useWAL;

    private OnDbStateChangedListener dbListener;

    /**
     * Connection starts at 0, password stays null and useWAL stays false.
     */
    public SqliteDbModel(String dbPath, String dbName){
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = 0;
    }

    /**
     * Password stays null and useWAL stays false until the three-argument onDbOpening sets them.
     */
    public SqliteDbModel(String dbPath, String dbName, int dbConnection){
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = dbConnection;
    }

    public SqliteDbModel(String dbPath, String dbName, int dbConnection, String password, boolean useWAL){
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = dbConnection;
        this.password = password;
        this.useWAL = useWAL;
    }

    public String getDbPath() {
        return dbPath;
    }

    public String getDbName() {
        return dbName;
    }

    public int getDbConnection() {
        return dbConnection;
    }

    public String getPassword() {
        return password;
    }

    public boolean useWAL() {
        return useWAL;
    }

    public SqliteDbModel setNeedHook(boolean hook){
        needHook = hook;
        return (SqliteDbModel)this;
    }

    public boolean needHook(){
        return needHook;
    }

    public SqliteDbModel setNeedScan(boolean needScan) {
        this.needScan = needScan;
        return this;
    }

    public boolean needScan() {
        return needScan;
    }

    /**
     * Only one listener is held: a second call replaces the first, and null turns notifications
     * off.
     */
    public void setOnDbStateChangedListener(OnDbStateChangedListener dbListener) {
        this.dbListener = dbListener;
    }

    /**
     * Stores the handle before notifying, so the listener reads the new value through
     * getDbConnection(). Password and useWAL keep their earlier values.
     */
    public void onDbOpening(int dbConnection) {
        this.dbConnection = dbConnection;
        if (dbListener != null) {
            dbListener.onDbOpening(this);
        }
    }

    /**
     * Replaces all three connection values before notifying, so the listener sees the full new
     * state.
     */
    public void onDbOpening(int dbConnection, String password,
                            boolean useWAL) {
        this.dbConnection = dbConnection;
        this.password = password;
        this.useWAL = useWAL;
        if (dbListener != null) {
            dbListener.onDbOpening(this);
        }
    }

    /**
     * Resets the handle to 0 before notifying. Password and useWAL are kept for a later open.
     */
    public void onDbClosing() {
        this.dbConnection = 0;
        if (dbListener != null) {
            dbListener.onDbClosing(this);
        }
    }

    @Override
    public SqliteDbModel setQueryListener(IQueryListener queryListener) {
        this.queryListener = queryListener;
        return this;
    }

    @Override
    public SqliteDbModel setConvertListener(IConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public SqliteDbModel setEngineChangedListener(ISearchEngineChangedListener engineChangedListener) {
        this.engineChangedListener = engineChangedListener;
        return this;
    }
}
