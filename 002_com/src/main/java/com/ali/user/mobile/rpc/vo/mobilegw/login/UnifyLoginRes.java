package com.ali.user.mobile.rpc.vo.mobilegw.login;

import java.io.Serializable;

/**
 * Answer to a unified sign-in: the result code ("1000" is success) and message, and the account
 * signed in (user id, login ids, portrait).
 */
public class UnifyLoginRes implements Serializable {
    public String code;
    public String msg;
    public String userId;
    public String alipayLoginId;
    public String tbLoginId;
    public String headImg;
}
