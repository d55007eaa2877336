/*
 * Adds tab and radius lists, an Address and an extendInfo map to DynamicBlockReponse, mirroring
 * the tabList, address and extendInfo of RqyQueryResponse.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.rqy.Address;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RqySearchFutureResponse extends DynamicBlockReponse implements Serializable{

    public List tabList;
    
    public List radiusList;
    
    public Address address;
    
    public Map extendInfo;
}
