/*
 * Request for the by-day bill list: a baseline date and an offset.
 */
package com.alipay.mobilebill.biz.rpc.bill.request;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class BillListByDayReq extends ToString implements Serializable {

    public String baseLineDate;

    public int offSet;
}
