/*
 * Adds to the common result a list of groups, a hasMore flag, and the sync markers syncMaxOpId and
 * lastSyncKey.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class GroupResult extends CommonResult implements Serializable {
    public List               group;
    public boolean            hasMore;
    public String             syncMaxOpId;
    public long               lastSyncKey;
}
