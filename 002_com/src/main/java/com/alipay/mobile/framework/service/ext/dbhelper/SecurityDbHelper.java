/*
 * Gives the app one shared gateway to the userInfo table of an encrypted SQLite database. Each
 * public method gets a ClientDataBaseHelper from getHelper(), does one read or write (mostly
 * passed to UserInfoDao along with an OrmLite Dao), and calls close() in a finally block, so
 * dbHelper is back to null between calls and the next call opens a new helper. Lookups by user id
 * check UserInfoCache first, go to the database only on a miss, and check the cache again under
 * the instance lock. Errors are logged and come back as false, null or an empty list instead of
 * being thrown.
 */
package com.alipay.mobile.framework.service.ext.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LruCache;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.dao.UserInfoCache;
import com.alipay.mobile.framework.service.ext.security.dao.UserInfoDao;
import com.alipay.mobile.security.util.AuthUtil;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton front for the userInfo table. Each database call takes the OrmLite helper through
 * getHelper() and closes it through close().
 */
public class SecurityDbHelper {
    /**
     * Built lazily by getHelper() and reset to null by close(); every method reads it through
     * getHelper(), never directly.
     */
    private ClientDataBaseHelper dbHelper;
    private static SecurityDbHelper instance = null;// 单例模式
    /**
     * Gets a Dao from the current helper as an argument on each call; methods that use it name
     * their local Dao the same, so this.userInfoDao is the field.
     */
    private UserInfoDao userInfoDao = new UserInfoDao();

    LruCache lruCache = new LruCache(2);

    private SecurityDbHelper() {
    }


