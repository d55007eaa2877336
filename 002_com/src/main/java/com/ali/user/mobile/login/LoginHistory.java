/*
 * One ORMLite row of login history per account, holding the user id, login type (TYPE_ALIPAY or
 * TYPE_TAOBAO), portrait URL, face login flag, face login fail count and login time.
 */
package com.ali.user.mobile.login;

import com.j256.ormlite.field.DatabaseField;

public class LoginHistory {
    public static final String TYPE_ALIPAY = "alipay";
    public static final String TYPE_TAOBAO = "taobao";
    @DatabaseField
    public String userId; //id
    @DatabaseField
    public String loginType; //alipay or taobao
    /**
     * The account is the table's id column, so there is one row per account.
     */
    @DatabaseField(id = true)
    public String loginAccount;
    @DatabaseField
    public String loginPortraitUrl;
    @DatabaseField
    public String noQueryPwdUser;
    @DatabaseField
    public boolean faceAuth; //面容登录
    @DatabaseField
    public int faceAuthFailCount;
    @DatabaseField
    public long loginTime;

    /**
     * For the database, which fills the fields itself.
     */
    public LoginHistory() {
    }

    /**
     * An entry for an account that has just logged in.
     */
    public LoginHistory(String loginAccount, long loginTime, String loginType, String loginPortraitUrl,
                        String userId) {
        this.loginAccount = loginAccount;
        this.loginTime = loginTime;
        this.loginType = loginType;
        this.loginPortraitUrl = loginPortraitUrl;
        this.userId = userId;
    }

    public boolean isNoQueryPwdUser(){
        // The value is stored as text; only "true" in any letter case counts, and null or any
        // other value gives false.
        return "true".equalsIgnoreCase(noQueryPwdUser);
    }

    @Override
    public String toString() {
        // Prints only the account.
        return loginAccount;
    }
}
