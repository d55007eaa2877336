/*
 * Requests one bill's detail by tradeNo, bizType and clientType, with gmtCreate as a long.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class GetBillDetailRequest extends ToString implements Serializable {
    public String bizType;
    public String clientType;
    public long gmtCreate;
    public String tradeNo;
}
