/*
 * Bill-creation request listing each payee with an amount, a pay channel, and an int fee flag.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayBillReq extends BaseReq implements Serializable {

    public int isFeeContinue;
    public String payChannel;
    public List<Payee> payees;
}
