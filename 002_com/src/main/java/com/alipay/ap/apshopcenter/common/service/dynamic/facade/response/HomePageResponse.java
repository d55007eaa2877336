/*
 * Result of HomePageService.queryDynamicContent: result code, status and description, template
 * type, popup, city, area, blocks with their templates, city-open flag, safety tips, activity
 * address and title bar color. success starts true and cityOpen starts false.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.response;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.AreaInfo;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.City;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.Popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认版首页 Response
 */
public class HomePageResponse {
    /** 唯一标识结果 */
    public String              resultCode;
    /** 结果状态 */
    public boolean             success    = true;
    /** 结果描述 */
    public String              desc;
    /** 模板类型 */
    public String              templateType;
    /** 弹窗对象 */
    public Popup               popup;
    /** 城市信息 */
    public City                city;
    /** 定位信息 */
    public AreaInfo            areaInfo;
    /** Block列表 动态下发,仅needReRenderBlocks */
    public List                blocks;
    /** 模板map 动态下发,仅needUpdateTemplateBlocks */
    public Map<String, String> blockTemplates;
    /** 城市开通状态 */
    public boolean             cityOpen   = false;
    /** 安全提示语 */
    public String              safeTips;
    /** 请求活动地址 */
    public String              activityJumpAddress;
    /** titleBar颜色   **/
    public String              titleBarColor;

    /**
     * Blocks and blockTemplates start as empty collections so entries can be added without null
     * checks; popup, city and areaInfo stay null unless set.
     */
    public HomePageResponse() {
        this.blocks = new ArrayList<>();
        this.blockTemplates = new HashMap<String, String>();
    }
}
