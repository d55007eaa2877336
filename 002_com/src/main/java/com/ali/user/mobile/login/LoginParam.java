package com.ali.user.mobile.login;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What one login sends: the account and its password or token, the validate type that says which
 * of them counts, the environment data of each site and extra parameters. It travels between the
 * login screens as the "login_param" extra.
 */
public class LoginParam implements Serializable {
    private static final long serialVersionUID = 1L;
    public String loginAccount;
    public String loginPassword;
    public String loginType;
    public String validateTpye;
    public String token;
    public String ssoToken;
    public String alipayEnvJson;
    public String taobaoEnvJson;
    public Map<String, String> externParams;

    /**
     * The map is created on the first parameter.
     */
    public void addExternalParam(String key, String value) {
        if (externParams == null) {
            externParams = new HashMap<String, String>();
        }
        externParams.put(key, value);
    }

    /**
     * A param that names a validate type logs in with its token at once (trust login).
     */
    public boolean trustLoginEnable() {
        return !TextUtils.isEmpty(validateTpye);
    }
}
