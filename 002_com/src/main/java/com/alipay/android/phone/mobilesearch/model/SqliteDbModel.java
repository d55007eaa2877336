/*
 * Describes one SQLite database by path and name, along with its connection handle, password and
 * WAL flag. It also carries needHook and needScan switches and the listeners inherited from
 * QueryBridge. The onDbOpening and onDbClosing callbacks update the stored handle first and then
 * notify the single OnDbStateChangedListener, if one is set. The listener therefore reads the new
 * state through the getters. All setters except setOnDbStateChangedListener return this for
 * chaining.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;

public class SqliteDbModel extends QueryBridge
{
    /**
     * Zero marks that no connection is held; the first constructor and onDbClosing both set it to
     * zero.
     */
    private int dbConnection;
    private OnDbStateChangedListener dbListener;
    private String dbName;
    private String dbPath;
    /**
     * Both switches default to true and are turned off only through setNeedHook or setNeedScan.
     */
    private boolean needHook = true;
    private boolean needScan = true;
    private String password;
    private boolean useWAL;

    public SqliteDbModel(String dbPath, String dbName)
    {
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = 0;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    /**
     * The password stays null and useWAL stays false unless the five-argument constructor or the
     * three-argument onDbOpening supplies them.
     */
    public SqliteDbModel(String dbPath, String dbName, int dbConnection)
    {
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = dbConnection;
    }

    public SqliteDbModel(String dbPath, String dbName, int dbConnection, String password, boolean useWAL)
    {
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.dbConnection = dbConnection;
        this.password = password;
        this.useWAL = useWAL;
    }

    public int getDbConnection()
    {
        return this.dbConnection;
    }

    public String getDbName()
    {
        return this.dbName;
    }

    public String getDbPath()
    {
        return this.dbPath;
    }

    public String getPassword()
    {
        return this.password;
    }

    public boolean needHook()
    {
        return this.needHook;
    }

    public boolean needScan()
    {
        return this.needScan;
    }

    /**
     * The handle is cleared before the listener runs, so a listener that calls getDbConnection
     * already sees zero.
     */
    public void onDbClosing()
    {
        this.dbConnection = 0;
        if (this.dbListener != null)
            this.dbListener.onDbClosing(this);
    }

    /**
     * The handle is stored before notifying, so the listener reads the new value; the password and
     * WAL flag keep their earlier values.
     */
    public void onDbOpening(int dbConnection)
    {
        this.dbConnection = dbConnection;
        if (this.dbListener != null)
            this.dbListener.onDbOpening(this);
    }

    /**
     * This replaces all three connection settings at once, so a null password here overwrites one
     * given earlier.
     */
    public void onDbOpening(int dbConnection, String password, boolean useWAL)
    {
        this.dbConnection = dbConnection;
        this.password = password;
        this.useWAL = useWAL;
        if (this.dbListener != null)
            this.dbListener.onDbOpening(this);
    }

    @Override
    public SqliteDbModel setConvertListener(IConvertListener convertListener)
    {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public SqliteDbModel setEngineChangedListener(ISearchEngineChangedListener engineChangedListener)
    {
        this.engineChangedListener = engineChangedListener;
        return this;
    }

    public SqliteDbModel setNeedHook(boolean needHook)
    {
        this.needHook = needHook;
        return this;
    }

    public SqliteDbModel setNeedScan(boolean needScan)
    {
        this.needScan = needScan;
        return this;
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. Unlike the other
     * setters, this one returns nothing, so it cannot end a chain.
     */
    public void setOnDbStateChangedListener(OnDbStateChangedListener dbListener)
    {
        this.dbListener = dbListener;
    }

    @Override
    public SqliteDbModel setQueryListener(IQueryListener queryListener)
    {
        this.queryListener = queryListener;
        return this;
    }

    public boolean useWAL()
    {
        return this.useWAL;
    }
}
