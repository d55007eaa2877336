/*
 * Stores and reads login history rows, encrypting each text field with DataEncryptor before it is
 * written or used in a query and decrypting rows after they are read. One shared instance wraps
 * the shared LoginHistoryDBHelper and its DAO, and close drops both. Lookups compare ciphertexts
 * in SQL, so they match only when encrypt yields the same text for the same input each time. An
 * empty login type falls back to "alipay" in every lookup and delete. Errors are logged and
 * swallowed, giving 0, null or an empty list where a value is returned.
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
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录历史的数据访问，字段加密后存储
 */
public final class LoginHistoryDao implements LoginHistoryManager {

    private static LoginHistoryDao instance;//实例
    private LoginHistoryDBHelper dbHelper;//数据库帮助类对象
    private ContextWrapper contextWrapper;//上下文包装
    private Dao<LoginHistory, Integer> historyDao;//登录历史Dao


    /**
     * 构造
     * @param context android上下文
     */
    private LoginHistoryDao(Context context) {
        // If the DAO lookup throws, the error is only logged and historyDao stays null, so later
        // calls fail inside their own try blocks and return their error value.
        try {
            contextWrapper = new ContextWrapper(context);
            dbHelper = LoginHistoryDBHelper.getLoginHistoryDBHelper(context);
            historyDao = dbHelper.getLoginHistoryDao();
        } catch (SQLException e) {
            AliUserLog.e("LoginHistoryDao", e);
        }
    }

    /**
     * 判断登录历史是否有效
     * @param loginHistory LoginHistory对象
     * @return 是否有效
     */
    private static boolean isValidHistory(LoginHistory loginHistory) {
        // Type, account and user id must all be non-empty, while the portrait URL and
        // noQueryPwdUser may be empty.
        if (TextUtils.isEmpty(loginHistory.loginType) || TextUtils.isEmpty(loginHistory.loginAccount)
                || TextUtils.isEmpty(loginHistory.userId)) {
            AliUserLog.d("LoginHistoryDao", "loginHistory info missing");
            return false;
        }
        return true;
    }

    /**
     * 获取实例
     * @param context android上下文
     * @return LoginHistoryDao对象
     */
    public static LoginHistoryDao get(Context context) {
        synchronized (LoginHistoryDao.class) {
            // Only the first caller's context is used; later contexts are ignored while the
            // instance exists.
            if (instance == null) {
                instance = new LoginHistoryDao(context);
            }
            return instance;
        }
    }

    /**
     * 销毁，关闭数据库
     */
    @Override
    public final void close() {
        // The next get builds a new DAO, and that reopens the helper through
        // getLoginHistoryDBHelper, because dbHelper.close also clears the helper's singleton.
        instance = null;
        dbHelper.close();
    }

