/*
 * Response to bill creation, with batch and merged transfer numbers, business type and subtype,
 * and a raw list of payee values.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayBillResp extends BaseResp implements Serializable {
    public String batchNo;
    public String mergeTransferNo;
    public String bizType;
    public String bizSubType;
    public List lotPayeeValList;
}
