/*
 * Base result for most responses. Fields start as success true with empty code and message, so an
 * instance whose fields are never set reports success.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * RPC结果基类。
 * 
 */
public class RpcBaseResult extends ToString implements Serializable {
    public boolean success    = true;

    /** 结果码 */
    public String  resultCode = "";

    /** 结果描述 */
    public String  resultMsg  = "";
}
