/*
 * Response to lot-pay creation describing the session: its id, group, creator, user ids, count and
 * context.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayResp extends BaseResp implements Serializable {
    public String bizContext;
    public List userIds;
    public String createUserId;
    public String createName;
    public String sessionId;
    public int lotpayNum;
    public String groupId;

    /**
     * isCreate is stored as a String, not a boolean.
     */
    public String isCreate;
}