    /**
     * The class lock makes concurrent first calls share one instance.
     */
    synchronized public static SecurityDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityDbHelper();
        }
        return instance;
    }

    /**
     * 新增或更新某个用户信息
     */
    public synchronized boolean addOrUpdateUserLogin(UserInfo newUserInfo) {
        LoggerFactory.getTraceLogger().info("SecurityDbHelper", "addOrUpdateUserLogin");
        boolean ret = false;
        try {
            Dao userInfoDao = getHelper().getUserDataDao();
            this.userInfoDao.addOrUpdateUserLogin(userInfoDao, newUserInfo);
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "addOrUpdateUserLogin success");
            ret = true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return ret;
    }


    /**
     * Same pattern as addOrUpdateUserLogin: true if the insert did not throw, false after a logged
     * exception.
     */
    public synchronized boolean addUserInfo(UserInfo userInfo) {
        LoggerFactory.getTraceLogger().info("SecurityDbHelper", "addUserInfo");
        boolean ret = false;
        try {
            Dao userInfoDao = getHelper().getUserDataDao();
            this.userInfoDao.addUserInfo(userInfoDao, userInfo);
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "增加用户信息成功");
            ret = true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return ret;
    }

    /**
     * 按userID清除本地用户信息
     */
    public synchronized boolean cleanLocalAccount(String userID) {
        boolean retState = false;
        LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "删除用户信息");
        try {
            Dao userInfoDao = getHelper().getUserDataDao();
            // The DAO's own boolean is returned, so false can mean either a DAO-level false or an
            // exception caught below.
            retState = this.userInfoDao.cleanLocalAccount(userInfoDao,userID);
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", String.format("删除用户信息成功  userId=%s, retState=%s", userID, retState));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return retState;
    }

    /**
     * The monitor is reentrant, so synchronized methods that end in close() do not block on
     * themselves.
     */
    protected void close() {
        synchronized (this) {
            // Clearing dbHelper makes the next getHelper() open the helper again instead of
            // reusing one that was closed.
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = null;
        }
    }

    public UserInfo findUserInfo(String userId) {
        LoggerFactory.getTraceLogger().info("SecurityDbHelper", "findUserInfo");
        // The fast path reads the cache without a lock; a hit skips the database and the helper
        // entirely.
        UserInfo userInfo = UserInfoCache.getUserInfo(userId);
        if (userInfo != null) {
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "findUserInfo从缓存获取用户信息1");
        } else {
            // Holding the instance lock means two threads that both missed do not both query; the
            // second finds the first one's cache entry.
            synchronized (this) {
                //再次确认
                userInfo = UserInfoCache.getUserInfo(userId);
                if (userInfo != null) {
                    LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "findUserInfo从缓存获取用户信息2");
                } else {
                    SQLiteDatabase db = null;
                    Cursor cursor = null;
                    try {
                        LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "查询出本地用户详细信息");
                        // A writable handle is opened even though this path only reads.
                        db = getHelper().getWritableDatabase();
                        userInfo = null;
                        // The userId column is matched against the Des-encrypted form of the
                        // argument, with "userInfo" as the key, so the id must be encrypted the
                        // same way the rows were written.
                        cursor = db.query("userInfo", null, "userId = ?", new String[]{Des.encrypt(userId, "userInfo")}, null, null, null);
                        // If several rows share the id, the last one wins; with no rows, userInfo
                        // stays null.
                        if (cursor != null && cursor.moveToLast()) {
                            userInfo = UserInfoDao.fillUserInfo(cursor);
                        }

                        // Runs whether or not a row was found, so null can be passed to the cache.
                        UserInfoCache.addUserInfo(userInfo);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
                    } finally {
                        // Closes the cursor and the database object first, then releases the helper.
                        if (cursor != null)
                            cursor.close();
                        if (db != null)
                            db.close();
                        close();
                    }

                }
            }
        }
        return userInfo;
    }


    /**
     * by logonId query UserInfo object
     */
    public UserInfo findUserInfoByLoginId(String logonId) {
        // Nothing is looked up in the cache here; each call queries the database by logon id.
        synchronized (this) {
            UserInfo userInfo = null;
            try {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "findUserInfoByLoginId");
                Dao userInfoDao = getHelper().getUserDataDao();
                userInfo = this.userInfoDao.findUserInfoByLoginId(userInfoDao,logonId);
                // The result is cached only when the cache option is on, while findUserInfo and
                // findUserInfoBySql add to the cache without checking it.
                if(UserInfoCache.isUserInfoCacheOpt()){
                    UserInfoCache.addUserInfo(userInfo);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
            } finally {
                close();
            }
            return userInfo;
        }
    }

    /**
     * 先查缓存，未命中时按selection查询数据库并写入缓存
     */
    public UserInfo findUserInfoBySql(String userId, String selection) {
        LoggerFactory.getTraceLogger().info("SecurityDbHelper", "findUserInfoBySql");
        UserInfo userInfo = UserInfoCache.getUserInfo(userId);
        if (userInfo != null) {
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "findUserInfoBySql从缓存获取用户信息1");
        } else {
            synchronized (this) {
                try {
                    userInfo = UserInfoCache.getUserInfo(userId);
                    if (userInfo != null) {
                        LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "findUserInfoBySql从缓存获取用户信息2");
                        // Returning inside try still runs the finally, so close() runs even though
                        // this call opened no helper; with dbHelper null it only resets the field.
                        return userInfo;
                    }
                    SQLiteDatabase db = getHelper().getWritableDatabase();
                    // How userId and selection are combined into the query is up to the DAO; this
                    // method only adds caching and helper handling around it.
                    userInfo = userInfoDao.findUserInfoBySql(db, userId, selection);
                    UserInfoCache.addUserInfo(userInfo);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
                } finally {
                    close();
                }
            }
        }
        return userInfo;
    }


    //双重检查，避免重复创建实例
    public ClientDataBaseHelper getHelper() {
        // The first check needs no lock, so calls made while a helper already exists skip the
        // lock. The check is repeated inside the lock so two threads cannot both create a helper.
        if (dbHelper == null) {
            // The lock is the constant string, not the instance monitor that close() and the other
            // methods use.
            synchronized ("SecurityDbHelper") {
                if (dbHelper == null)
                    dbHelper = new ClientDataBaseHelper(LauncherApplicationAgent.getInstance().getApplicationContext());
            }
        }
        return dbHelper;
    }

    /**
     * 获取所有用户列表
     */
    public List queryUserInfoList() {
        synchronized (this) {
            // If the query throws, this empty list is what the caller gets, not null.
            List userInfoList = new ArrayList();
            try {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "查询出本地用户列表");
                Dao userInfoDao = getHelper().getUserDataDao();
                userInfoList = this.userInfoDao.queryUserInfoList(userInfoDao);
                if(UserInfoCache.isUserInfoCacheOpt()){
                    // The whole list goes into the cache in one call, and only when the cache
                    // option is on.
                    UserInfoCache.addUserInfos(userInfoList);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
            } finally {
                close();
            }
            return userInfoList;
        }
    }

    /**
     * 修改用户自动登录标记
     */
    public synchronized boolean updateUserAutoLoginFlag(String userId) {
        boolean flag = false;
        try {
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "updateUserAutoLoginFlag");
            // Records who called before the flag changes, so unexpected logouts can be traced in
            // the logs.
            AuthUtil.logStackTrace("SecurityDbHelper", "updateUserAutoLoginFlag");
            Dao userInfoDao = getHelper().getUserDataDao();
            // The log text reads a true result as the user now being marked not logged in; false
            // is logged but not treated as an error.
            flag = this.userInfoDao.updateUserAutoLoginFlag(userInfoDao, userId);
            if (flag) {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "修改当前用户登录状态为未登录 成功");
            } else {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "修改当前用户登录状态为未登录 失败");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return flag;
    }

    /**
     * 按logonId修改用户自动登录标记
     */
    public synchronized boolean updateUserAutoLoginFlagByLogonId(String logonId) {
        boolean flag = false;
        try {
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "updateUserAutoLoginFlagByLogonId");
            // Same tracing as updateUserAutoLoginFlag, but the row is picked by logon id instead
            // of user id.
            AuthUtil.logStackTrace("SecurityDbHelper", "updateUserAutoLoginFlagByLogonId");
            Dao userInfoDao = getHelper().getUserDataDao();
            flag = this.userInfoDao.updateUserAutoLoginFlagByLogonId(userInfoDao, logonId);
            if (flag) {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "修改当前用户登录状态为未登录 成功");
            } else {
                LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "修改当前用户登录状态为未登录 失败");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return flag;
    }

    /**
     * 更新用户手势
     */
    public synchronized boolean updateUserGesture(UserInfo userInfo) {
        LoggerFactory.getTraceLogger().info("SecurityDbHelper", "updateUserGesture");
        boolean ret = false;
        try {
            Dao userInfoDao = getHelper().getUserDataDao();
            // Success is judged only by the absence of an exception, as in addUserInfo; the rows
            // the DAO touched are not checked.
            this.userInfoDao.updateUserGesture(userInfoDao, userInfo);
            LoggerFactory.getTraceLogger().debug("SecurityDbHelper", "更新手势信息成功");
            ret = true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityDbHelper", e);
        } finally {
            close();
        }
        return ret;
    }
}
