/*
 * Stores login history through the ORMLite DAO from LoginHistoryDBHelper as a lazily created
 * singleton. Key strings are passed through DataEncryptor.encrypt before they are written or used
 * in a where clause. Fields of rows read back are passed through DataEncryptor.decrypt before they
 * reach callers. Lookups and deletes filter by login type plus one column, userId or loginAccount;
 * an empty type is replaced by a fixed default. The list query returns at most five rows, newest
 * loginTime first.
 */
package com.ali.user.mobile.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginHistoryManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录历史dao
 */
public final class LoginHistoryDao implements LoginHistoryManager {
    /**
     * 上下文环境
     */
    private ContextWrapper contextWrapper;

    /**
     * Dao
     */
    private Dao dao;

    /**
     * 数据库帮助类
     */
    private LoginHistoryDBHelper dbHelper;

    /**
     * 实例
     */
    private static LoginHistoryDao instance;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    private LoginHistoryDao(Context context) {
        // The helper and DAO come from the shared LoginHistoryDBHelper singleton. A SQLException
        // from creating the DAO is only logged.
        try {
            contextWrapper = new ContextWrapper(context);
            dbHelper = LoginHistoryDBHelper.getLoginHistoryDBHelper(context);
            dao = dbHelper.getLoginHistoryDao();
        } catch (SQLException e) {
        	AliUserLog.e("LoginHistoryDao", e);
        }
    }

    /**
     * 判断历史登录信息是否有效
     */
    private static boolean isValidHistory(LoginHistory loginHistory) {
        boolean isValid = true;
        // A record is valid only if loginType, loginAccount and userId are all non-empty;
        // noQueryPwdUser and loginPortraitUrl may be empty.
        if (TextUtils.isEmpty(loginHistory.loginType) || TextUtils.isEmpty(loginHistory.loginAccount) || TextUtils.isEmpty(loginHistory.userId)) {
            AliUserLog.d("LoginHistoryDao", "loginHistory info missing");
            isValid = false;
        }
        return isValid;
    }

    /**
     * 获取LoginHistoryDao实例
     */
    public static LoginHistoryDao get(Context context) {
        // Later calls return the first instance and ignore their context argument.
        synchronized (LoginHistoryDao.class) {
            if (instance == null) {
                instance = new LoginHistoryDao(context);
            }
        }
        return instance;
    }

    /**
     * 关闭数据库
     */
    public final void close() {
        // Clears this singleton first, then closes the helper, which also drops its cached
        // instance and DAO. The next get() therefore rebuilds both.
        instance = null;
        dbHelper.close();
    }

    /**
     * 删除登录历史中的用户信息
     *
     * @param userId    用户ID
     * @param loginType 登陆类型
     */
    public final int deleteLoginHistoryByUserId(String userId, String loginType) {
        return deleteLoginHistoryBy("userId", userId, loginType);
    }

