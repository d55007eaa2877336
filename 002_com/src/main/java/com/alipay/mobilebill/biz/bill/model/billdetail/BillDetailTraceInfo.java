/*
 * Carries a titled traceList for a bill detail, plus an mdapLogParam string.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

public class BillDetailTraceInfo extends ToString implements Serializable {
    public String mdapLogParam;
    public List traceList;
    public String traceListTitle;
}
