package com.alipay.kabaoprod.biz.mwallet.phone.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.BizItem;
import com.alipay.kabaoprod.core.model.model.MobilePhoneInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询结果
 */
public class BillQueryResult extends KabaoCommonResult implements Serializable {
    /**
     * 手机基本信息
     */
    public MobilePhoneInfo mobilePhoneInfo;

    /**
     * 代充业务列表
     */
    public List<BizItem> providerBizItems;

    /**
     * 消费业务列表
     */
    public List<BizItem> consumeBizItems;

    /**
     * 刷新时间
     */
    public String refreshTime;
}
