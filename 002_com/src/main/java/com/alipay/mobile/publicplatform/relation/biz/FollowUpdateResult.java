/*
 * Result holder for a follow update: a change count and two VIP transition flags, which start at
 * zero and false.
 */
package com.alipay.mobile.publicplatform.relation.biz;

public class FollowUpdateResult {
    public int modifyCount;
    public boolean noVip2Vip;
    public boolean vip2NoVip;

    public FollowUpdateResult() {
        this.vip2NoVip = false;
        this.noVip2Vip = false;
        this.modifyCount = 0;
    }
}
