/*
 * Builds job objects that query group membership and run only when IAsyncBizJob.doAsyncBizJob is
 * invoked on them. The singleton looks up the RPC service once. QueryAccountInGroupJob fetches one
 * user's account in a group through a SocialSdkContactService proxy. QueryGroupMemberListJob
 * instead reads the member list from a per-user cached group-info DAO and makes no remote call.
 * Both jobs catch and log exceptions and return null on failure or when nothing is found. Callers
 * must therefore null-check the Object result before casting it to ContactAccount or
 * GroupMemberQueryRes.
 */
package com.alipay.mobile.contactsapp.common.rpc.bizcenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.contactsapp.common.rpc.common.IAsyncBizJob;
import com.alipay.mobile.contactsapp.common.rpc.common.IJob;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

public class BaseGroupRpcTaskCenter {
    private static final String TAG = "BaseGroupRpcTaskCenter";
    /**
     * 全局实例
     */
    private static BaseGroupRpcTaskCenter instance;

    private static RpcService rpcService;

    private BaseGroupRpcTaskCenter(){
        rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    }
    
    public static BaseGroupRpcTaskCenter getInstance() {
        synchronized (BaseGroupRpcTaskCenter.class) {
            if (instance == null) {
                instance = new BaseGroupRpcTaskCenter();
            }
            return instance;
        }
    }
    
    /**
     * Package-private so the inner job classes can reach the proxy; it relies on rpcService having
     * been set by the constructor.
     */
    final SocialSdkContactService getSocialSdkContactService() {
        return rpcService.getRpcProxy(SocialSdkContactService.class);
    }
    
    /**通过userid 查询该用户在群中的信息
     * @param groupId 群id
     * @param userId 用户id
     * @return ContactAccount()
     * */
    public QueryAccountInGroupJob queryAccountInGroup(String groupId, String userId) {
        // Only captures the arguments; no query happens until the returned job's doAsyncBizJob
        // runs.
        return new QueryAccountInGroupJob(groupId, userId);
    }
    
    /**通过群id查询群成员信息
     * @param groupId 群id
     * @return GroupMemberQueryRes()
     * */
    public QueryGroupMemberListJob queryGroupMemberList(String groupId){
        return new QueryGroupMemberListJob(groupId);
    }

    /**
     * 查询群成员
     */
    class QueryAccountInGroupJob implements IAsyncBizJob {
        private String groupId;			//群id
        private String targetUserId;	//用户id
        public QueryAccountInGroupJob(String groupId, String targetUserId) {
            this.groupId = groupId;
            this.targetUserId = targetUserId;
        }

        @Override
        public Object doAsyncBizJob(IJob job){
        	LogCatLog.i(TAG, "通过userid 查询该用户在群中的信息");
            // Stays null if the remote call throws, so a failure and a user not found in the group
            // both look like a null result to the caller.
            ContactAccount value = null;
            try {
                value = getSocialSdkContactService().queryAccountInGroup(groupId, targetUserId);
            } catch (Exception e) {
            	 LogCatLog.e(TAG, "queryAccountInGroup error, exception = " + e);
    		}
            return value;
        }
    }

    /**
     * 查询群成员列表
     */
    public class QueryGroupMemberListJob implements IAsyncBizJob {
        private String groupId;			//群id
        public QueryGroupMemberListJob(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public Object doAsyncBizJob(IJob job){
        	LogCatLog.i(TAG, "通过userid groupid查询该群成员信息");
            GroupMemberQueryRes ret = null; 
            try {
            	// The DAO comes from a per-user cache, so the member list reflects whatever group
            	// data is stored locally for the current user.
            	GroupInfoDaoOp mGroupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            	GroupInfo groupInfo = mGroupInfoDaoOp.getGroupInfoWithAccount(null, groupId);
    			// A missing group yields a null result instead of an empty response, so callers
    			// can tell an unknown group apart from one with no members.
    			if(groupInfo != null){
    				ret = new GroupMemberQueryRes();
    				// Shares the cached list object instead of copying it, so changing dataList
    				// also changes the cached group info.
    				ret.dataList = groupInfo.memberAccounts;
    			}
            } catch (Exception e) {
            	 // This message names queryAccountInGroup even though it comes from the
            	 // member-list job.
            	 LogCatLog.e(TAG, "queryAccountInGroup error, exception = " + e);
    		}
            return ret;
        }
    }

}
