package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundTradeRecord;

import java.io.Serializable;
import java.util.List;

/**
 * 基金账单
 */
public class FundBillQueryResult extends CommonPageResult implements Serializable {
    /***
     * 是否引导至ready页面，true：引导去ready页面，false：不引导去ready页面
     */
    public boolean canRedirect = true;
    /**
     * 交易记录列表
     */
    public List<FundTradeRecord> fundTradeRecordList;

}
