/*
 * Serializable snapshot of one bill's progress, with an amount, an order number and a server time
 * kept as strings.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import com.alipay.mobileprod.biz.aapay.model.AAPayUserInfo;

import java.io.Serializable;

public class BillState implements Serializable {

    public String sessionId;

    /**
     * working, done and payToStranger all start false. oppositeInfo, as an AAPayUserInfo, carries
     * the other party.
     */
    public boolean working = false;

    public String payAmount;

    public String orderNo;

    public String serverTime;

    public boolean done = false;

    public boolean payToStranger = false;

    public AAPayUserInfo oppositeInfo;


}
