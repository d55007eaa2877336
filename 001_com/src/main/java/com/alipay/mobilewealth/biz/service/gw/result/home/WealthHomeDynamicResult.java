/*
 * Result holder built on CommonResult that groups the wealth-home modules into two string-keyed
 * maps, fixed and dynamic, plus a string-keyed map of mark info.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfo;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**
 * All three maps start null, so readers must handle a reply where one of them was never set.
 */
public class WealthHomeDynamicResult extends CommonResult implements Serializable{
    //固定模块
    public Map<String, WealthHomeModuleInfo> fixModules;

    //动态模块
    public Map<String, WealthHomeModuleInfo> dynamicModules;

    //模块定义角标信息
    public Map<String, WealthHomeMarkInfo> markInfos;
}
