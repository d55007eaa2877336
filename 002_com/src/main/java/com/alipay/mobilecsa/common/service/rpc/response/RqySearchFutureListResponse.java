/*
 * Adds only a raw extendInfo map to the fields of DynamicBlockReponse, and declares Serializable.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;

import java.io.Serializable;
import java.util.Map;

public class RqySearchFutureListResponse extends DynamicBlockReponse implements Serializable{
    
    public Map extendInfo;
}
