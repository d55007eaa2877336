/*
 * Request to create a lot-pay bill, with a fee flag stored as an int, a raw payee list and a pay
 * channel.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayBillReq extends BaseReq implements Serializable {
    public int isFeeContinue;
    public List payees;
    public String payChannel;

}
