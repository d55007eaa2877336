package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**
 * Function: 聚宝盆优化升级的RPC结果
 */
public class WealthHomeDynamicResult extends CommonResult implements Serializable {

    /**
     * 动态模块
     */
    public Map dynamicModules;
    
    /**
     * 静态模块
     */
    public Map fixModules;
    
    /**
     * 模块标示
     */
    public Map markInfos;
    
}
