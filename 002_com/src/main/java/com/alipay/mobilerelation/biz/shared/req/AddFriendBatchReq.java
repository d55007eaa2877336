/*
 * Batch add-friend request: a raw, unchecked Map of target users plus one source and one message
 * shared by the whole batch.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;
import java.util.Map;

public class AddFriendBatchReq extends CommonReq implements Serializable{
    public Map targetUserMap;
    public String source;
    public String message;
}
