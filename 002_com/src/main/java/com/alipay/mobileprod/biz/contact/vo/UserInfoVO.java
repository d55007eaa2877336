/*
 * User profile value returned by the account and card lookups, with id, account, name, alias,
 * avatar URL and account status as strings, plus an active flag.
 */
package com.alipay.mobileprod.biz.contact.vo;

import java.io.Serializable;

/**
 * 获取用户信息
 */
public class UserInfoVO implements Serializable {
    public String userId;
    public String userAccount;
    public String userName;
    public String alias;
    public String headUrl;
    public String acctStatus;
    /**
     * Starts false explicitly, so a profile reads as inactive until a caller sets the flag;
     * acctStatus is a separate string and is not derived from this flag.
     */
    public boolean active = false;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserInfoVO{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", userAccount='").append(userAccount).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", alias='").append(alias).append('\'');
        sb.append(", headUrl='").append(headUrl).append('\'');
        sb.append(", acctStatus='").append(acctStatus).append('\'');
        sb.append(", active=").append(active);
        sb.append('}');
        return sb.toString();
    }
}
