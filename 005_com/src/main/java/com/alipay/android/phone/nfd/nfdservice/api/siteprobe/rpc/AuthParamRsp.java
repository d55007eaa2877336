/*
 * Result of the auth parameter fetch, adding a string map to the base success, code and message
 * fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.util.Map;

/**
 * 认证类返回结果。
 * 
 */
public class AuthParamRsp extends RpcBaseResult {

    private static final long serialVersionUID = 1L;

    /** 需要在认证时传入的参数。 */
    public Map<String, String>    resultDatas;
}
