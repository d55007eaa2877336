package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.FollowAccountInfo;
import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 同步已关注公众号返回结果
 * 
 * 
 */
public class OfficialHomeListResult extends PagingResult implements Serializable {

    /**
     * 用户id
     */
    public String                userId;

    /**
     * 最大同步oplog
     */
    public String                syncMaxOpLogId;

    /**
     * recmdList动态配置的uid
     */
    public String                dynamicConfigUid;

    /**
     * 生活圈的关注过的公众号列表
     */
    public List<FollowAccountInfo> followAccounts = new ArrayList<FollowAccountInfo>();
}
