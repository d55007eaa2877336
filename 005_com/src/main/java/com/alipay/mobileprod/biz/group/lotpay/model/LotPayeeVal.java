/*
 * One payee entry in the bill-creation response, pairing a user with a code and memo.
 */
package com.alipay.mobileprod.biz.group.lotpay.model;

import java.io.Serializable;

public class LotPayeeVal implements Serializable {
    public String code;
    public String userName;
    public String memo;
    public String userId;
}
