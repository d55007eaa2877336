/*
 * Serializable result holder extending CommonResult with coupon text, a recommended channel, a
 * protocol list, prefill info for an FundOcertifyOpenInfo form, a jump index, profit-date text and
 * two flags.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.common.CommonProcotol;
import com.alipay.mobilewealth.core.model.models.mfund.FundOcertifyOpenInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The two boolean flags read false until set, while the reference fields stay null. extInfo hides
 * any same-named CommonResult field, so code reading it through a CommonResult reference sees the
 * other field.
 */
public class FundOpenApplyTransferInResult extends CommonResult implements Serializable {
    /**
     * 优惠券数量
     */
    public String availableCoupon;
    /**
     * 第一次进入理财goal的主推模块
     */
    public RecommendChannelInfo channelInfo;
    /**
     * 各方协议
     */
    public List<CommonProcotol> commonProcotols;
    /**
     * 覆盖父类字段
     */
    public Map<String, String> extInfo;
    /**
     * 是否有基金账户，true：有资产账户 false：没有资产账户
     */
    public boolean hasFundAccount;
    /**
     * 引导到哪一步的逻辑，所需的字段
     */
    public String jumpTransferInIndex;
    /**
     * 预绑卡页面填充的字段
     */
    public FundOcertifyOpenInfo ocertOpenInfo;
    /**
     * 收益日期描述
     */
    public String profitDateDesc;
    /**
     * 是否存在存款额度说明框，true：存在  false:不存在
     */
    public boolean showLimitExplain;


}
