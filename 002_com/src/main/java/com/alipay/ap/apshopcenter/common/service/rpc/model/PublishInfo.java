/*
 * Plain holder for a promotion id, a trigger result code and a collected flag that starts false.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

public class PublishInfo {
    public boolean collected = false;
    public String promotionId;
    public String triggerResultCode;
}
