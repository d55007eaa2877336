/*
 * Serializable record of one shared bill, as listed in ListBillRes. The amount is kept as a String
 * and gmtCreate as a Date.
 */
package com.alipay.mobileprod.biz.group.sharepay.model;

import java.io.Serializable;
import java.util.Date;

public class ShareBillSummary implements Serializable {
    public String id;
    public String batchId;
    public String amount;
    public String title;
    public String creator;
    public String creatorName;
    public String creatorHead;
    public Date gmtCreate;
    public String groupId;
    public String token;
}
