/*
 * Standalone result type, not derived from RpcBaseResult, that starts as failure and names its
 * message resultDescription.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class ServiceResult implements Serializable {

    public boolean success = false;

    /** 结果码 */
    public String  resultCode;

    public String  resultDescription;

}
