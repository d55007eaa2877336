/*
 * Result of PromoPageService.queryDynamicContent: result code, status and description, template
 * type, area, blocks with their templates, and page title; success starts true.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.response;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.AreaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromoPageResponse {
    /** 唯一标识结果 */
    public String              resultCode;

    /** 结果状态 */
    public boolean             success = true;
    /** 结果描述 */
    public String              desc;
    /** 模板类型 */
    public String              templateType;
    /** 定位信息 */
    public AreaInfo            areaInfo;
    /** Block列表 动态下发,仅needReRenderBlocks */
    public List                blocks;
    /** 模板map 动态下发,仅needUpdateTemplateBlocks */
    public Map<String, String> blockTemplates;
    /** 页面标题 */
    public String              pageTitle;

    /**
     * Blocks start as an empty ArrayList and blockTemplates as an empty HashMap, so callers add to
     * them directly without null checks.
     */
    public PromoPageResponse() {
        this.blocks = new ArrayList<>();
        this.blockTemplates = new HashMap<String, String>();
    }
}
