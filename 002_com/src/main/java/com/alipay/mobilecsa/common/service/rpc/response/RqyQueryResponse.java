/*
 * Standalone result like RqyQueryListResponse, with its own status fields, a raw tab list, an
 * Address, and data and extendInfo maps.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.rqy.Address;

import java.util.List;
import java.util.Map;

public class RqyQueryResponse {

    public boolean  success = false;
    
    public String     resultCode;

    public String desc;

    public List tabList;

    public Address address;
    
    public Map data;
    
    public Map extendInfo;

    public String templateType;
}
