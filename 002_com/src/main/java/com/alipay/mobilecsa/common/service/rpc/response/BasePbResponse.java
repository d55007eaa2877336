/*
 * Minimal status envelope of success flag, result code and description with ToString behavior;
 * O2OMyLorrezoOrderQueryResponse builds on it.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class BasePbResponse extends ToString implements Serializable{
    
    public boolean success;
    
    public String  resultCode;
    
    public String  resultDesc;
}
