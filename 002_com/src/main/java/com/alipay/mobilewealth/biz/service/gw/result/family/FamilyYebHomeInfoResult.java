package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.family.FamilyUserDesc;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * family余额宝首页信息ResultModel
 */
public class FamilyYebHomeInfoResult extends CommonResult implements Serializable {

    /**
     * 余额宝信息
     */
   public FundInfo fundInfo;
    
    /**
     * 家庭余额宝信息
     */
    public FamilyUserDesc familyYebDesc;
    
    /**
     * 相关用户的ID
     */
    public String relatedUserId;
    
    /**
     * 该用户在家庭余额宝中的信息
     */
    public FundBaseAssetAccountInfo fundBaseAssetAccountInfo;
    
    /**
     * 顶提示文案
     */
    public String topTips;
    
    /**
     * 收益趋势图信息列表
     */
    public List fundProfitChartInfoList;
    
    /**
     * Web页面的替换文案
     */
    public Map replaceWords;
    
    /**
     * 是否是家庭创建者
     */
    public boolean creator;
    
    /**
     * 是否显示转出相关
     */
    public boolean showTransOut;
}
