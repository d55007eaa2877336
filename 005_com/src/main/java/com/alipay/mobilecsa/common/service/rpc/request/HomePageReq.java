/*
 * Home navigation request that adds the current city and a template parameter string to the base
 * fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 获取首页导航的
 * 
 *
 */
public class HomePageReq extends BaseRpcRequest implements Serializable{
	
    /**
     * 当前城市
     */
    public String currentCity;

    public String templateParams;
    
}
