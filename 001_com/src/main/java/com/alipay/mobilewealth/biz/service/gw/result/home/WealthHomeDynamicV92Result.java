/*
 * Wealth-home result built on CommonResult that stores the fixed modules as an ordered list, the
 * dynamic modules as a list of groups, and the mark info in a string-keyed map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfo;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleGroup;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The collections start null. redDotUseCache is a primitive boolean, so it is false unless it is
 * set, and it can never be null.
 */
public class WealthHomeDynamicV92Result extends CommonResult implements Serializable{

    //固定模块
    public List<WealthHomeModuleInfo> fixModules;

    //动态模块分组列表
    public List<WealthHomeModuleGroup> dynamicGroups;

    //模块定义角标信息
    public Map<String, WealthHomeMarkInfo> markInfos;

    /**
     * 是否需要正式缓存
     */
    public boolean redDotUseCache = false;
}
