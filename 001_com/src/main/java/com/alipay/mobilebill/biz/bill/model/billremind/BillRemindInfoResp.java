/*
 * Serializable reply of getWaitPayRecordNum: a success flag, message and result code, the count of
 * records waiting for payment, and a string list.
 */
package com.alipay.mobilebill.biz.bill.model.billremind;

import java.io.Serializable;
import java.util.List;

public class BillRemindInfoResp implements Serializable {
    public boolean success;
    public String message;
    public int waitPayRecordNum;
    public List<String> bizInNoList;
    public int resultCode;
}
