/*
 * Serializable summary of one batch: money amounts are kept as strings and counts as ints.
 */
package com.alipay.mobileprod.biz.aapay.model;

import java.io.Serializable;

public class AAPayBatchInfo implements Serializable {

    public String createDate;

    public String batchNo;

    public String batchName;

    public String totalMoney;

    public int totalNum;

    public int payNum;

    public String payMoney;

    public String batchDetail;
}
