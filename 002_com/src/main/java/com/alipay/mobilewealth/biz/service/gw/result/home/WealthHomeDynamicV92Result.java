/*
 * Home-page response holding raw lists of dynamic groups and fixed modules, plus a raw mark-info
 * map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Function: 聚宝盆优化升级的RPC结果
 */
public class WealthHomeDynamicV92Result extends CommonResult implements Serializable {

    /**
     * 动态分组
     */
    public List dynamicGroups;
    
    /**
     * 静态模块
     */
    public List fixModules;
    
    /**
     * 模块标示
     */
    public Map markInfos;

	/**
	 * Starts false for each new instance unless the sender sets it.
	 */
	public boolean redDotUseCache = false;
}
