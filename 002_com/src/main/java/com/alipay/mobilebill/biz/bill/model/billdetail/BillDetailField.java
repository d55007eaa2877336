/*
 * Holds one name and value pair for a bill detail, plus its layoutType.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class BillDetailField extends ToString implements Serializable {
    public String layoutType;
    public String name;
    public String value;
}
