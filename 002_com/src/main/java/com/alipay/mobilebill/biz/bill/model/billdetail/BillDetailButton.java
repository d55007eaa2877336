/*
 * Carries one bill-detail button as public fields: buttonName, buttonType, actionType,
 * actionParam, an extInfos map and mdapLogParam.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class BillDetailButton extends ToString implements Serializable {
    public String actionParam;
    public String actionType;
    public String buttonName;
    public String buttonType;
    public Map extInfos;
    public String mdapLogParam;
}
