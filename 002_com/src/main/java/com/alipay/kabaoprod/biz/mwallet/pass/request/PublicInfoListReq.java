/*
 * Request for home-page billboard entries of a pass category, with the client's update flag.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 卡包首页广告牌信息请求
 */
public class PublicInfoListReq extends ToString implements Serializable {
    
    /**
     * 卡类型
     */
    public String passCategory;
    
    /**
     * 更新标识
     */
    public String updateFlag;
    
    public PublicInfoListReq() {}
}
