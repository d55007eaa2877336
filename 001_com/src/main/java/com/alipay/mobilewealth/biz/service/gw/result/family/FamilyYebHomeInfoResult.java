/*
 * Collects what a family fund home page shows: fund details and asset account, the user
 * description, profit chart entries and words that replace labels, plus flags for whether the
 * viewer is the creator and may transfer out. Status fields come from CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.family.FamilyUserDesc;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 客户首页展示信息
 */
public class FamilyYebHomeInfoResult extends CommonResult implements Serializable {

    /**
     * Stays null until set, like every reference field in this class.
     */
    public FundInfo fundInfo;

    /**
     * 资产账户信息
     */
    public FundBaseAssetAccountInfo fundBaseAssetAccountInfo;

    /**
     * 用户信息
     */
    public FamilyUserDesc familyYebDesc;

    /**
     * 图表描述信息
     */
    public List<FundProfitChartInfo> fundProfitChartInfoList;

    /**
     * 替换标签
     */
    public Map<String , String > replaceWords;

    /**
     * 是否是创建者
     */
    public boolean creator;

    /**
     * 是否可以转出
     */
    public boolean showTransOut;

    /**
     * 顶部提示
     */
    public String  topTips;

    /**
     * 关联的user_id
     */
    public String  relatedUserId;

}
