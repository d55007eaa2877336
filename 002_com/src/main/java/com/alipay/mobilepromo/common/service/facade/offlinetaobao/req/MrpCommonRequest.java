package com.alipay.mobilepromo.common.service.facade.offlinetaobao.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 公共请求参数
 *
 */
public class MrpCommonRequest extends ToString implements Serializable {
	
	//用户Id
    public String userId;

    //会话Id
    public String sessionId;

    //经度
    public String longitude;

    //纬度
    public String latitude;
    
    //请求的起始位置
    public Integer start;
    
    //请求页面大小
    public Integer pageSize;
    
    //选定的城市编码
    public String selectedCityCode;
}
