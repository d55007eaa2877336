/*
 * One ranking row: a user's pay, total and income amounts with display name and avatar.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;

public class LotPayRank implements Serializable {

    public String userId;
    public String pay;
    public String total;
    public String income;
    public String displayName;
    public String userHeadImg;     // 用户头像
}
