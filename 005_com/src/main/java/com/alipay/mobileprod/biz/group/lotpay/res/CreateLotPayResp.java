/*
 * Returned both when starting a lotpay and when listing its users, carrying group, initiator and
 * participant details.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayResp extends BaseResp implements Serializable {
    public String sessionId;
    public String groupId;
    public String isCreate;            // 0:未在群整轴，可以发起 ; 1:已经在群整轴了。
    public String bizContext;          // 业务数据
    public String createName;          // 整轴发起人昵称
    public String createUserId;        // 整轴发起人userId
    /**
     * A primitive int, so it reads 0 when never set, unlike the nullable string fields.
     */
    public int lotpayNum;

    public List<String> userIds;
}
