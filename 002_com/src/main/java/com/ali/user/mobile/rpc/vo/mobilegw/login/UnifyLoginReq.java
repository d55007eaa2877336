package com.ali.user.mobile.rpc.vo.mobilegw.login;

import java.io.Serializable;
import java.util.Map;

/**
 * The unify login request that the login service builds from a LoginParam. externParams stays
 * null until someone puts the first extra parameter.
 */
public class UnifyLoginReq implements Serializable {
    public Map<String, String> externParams;
}
