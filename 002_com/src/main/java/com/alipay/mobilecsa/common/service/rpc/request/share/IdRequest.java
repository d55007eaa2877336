/*
 * Generic request carrying a single id as a string, for whatever entity the called operation
 * expects.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class IdRequest extends BaseRpcRequest implements Serializable{
    
    /**
     * 通用的id,用户 item shop   partner 等操作的collect 和传输的id
     */
    public String idString;

}
