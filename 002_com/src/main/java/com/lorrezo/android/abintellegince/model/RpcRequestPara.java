/*
 * Serializable RPC request parameter holding a type string; the static field gives the type value
 * for page routing configuration.
 */
package com.lorrezo.android.abintellegince.model;

import java.io.Serializable;

/**
 * 推送对象rpc请求参数
 */
public class RpcRequestPara implements Serializable {
    public String                   type;

    public static String TYPE_PAGEROUT_CONFIG         = "DYNAMIC_ROUTING";//page路由对象
}
