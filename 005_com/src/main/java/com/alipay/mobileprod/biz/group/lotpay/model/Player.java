/*
 * Holds one participant's pay and income figures, plus a status and pictures, all as strings.
 */
package com.alipay.mobileprod.biz.group.lotpay.model;

import java.io.Serializable;

/**
 * 赞赏实体信息
 */
public class Player implements Serializable {

    public String userId;
    public String pay;
    public String userName;
    public String income;
    public String status;
    public String pictures;

    public Player() {
    }
}
