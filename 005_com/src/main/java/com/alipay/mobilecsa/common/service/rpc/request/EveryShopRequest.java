package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 每店一券的请求.
 */
public class EveryShopRequest extends H5BaseRequest implements Serializable {

    /**
     * 商家id（shopId 和  userId选其一即可） .
     */
    public String shopId;

    /**
     * 卡券id.
     */
    public String dataId;

    /**
     * 当前页码.
     */
    public int pageNum = 1;

    /**
     * 页码大小.
     */
    public int    pageSize = 20;
    
    /**
     * 用户基础信息.
     */
    public String sessionId;
    
    /**
     * 用户基础信息.
     */
    public String remoteAddr;
    
    /**
     * 用户基础信息.
     */
    public String umidToken;

}
