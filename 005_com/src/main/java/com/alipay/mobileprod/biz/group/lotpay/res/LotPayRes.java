/*
 * Per-user result row: the paid amount and its status.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;

public class LotPayRes implements Serializable {
    public String userId;
    public String payAmount;
    public String status;
}
