/*
 * Returns name, icon, level and extendData strings alongside the resultStatus, memo and targetUrl
 * inherited from BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;

/**
 * 
 * @ClassName: ShareAuthResult
 * @Description:  Rpc Request Result
 */
public class ShareAuthResult extends BaseRpcResponse implements Serializable {

    public String name;

    public String icon;

    public String level;

    public String extendData;

}
