package com.ali.user.mobile.rpc.vo.mobilegw.login;

import java.io.Serializable;
import java.util.Map;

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
    /**
     * Token of the next step when the login needs one (an SMS check, a password to set, a page
     * to bind or verify on).
     */
    public String token;
    /**
     * Page of the next step, for the codes that lead to one.
     */
    public String h5Url;
    /**
     * JSON of further data; its "extResAttrs" object holds the per-code attributes.
     */
    public String data;
    /**
     * Filled on the client after a successful login, for whoever handles the login result.
     */
    public Map<String, String> extMap;
}
