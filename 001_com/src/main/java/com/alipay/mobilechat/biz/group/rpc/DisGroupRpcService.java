/*
 * Declares the client-side calls for discussion groups. Each method takes one request object and
 * returns a typed result. Its @OperationType string is the name under which the call is sent.
 * Every method here carries @CheckLogin. The interface holds no state and enforces no call order.
 * Most request and response types come from the request.pb and response.pb subpackages; the
 * hot-status pair is the one exception.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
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

public interface DisGroupRpcService {
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.queryDisGroups")
    public DisGroupBatchQueryResult queryDisGroups(QueryDisGroupsReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.queryMember")
    public DisGroupQueryResult queryMember(QueryDisMemberReq req);
    
    /**
     * The operation name uses the group.enterDiscuss prefix rather than dGroup like its
     * neighbours, so renaming the Java method leaves the remote call unchanged; only the
     * annotation string decides it.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.enterDiscuss")
    public DisGroupCreateResult enterDisGroup(DisGroupReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.exit")
    public CommonResult exit(ExitReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.publicNotice")
    public CommonResult publicNotice(NoticeReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.delete")
    public CommonResult delete(DelReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.setTag")
    public CommonResult setTag(TagReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.queryBriefDisGroup")
    public DisGroupQueryBriefResult queryBriefDisGroup(QueryBriefDisGroupsReq req);
 
    
    /**
     * Bound to dGroup.queryHotStatus rather than a name matching the method. Its request and
     * result types come from the rpc.pb package, not request.pb or response.pb.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.dGroup.queryHotStatus")
    public QueryDisGroupStatusResult queryDisGroupStatus(QueryDisGroupStatusReq args);
    
}
