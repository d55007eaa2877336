package com.ali.user.mobile.rpc.vo.mobilegw.login;

import java.io.Serializable;
import java.util.Map;

/**
 * The unify login request that the login service builds from a LoginParam. externParams stays
 * null until someone puts the first extra parameter.
 */
public class UnifyLoginReq implements Serializable {
    /**
     * The fields of the LoginParam the request is built from, under the same names.
     */
    public String loginAccount;
    public String loginPassword;
    public String loginType;
    public String validateTpye;
    public String token;
    public String ssoToken;
    public String alipayEnvJson;
    public String taobaoEnvJson;
    public Map<String, String> externParams;
}
