/*
 * Declares the RPC contract for one kind of group: entering and leaving it, reading group details,
 * brief info, members and status, setting tags, deleting, and posting notices. Each of its nine
 * methods takes exactly one request object and returns a typed result. The interface holds no
 * shared state and imposes no call order. All but queryDisGroupStatus take their request and
 * result types from the request.pb and response.pb packages; that one uses types from the rpc.pb
 * package. Unlike ExitGroupRpcService, none of its methods carry OperationType or CheckLogin
 * annotations.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.biz.group.rpc.pb.QueryDisGroupStatusReq;
import com.alipay.mobilechat.biz.group.rpc.pb.QueryDisGroupStatusResult;
import com.alipay.mobilechat.biz.group.rpc.request.pb.DelReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.DisGroupReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.ExitReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.NoticeReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryBriefDisGroupsReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryDisGroupsReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryDisMemberReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.TagReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CommonResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupBatchQueryResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupCreateResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupQueryBriefResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupQueryResult;

/**
 * CommonResult here is the response.pb type, not the facade CommonResult used by
 * ExitGroupRpcService, so the two are not interchangeable.
 */
public interface DisGroupRpcService {
    /**
     * 进入公开组
     * 
     * @param req
     * @return
     */
    public DisGroupCreateResult enterDisGroup(DisGroupReq req);

    /**
     * 退出公开组
     * 
     * @param req
     */
    public CommonResult exit(ExitReq req);

    /**
     * 获取公开组信息
     * 
     * @param req
     * @return
     */
    public DisGroupBatchQueryResult queryDisGroups(QueryDisGroupsReq req);

    /**
     * 公开组信息
     *
     * @param req
     * @return
     */
    public DisGroupQueryBriefResult queryBriefDisGroup(QueryBriefDisGroupsReq req);

    /**
     * 查询公开组成员
     *
     * @param req
     * @return
     */
    public DisGroupQueryResult queryMember(QueryDisMemberReq req);

    /**
     * 设置公开组
     *
     * @param tagReq
     * @return
     */
    public CommonResult setTag(TagReq tagReq);

    /**
     * 群聊删除
     * @param req
     * @return
     */
    public CommonResult delete(DelReq req);

    /**
     * 公开群公告
     * @param req
     * @return
     */
    public CommonResult publicNotice(NoticeReq req);

    /**
     * 组的状态
     *
     * @param req
     * @return
     */
    public QueryDisGroupStatusResult queryDisGroupStatus(QueryDisGroupStatusReq req);
}
