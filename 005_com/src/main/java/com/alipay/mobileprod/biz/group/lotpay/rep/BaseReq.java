/*
 * Session, batch number and group id, inherited by the lotpay request types that extend it.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;

public class BaseReq implements Serializable {
    public String sessionId;
    public String batchNO;
    public String groupId;
}
