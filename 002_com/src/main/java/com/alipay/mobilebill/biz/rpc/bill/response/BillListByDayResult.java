/*
 * Result of the by-day list, adding an untyped day list to CommonResult.
 */
package com.alipay.mobilebill.biz.rpc.bill.response;

import com.alipay.mobilebill.core.model.wealth.CommonResult;

import java.io.Serializable;
import java.util.List;

public class BillListByDayResult extends CommonResult implements Serializable {


    public List daysBillList;
}
