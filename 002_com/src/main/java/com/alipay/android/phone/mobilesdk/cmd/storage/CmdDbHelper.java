package com.alipay.android.phone.mobilesdk.cmd.storage;

import android.content.Context;
import android.util.Log;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.cmd.Cmd;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CmdDbHelper extends OrmLiteSqliteOpenHelper {

    public static final String CMD_DB = "dynamicrelease_cmd.db";
       private static volatile CmdDbHelper instance = null;

    public static CmdDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CmdDbHelper.class) {
                if (instance == null) {
                    instance = new CmdDbHelper(context);
                }
            }
        }
        return instance;
    }

    public CmdDbHelper(Context context) {
        super(context, CMD_DB, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CmdModel.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("Cmd", e);
        }
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
    }
    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    public boolean clear() {
        boolean result = false;
        try {
            TableUtils.clearTable(getConnectionSource(), CmdModel.class);
            result = true;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("Cmd", e);
        }
        return result;
    }

    public List queryFinishOrNotCmd(final boolean finish) {
        List cmdModels = null;
        try {
            final Dao<CmdModel, String> cmdModelDao = getDao( CmdModel.class);
            cmdModels = TransactionManager.callInTransaction(cmdModelDao.getConnectionSource(), new Callable<List<CmdModel>>() {
                @Override
                public List<CmdModel> call() throws SQLException {
                    QueryBuilder<CmdModel, String> queryBuilder = cmdModelDao.queryBuilder();
                    queryBuilder.where().eq("finish", finish);
                    List<CmdModel> list = null;
                    try {
                        list = queryBuilder.query();
                        LoggerFactory.getTraceLogger().info("Cmd", "queryFinishOrNotCmd list size =" + list.size());
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("Cmd", Log.getStackTraceString(e));
                    }
                    return list;
                }
            });
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("Cmd", e);
        }
        return cmdModels;
    }

    public List queryFinishCmdUUid() {
        List uuids = new ArrayList();
        List<CmdModel> cmdModels = queryFinishOrNotCmd(true);
        if (cmdModels == null) {
            return uuids;
        }
        for (CmdModel cmdModel : cmdModels) {
            uuids.add(cmdModel.id);
        }
        return uuids;
    }

    public void insertCmd(final Cmd cmd, final boolean finish, final boolean success) throws SQLException {
        final Dao<CmdModel, Integer> cmdModelDao = getDao( CmdModel.class);
        TransactionManager.callInTransaction(cmdModelDao.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (StringUtil.isEmpty(cmd.content) || StringUtil.isEmpty(cmd.md5)) {
                    return null;
                }
                CmdModel cmdModel = new CmdModel();
                cmdModel.id = cmd.id;
                cmdModel.finish = finish;
                cmdModel.success = success;
                Dao.CreateOrUpdateStatus status = null;
                try {
                    status = cmdModelDao.createOrUpdate(cmdModel);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("Cmd", "insert: " + cmdModel + " exp = " + Log.getStackTraceString(e));
                    throw e;
                }
                LoggerFactory.getTraceLogger().verbose("Cmd", "insert: " + cmdModel + ", status=" + status);
                return null;
            }
        });
    }


    public void updateCmd(final Cmd cmd, final boolean finish, final boolean success) throws SQLException {
        final Dao<CmdModel, String> cmdModelDao = getDao( CmdModel.class);
        TransactionManager.callInTransaction(cmdModelDao.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                UpdateBuilder<CmdModel, String> updateBuilder = cmdModelDao.updateBuilder();
                updateBuilder.updateColumnValue("finish", finish).where().eq("id", cmd.id);
                updateBuilder.updateColumnValue("success", success).where().eq("id", cmd.id);

                updateBuilder.update();
                return null;
            }
        });
    }

    public void insertCmds(final List cmds) throws SQLException {
        final Dao<CmdModel, Integer> cmdModelDao = getDao( CmdModel.class);
        TransactionManager.callInTransaction(cmdModelDao.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (Object obj : cmds) {
                    Cmd cmd = (Cmd) obj;
                    if (StringUtil.isEmpty(cmd.content) || StringUtil.isEmpty(cmd.md5)) {
                        continue;
                    }
                    CmdModel cmdModel = new CmdModel();
                    cmdModel.id = cmd.id;
                    cmdModel.finish = false;
                    cmdModel.success = false;
                    Dao.CreateOrUpdateStatus status = null;
                    try {
                        status = cmdModelDao.createOrUpdate(cmdModel);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("Cmd", "insert: " + cmdModel + " exp = " + Log.getStackTraceString(e));
                        throw e;
                    }
                    LoggerFactory.getTraceLogger().verbose("Cmd", "insert: " + cmdModel + ", status=" + status);
                }
                return null;
            }
        });
    }
}
