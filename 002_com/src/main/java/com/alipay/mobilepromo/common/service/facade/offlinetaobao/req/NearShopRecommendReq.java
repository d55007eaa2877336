package com.alipay.mobilepromo.common.service.facade.offlinetaobao.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 店铺推荐请求实体
 */
public class NearShopRecommendReq extends ToString implements Serializable{

	//用户Id
    public String userId;
    
    //会话Id
    public String sessionId;
    
    //经度
    public String longitude;
    
    //纬度
    public String latitude;
    
    //页码
    public Integer pageNum;
    
    //每页大小
    public Integer pageSize;

    //店铺ID
    public String shopId;
    
    //推荐id
    public String recommendId;
    
    
}
