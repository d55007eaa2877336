/*
 * Paged trade record result built on CommonPageResult. It holds a raw record list and a
 * canRedirect flag that starts as true.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * 基金交易记录查询结果
 */
public class FundBillQueryResult extends CommonPageResult implements Serializable {
    public List               fundTradeRecordList;
    public boolean            canRedirect      = true;

}
