package com.alipay.secuprod.biz.service.gw.market.api;

import com.alipay.secuprod.biz.service.gw.market.request.LegoTemplateRequest;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateListResult;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;

/**
 * 
 * 流体布局接口
 *
 */
public interface LegoTemplateManager {
    /**
     * 获取流体布局列表
     */
    LegoTemplateListResult getTemplateList(LegoTemplateRequest request);
   
    /**
     * 获取流体布局详情
     */
    LegoTemplateResult getTemplate(LegoTemplateRequest request);

}
