/*
 * Serializable holder of four public strings: login id, token, verify id and an environment JSON
 * text.
 */
package com.ali.user.mobile.login;

import java.io.Serializable;

public class MsgLoginParam implements Serializable {
    private static final long serialVersionUID = 8109885944448919415L;
    public String loginId;
    public String token;
    public String verifyId;
    public String envJson;
}
