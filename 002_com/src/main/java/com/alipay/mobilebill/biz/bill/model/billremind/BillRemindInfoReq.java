/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.alipay.mobilebill.biz.bill.model.billremind;

public class BillRemindInfoReq {
}
