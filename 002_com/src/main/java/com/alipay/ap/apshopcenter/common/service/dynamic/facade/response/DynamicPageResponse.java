/*
 * Result of DynamicPageService.queryDynamicContent: result code, status and description, blocks
 * with their templates, area, title color and text, untyped page data, an spm map, share infos and
 * title buttons. success starts true and titleBarOverlay false.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.response;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.AreaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认版动态页面 Response
 */
public class DynamicPageResponse {
    /** 唯一标识结果 */
    public String              resultCode;
    /** 结果状态 */
    public boolean             success         = true;
    /** 结果描述 */
    public String              desc;
    /** 模板类型 */
    public String              templateType;
    /** Block列表 动态下发,仅needReRenderBlocks */
    public List                blocks;
    /** 模板map 动态下发,仅needUpdateTemplateBlocks */
    public Map<String, String> blockTemplates;
    /** 定位信息 */
    public AreaInfo            areaInfo;
    /** 标题颜色 */
    public String              titleColor;
    /** 页面标题 */
    public String              pageTitle;
    /**  titleBar 透明**/
    public boolean             titleBarOverlay = false;
    /** 动态营销业务数据  **/
    public Object pageData;
    /** spm埋点trackEvent **/
    public Map                 spmInfos;
    /** 分享信息 **/
    public List                shareInfos;
    public List                titleButtons;

    /**
     * Gives blocks an empty ArrayList and blockTemplates an empty HashMap so callers can add
     * entries without null checks; spmInfos, shareInfos and titleButtons stay null until set.
     */
    public DynamicPageResponse() {
        this.blocks = new ArrayList<>();
        this.blockTemplates = new HashMap<String, String>();
    }
}