    private int deleteLoginHistoryBy(String column, String key, String loginType) {
        int row = 0;

        // An empty type falls back to the default value, so a caller passing null deletes rows of
        // that default type.
        if (TextUtils.isEmpty(loginType)) {
            loginType = "alipay";
        }

        try {
            // Stored columns hold encrypted values, as written by saveHistory, so both the type
            // and the key are encrypted before comparing with eq.
            loginType = DataEncryptor.encrypt(contextWrapper, loginType);
            key = DataEncryptor.encrypt(contextWrapper, key);

            DeleteBuilder deletebuilder = dao.deleteBuilder();
            deletebuilder.where().eq("loginType", loginType).and().eq(column, key);
            // Returns the number of rows deleted; this stays 0 if anything above throws.
            row = deletebuilder.delete();

        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "deleteLoginHistory by " + column + " exception", e);
        }
        return row;
    }

    /**
     * 获取登录历史记录列表（最多5条，按登录时间倒序）
     *
     * @param loginType 登陆类型
     */
    public final List getHistoryList(String loginType) {
        List<LoginHistory> list = new ArrayList<LoginHistory>();

        try {
            if (TextUtils.isEmpty(loginType)) {
                loginType = "alipay";
            }

            // Encryption happens inside the try block, so an encryption failure yields an empty
            // list instead of an exception.
            loginType = DataEncryptor.encrypt(contextWrapper, loginType);

            // If encryption yields an empty type, no query is made.
            if (TextUtils.isEmpty(loginType)) {
                return list;
            }

            QueryBuilder query = dao.queryBuilder();
            query.where().eq("loginType", loginType);
            // Setting ascending to false sorts by loginTime newest first, so the cap below keeps
            // the most recent entries.
            query.orderBy("loginTime", false);
            List result = query.query();
            if (result != null && !result.isEmpty()) {
                // Caps the result at five: with 8 matching rows, only indexes 0 to 4 are decrypted
                // and returned, and the other three are dropped.
                int count = result.size() > 5 ? 5 : result.size();
                // Each kept entity is decrypted in place, so the list holds readable values, not
                // the stored form.
                for (int i = 0; i < count; i++) {
                    LoginHistory loginHistory = (LoginHistory) result.get(i);
                    loginHistory.loginAccount = DataEncryptor.decrypt(contextWrapper, loginHistory.loginAccount);
                    loginHistory.userId = DataEncryptor.decrypt(contextWrapper, loginHistory.userId);
                    loginHistory.noQueryPwdUser = DataEncryptor.decrypt(contextWrapper, loginHistory.noQueryPwdUser);
                    loginHistory.loginType = DataEncryptor.decrypt(contextWrapper, loginHistory.loginType);
                    loginHistory.loginPortraitUrl = DataEncryptor.decrypt(contextWrapper, loginHistory.loginPortraitUrl);
                    list.add(loginHistory);
                }
                result.clear();
            }
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "getHistoryList exception", e);
        }
        return list;
    }

    /**
     * 获取最近的登录历史记录
     */
    public final LoginHistory getLatestHistory() {
        return null;
    }

    /**
     * 根据用户ID获取登录历史记录
     *
     * @param userId    用户ID
     * @param loginType 登陆类型
     */
    public final LoginHistory getLoginHistoryByUserId(String userId, String loginType) {
        return getLoginHistoryBy("userId", userId, loginType);
    }

    private LoginHistory getLoginHistoryBy(String column, String key, String loginType) {
        LoginHistory loginInfo = null;

        if (TextUtils.isEmpty(loginType)) {
            loginType = "alipay";
        }
        try {
            loginType = DataEncryptor.encrypt(contextWrapper, loginType);
            key = DataEncryptor.encrypt(contextWrapper, key);

            QueryBuilder query = dao.queryBuilder();
            query.where().eq("loginType", loginType).and().eq(column, key);
            List result = query.query();
            if (result != null && !result.isEmpty()) {

                // Only the first match is used; with no ordering, which row comes first among
                // duplicates is whatever the query returns.
                LoginHistory loginHistory = (LoginHistory) result.get(0);
                loginHistory.loginAccount = DataEncryptor.decrypt(contextWrapper, loginHistory.loginAccount);
                loginHistory.userId = DataEncryptor.decrypt(contextWrapper, loginHistory.userId);
                loginHistory.noQueryPwdUser = DataEncryptor.decrypt(contextWrapper, loginHistory.noQueryPwdUser);
                loginHistory.loginType = DataEncryptor.decrypt(contextWrapper, loginHistory.loginType);
                loginHistory.loginPortraitUrl = DataEncryptor.decrypt(contextWrapper, loginHistory.loginPortraitUrl);
                loginInfo = loginHistory;

                result.clear();
            }

        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "getLoginHistory by " + column + " exception", e);
        }
        // Null means no match or a failure during encryption, query or decryption.
        return loginInfo;
    }

    /**
     * 根据登录账号获取登录历史记录
     */
    public final LoginHistory getLoginHistory(String loginAccount, String loginType) {
        return getLoginHistoryBy("loginAccount", loginAccount, loginType);
    }

    /**
     * 根据登录账号删除登录历史
     */
    public final int deleteLoginHistory(String loginAccount, String loginType) {
        return deleteLoginHistoryBy("loginAccount", loginAccount, loginType);
    }

    /**
     * 仅在该账号尚无登录历史时保存（例如淘宝登录时关联的支付宝账号，不覆盖其已有记录）
     */
    public final void saveHistoryNecessary(LoginHistory loginHistory) {
        if (!isValidHistory(loginHistory)) {
            return;
        }
        // Saves only when no record exists yet for this account and type. An existing entry is
        // never overwritten here.
        if (getLoginHistory(loginHistory.loginAccount, loginHistory.loginType) == null) {
            saveHistory(loginHistory);
        }
    }

    /**
     * 保存登录历史
     */
    public final void saveHistory(LoginHistory loginHistory) {

        if (!isValidHistory(loginHistory)) {
            return;
        }

        // A new entity receives encrypted copies of the key fields, so the caller's object keeps
        // its readable values.
        LoginHistory loginHistoryDB = new LoginHistory();

        loginHistoryDB.faceAuth = loginHistory.faceAuth;
        loginHistoryDB.faceAuthFailCount = loginHistory.faceAuthFailCount;
        // faceAuth, faceAuthFailCount and loginTime are copied without encryption.
        loginHistoryDB.loginTime = loginHistory.loginTime;

        try {
            loginHistoryDB.userId = DataEncryptor.encrypt(contextWrapper, loginHistory.userId);
            loginHistoryDB.loginAccount = DataEncryptor.encrypt(contextWrapper, loginHistory.loginAccount);
            loginHistoryDB.noQueryPwdUser = DataEncryptor.encrypt(contextWrapper, loginHistory.noQueryPwdUser);
            loginHistoryDB.loginType = DataEncryptor.encrypt(contextWrapper, loginHistory.loginType);
            loginHistoryDB.loginPortraitUrl = DataEncryptor.encrypt(contextWrapper, loginHistory.loginPortraitUrl);
            // Checked again after encryption: if encrypting a required field gives an empty value,
            // nothing is written.
            if (isValidHistory(loginHistoryDB)) {
                // createOrUpdate inserts the row or updates an existing one with the same id.
                dao.createOrUpdate(loginHistoryDB);
            }
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "save login history exception", e);
        }
    }
}
