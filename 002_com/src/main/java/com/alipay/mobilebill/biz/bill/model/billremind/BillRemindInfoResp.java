/*
 * Reports a bill reminder result: success flag, resultCode, message, waitPayRecordNum and a
 * bizInNoList.
 */
package com.alipay.mobilebill.biz.bill.model.billremind;

import java.io.Serializable;
import java.util.List;

public class BillRemindInfoResp implements Serializable {
    public List bizInNoList;
    public String message;
    public int resultCode;
    public boolean success;
    public int waitPayRecordNum;
}
