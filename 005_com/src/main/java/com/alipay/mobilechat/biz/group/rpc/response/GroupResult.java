/*
 * Response holding a list of groups plus two sync markers, a string operation id and a numeric
 * local sync key, so groups can be fetched in steps.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class GroupResult extends CommonResult implements Serializable {

    public List<GroupVO> group;

    /**
     * 是否还有更多数据
     */
    public boolean        hasMore;

    public String         syncMaxOpId;
    /**
     * 本地更新点
     */
    public long           lastSyncKey;

}
