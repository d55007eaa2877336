/*
 * Result of bill creation: batch number, business type and subtype, merge transfer number, and one
 * entry per payee.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import com.alipay.mobileprod.biz.group.lotpay.model.LotPayeeVal;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayBillResp extends BaseResp implements Serializable {
    public String batchNo;
    public String bizType;
    public String bizSubType;
    /**
     * Each entry pairs a payee's userId with its code and memo.
     */
    public List<LotPayeeVal> lotPayeeValList;
    public String mergeTransferNo;
}