    /**
     * 通过用户id删除登录历史
     * @param userId 用户id
     * @param loginType 登录类型
     * @return 删除的条数
     */
    @Override
    public final int deleteLoginHistoryByUserId(String userId, String loginType) {
        // A null or empty type is treated as "alipay", the same default that getHistoryList and
        // getLoginHistoryByUserId apply.
        if (TextUtils.isEmpty(loginType)) {
            loginType = "alipay";
        }

        try {
            // Both values are encrypted because the columns hold ciphertext, and the WHERE clause
            // compares the stored text directly.
            String lType = DataEncryptor.encrypt(contextWrapper, loginType);
            String lId = DataEncryptor.encrypt(contextWrapper, userId);
            DeleteBuilder<LoginHistory, Integer> deleteBuilder = historyDao.deleteBuilder();
            Where<LoginHistory, Integer> where = deleteBuilder.where();
            where.eq("loginType", lType).and().eq("userId", lId);
            // Returns the number of rows removed, which is 0 when no row matches or when anything
            // above throws.
            return deleteBuilder.delete();
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "deleteLoginHistoryByUserId exception", e);
            return 0;
        }
    }

    /**
     * 获取登录历史最新的5条
     * @param loginType 登录类型
     * @return 列表
     */
    @Override
    public final List<LoginHistory> getHistoryList(String loginType) {
        List<LoginHistory> historyList = new ArrayList<LoginHistory>();
        String lType;
        try {
            if (TextUtils.isEmpty(loginType)) {
                loginType = "alipay";
            }
            lType = DataEncryptor.encrypt(contextWrapper, loginType);
            // If encryption yields an empty string, the empty list is returned without querying.
            if (TextUtils.isEmpty(lType)) {
                return historyList;
            }
            QueryBuilder<LoginHistory, Integer> queryBuilder = historyDao.queryBuilder();
            queryBuilder.where().eq("loginType", lType);
            queryBuilder.orderBy("loginTime", false);//按照loginTime降序排序

            List<LoginHistory> resultList = queryBuilder.query();
            if (resultList != null && !resultList.isEmpty()) {
                int loopCount = 0;
                // Only the newest five rows are decrypted and returned: with 8 matches loopCount
                // is 5 and rows 0 to 4 are kept, and with 3 matches all three are kept. Rows past
                // the fifth are dropped without being decrypted.
                if (resultList.size() > 5) {
                    loopCount = 5;
                } else {
                    loopCount = resultList.size();
                }
                for (int i = 0; i < loopCount; i++) {
                    LoginHistory history = resultList.get(i);
                    // Decryption overwrites the fields of the queried entity in place, so the
                    // returned objects hold plaintext while the stored rows stay encrypted.
                    history.loginAccount = DataEncryptor.decrypt(contextWrapper, history.loginAccount);
                    history.userId = DataEncryptor.decrypt(contextWrapper, history.userId);
                    history.noQueryPwdUser = DataEncryptor.decrypt(contextWrapper, history.noQueryPwdUser);
                    history.loginType = DataEncryptor.decrypt(contextWrapper, history.loginType);
                    history.loginPortraitUrl = DataEncryptor.decrypt(contextWrapper, history.loginPortraitUrl);
                    historyList.add(history);
                }
                resultList.clear();
            }
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "getHistoryList exception", e);
        }
        // If an exception happens partway through the loop, the rows added before it are still
        // returned.
        return historyList;
    }


    /**
     * 始终返回null
     */
    @Override
    public final LoginHistory getLatestHistory() {
        return null;
    }

    /**
     * 根据Id、登录类型获取登录历史
     * @param userId id
     * @param loginType 登录类型
     * @return LoginHistory对象
     */
    @Override
    public final LoginHistory getLoginHistoryByUserId(String userId, String loginType) {
        if (TextUtils.isEmpty(loginType)) {
            loginType = "alipay";
        }
        try {
            String lType = DataEncryptor.encrypt(contextWrapper, loginType);
            String lId = DataEncryptor.encrypt(contextWrapper, userId);
            QueryBuilder<LoginHistory, Integer> queryBuilder = historyDao.queryBuilder();
            queryBuilder.where().eq("loginType", lType).and().eq("userId", lId);
            List<LoginHistory> resultList = queryBuilder.query();
            // If several rows match, the first one the query returns is used, and no ordering is
            // applied here.
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            //查询到的结果
            LoginHistory history = resultList.get(0);
            //解密后的结果
            history.loginAccount = DataEncryptor.decrypt(contextWrapper, history.loginAccount);
            history.userId = DataEncryptor.decrypt(contextWrapper, history.userId);
            history.noQueryPwdUser = DataEncryptor.decrypt(contextWrapper, history.noQueryPwdUser);
            history.loginType = DataEncryptor.decrypt(contextWrapper, history.loginType);
            history.loginPortraitUrl = DataEncryptor.decrypt(contextWrapper, history.loginPortraitUrl);

            resultList.clear();
            return history;
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "getLoginHistoryByUserId exception", e);
        }
        // This line is reached only after an exception, because a missing row already returned
        // null above.
        return null;
    }

    /**
     * 保存登录历史
     * @param loginHistory  LoginHistory对象
     */
    @Override
    public final void saveHistory(LoginHistory loginHistory) {
        if (!isValidHistory(loginHistory)) {
            return;
        }
        // A separate object is filled with ciphertext so the caller's instance keeps its plaintext
        // values, while faceAuth, faceAuthFailCount and loginTime are copied unencrypted.
        LoginHistory encryptedHistory = new LoginHistory();
        encryptedHistory.faceAuth = loginHistory.faceAuth;
        encryptedHistory.faceAuthFailCount = loginHistory.faceAuthFailCount;
        encryptedHistory.loginTime = loginHistory.loginTime;
        try {
            encryptedHistory.userId = DataEncryptor.encrypt(contextWrapper, loginHistory.userId);
            encryptedHistory.loginAccount = DataEncryptor.encrypt(contextWrapper, loginHistory.loginAccount);
            encryptedHistory.noQueryPwdUser = DataEncryptor.encrypt(contextWrapper, loginHistory.noQueryPwdUser);
            encryptedHistory.loginType = DataEncryptor.encrypt(contextWrapper, loginHistory.loginType);
            encryptedHistory.loginPortraitUrl = DataEncryptor.encrypt(contextWrapper, loginHistory.loginPortraitUrl);
            // The check runs again after encryption, so a type, account or user id that encrypts
            // to an empty string stops the save.
            if (!isValidHistory(encryptedHistory)) {
                return;
            }
            // OrmLite's createOrUpdate updates the row with the same id if one exists and inserts
            // a new row otherwise.
            historyDao.createOrUpdate(encryptedHistory);
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDao", "save login history exception", e);
        }
    }
}
