/*
 * Common envelope extended by many responses here, holding a status flag, result code,
 * description, client rpc id, an untyped data map and templateType.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class BaseRpcResponse extends ToString implements Serializable{
    
    public boolean success;
    
    public String  resultCode;
    
    public String  desc;
    
    public String  clientRpcId;
    
    public Map     data;
    
    public String templateType;
}
