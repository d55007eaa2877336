/*
 * Result of ShopPageService.queryDynamicContent: result code, status and description, template
 * type, city code, shop and payment-code details, area, blocks with their templates, recommend
 * text and a raw share-info list; success starts true.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.response;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.AreaInfo;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.PayInfo;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.model.ShopInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商店页Response
 */
public class ShopPageResponse {

    /** 唯一标识结果 */
    public String              resultCode;

    /** 结果状态 */
    public boolean             success = true;

    /** 模板类型 */
    public String              templateType;

    /** 城市 */
    public String              cityCode;
    /** 商家信息 */
    public ShopInfo            shopInfo;

    /** 结果描述 */
    public String              desc;

    /** 定位信息 */
    public AreaInfo            areaInfo;

    /** Block列表 动态下发,仅needReRenderBlocks */
    public List                blocks;

    /** 模板map 动态下发,仅needUpdateTemplateBlocks */
    public Map<String, String> blockTemplates;

    /** 付款码信息 */
    public PayInfo             payInfo;

    /** 弹窗类型--可选 */
    public String              recommendDesc;

    /**invokeType分享触发条件 */
    public List                shareInfo;

    /**
     * Only blocks and blockTemplates are created here, as empty collections; shopInfo, payInfo,
     * areaInfo and shareInfo stay null until set.
     */
    public ShopPageResponse() {
        this.blocks = new ArrayList<>();
        this.blockTemplates = new HashMap<String, String>();
    }

}
