/*
 * Fills in discussion-group member profiles that are missing from the local DAO by fetching them
 * over RPC and saving them back. Members arrive as String arrays holding a user id at [0] and an
 * account at [1]; the single-member path also reads a discussion id from [2].
 * queryAndLoadStrangerDiscussionProfile and queryAndLoadStrangerSimpleProfile check, fetch and
 * save on the calling thread. queryThenLoadStrangerSimpleProfile only finds the gaps through
 * collectMissingMembers and queues a DiscussionMembersLoadTask. All three entry points synchronize
 * on this instance, and the DAO is resolved lazily for userId.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.SimpleProfileBizdata;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.rpc.protobuf.ReqRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiResult;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DiscussionAccountProcesser {
    final TraceLogger logger = LoggerFactory.getTraceLogger();

    /**
     * Starts null and is filled by getAccountDaoOp, so read it only through that method.
     */
    private DiscussionAccountDaoOp accountDaoOp;
    final AlipayRelationQueryService relationQueryService;
    private String userId;

    // Returns request records for members not stored locally, or null if none are missing
    final Set collectMissingMembers(List members, String discussionId) {
        Object result = null;
        // Ids are put in a set first, so the size check below compares the stored rows against
        // distinct ids, not against the raw member count.
        HashSet memberIds = new HashSet(members.size());
        Iterator iterator = members.iterator();

        while (iterator.hasNext()) {
            String[] member = (String[]) iterator.next();
            memberIds.add(member[0]);
        }
        ArrayList memberIdList = new ArrayList(memberIds);
        HashMap localMembers = this.getAccountDaoOp().queryGroupMembers(discussionId, memberIdList, true);
        // Equal sizes mean every distinct id is stored, so the second pass is skipped and the
        // method returns null.
        if (localMembers.size() != memberIdList.size()) {
            HashSet missingRecords = new HashSet(members.size());
            Iterator missingIterator = members.iterator();

            while (missingIterator.hasNext()) {
                // The original member arrays are walked again rather than the id set, so each
                // record can also carry the account from [1]. Example: members [u1,a1] and [u2,a2]
                // with only u1 stored give one record for u2 with account a2.
                String[] missingMember = (String[]) missingIterator.next();
                if (!localMembers.containsKey(missingMember[0])) {
                    ReqRecord reqRecord = new ReqRecord();
                    reqRecord.targetUserId = missingMember[0];
                    reqRecord.alipayAccount = missingMember[1];
                    missingRecords.add(reqRecord);
                }
            }

            // An empty set is never returned; "nothing missing" is always null, so callers test
            // for null.
            if (!missingRecords.isEmpty()) {
                result = missingRecords;
            }
        }

        return (Set) result;
    }

    final DiscussionAccountDaoOp getAccountDaoOp() {
        // Resolved from UserIndependentCache for this processor's userId on first use, then reused
        // on every later call.
        if (this.accountDaoOp == null) {
            this.accountDaoOp = UserIndependentCache.getCacheObj(this.userId, DiscussionAccountDaoOp.class);
        }

        return this.accountDaoOp;
    }

    public DiscussionAccountProcesser(String userId) {
        this.userId = userId;
        // The RPC proxy is obtained once here, so RpcService must already be registered when the
        // processor is built.
        relationQueryService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName())).getRpcProxy(
                AlipayRelationQueryService.class);
    }

    public DiscussionAccount queryAndLoadStrangerDiscussionProfile(String[] memberInfo) {
        synchronized (this) {
            DiscussionAccount account = null;
            // memberInfo must have exactly three entries: [0] user id, [1] account and [2]
            // discussion id. A null array or any other length returns null without touching the
            // DAO.
            if (memberInfo != null && memberInfo.length == 3) {
                // The local store is checked first, and the RPC runs only on a miss. An RPC hit is
                // written back, so the next call for the same member is answered locally.
                account = this.getAccountDaoOp().getAccountById(memberInfo[2], memberInfo[0]);
                if (account == null) {
                    // An RpcException from querySimpleProfileRpc propagates out of this method. A
                    // null result leaves nothing saved and is returned as is.
                    account = this.querySimpleProfileRpc(memberInfo[2], memberInfo[0], memberInfo[1]);
                    if (account != null) {
                        ArrayList accounts = new ArrayList(1);
                        accounts.add(account);
                        // The save result is only logged; the fetched account is returned whether
                        // or not it was stored.
                        boolean isSuccess = this.getAccountDaoOp().refreshDataSource(accounts, memberInfo[2]);
                        this.logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerDiscussionProfile RPC查询到信息，保存结果为：" + isSuccess);
                    }
                }

                return account;
            } else {
                this.logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerDiscussionProfile:本地查询的账户列表为空");
                account = null;
                return account;
            }
        }
    }

    public void queryAndLoadStrangerSimpleProfile(HashMap param) {
        synchronized (this) {
            // param maps each discussion id to its list of member arrays. A null or empty map is
            // only logged.
            if (param != null && !param.isEmpty()) {
                boolean updated = false;
                for (Object o : param.keySet()) {
                    String disID = (String) o;
                    List loaded = (List) param.get(disID);
                    if (loaded != null) {
                        ArrayList memberUserIDs = new ArrayList(loaded.size());
                        Iterator iterator = loaded.iterator();

                        while (iterator.hasNext()) {
                            String[] member = (String[]) iterator.next();
                            memberUserIDs.add(member[0]);
                        }
                        DiscussionAccountDaoOp daoOp = this.getAccountDaoOp();
                        HashMap memberDatas = daoOp.queryGroupMembers(disID, memberUserIDs, true);
                        // This is the same gap test as collectMissingMembers, done inline. Missing
                        // members are gathered only when the DAO returned fewer rows than ids
                        // requested.
                        if (memberDatas.size() != memberUserIDs.size()) {
                            ArrayList missingMember = new ArrayList(loaded.size());
                            Iterator i = loaded.iterator();

                            while (i.hasNext()) {
                                String[] loadedMember = (String[]) i.next();
                                if (!memberDatas.containsKey(loadedMember[0])) {
                                    ReqRecord reqRecord = new ReqRecord();
                                    reqRecord.targetUserId = loadedMember[0];
                                    reqRecord.alipayAccount = loadedMember[1];
                                    missingMember.add(reqRecord);
                                }
                            }

                            if (!missingMember.isEmpty()) {
                                // All missing members of one discussion go in a single
                                // multi-contact request, with the discussion id as bizId.
                                SimpleMultiReq multiReq = new SimpleMultiReq();
                                multiReq.record = missingMember;
                                multiReq.sourceType = "by_talk_group";
                                multiReq.bizId = disID;

                                try {
                                    SimpleMultiResult infos = this.relationQueryService.getSimpleMultiContacts(multiReq);
                                    // Only resultCode 100 with a non-empty record list is saved.
                                    // Any other reply is skipped without a log. A null resultCode
                                    // throws inside the try and is logged like any other failure.
                                    if (infos != null && infos.resultCode.intValue() == 100 && infos.record != null && !infos.record.isEmpty()) {
                                        ArrayList discussionAccounts = new ArrayList(infos.record.size());
                                        Iterator discussionIterator = infos.record.iterator();

                                        while (discussionIterator.hasNext()) {
                                            SimpleProfileRecord record = (SimpleProfileRecord) discussionIterator.next();
                                            DiscussionAccount account = new DiscussionAccount(record, disID);
                                            discussionAccounts.add(account);
                                        }

                                        this.getAccountDaoOp().refreshDataSource(discussionAccounts, disID);
                                        updated = true;
                                    }
                                } catch (Exception e) {
                                    this.logger.error("SocialSdk_Sdk", e);
                                }
                            }
                        }
                    }
                }

                // The log counts all discussions passed in, not just the ones that were updated.
                if (updated) {
                    this.logger.debug("SocialSdk_Sdk", "收到讨论组消息, 更新人的信息, 讨论组个数: " + param.keySet().size());
                }
            } else {
                this.logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerSimpleProfile:要查询的账户列表为空");
            }
        }
    }

    /**
     * Returns null when the reply is null, unsuccessful or has no record. An RpcException is
     * logged and rethrown, while other exceptions pass through without a log.
     */
    public DiscussionAccount querySimpleProfileRpc(String disID, String userID, String account) {
        SimpleProfileReq profileReq;
        SimpleProfileResult result;
        try {
            ReqRecord reqRecord = new ReqRecord();
            reqRecord.targetUserId = userID;
            reqRecord.alipayAccount = account;
            profileReq = new SimpleProfileReq();
            // sourceType is sent as the string "1", whereas the multi request uses by_talk_group.
            profileReq.sourceType = String.valueOf(1);
            profileReq.bizId = disID;
            profileReq.record = reqRecord;
            result = this.relationQueryService.getSimpleProfile(profileReq);
            if (result == null) {
                return null;
            }

            if (!result.success) {
                return null;
            }

            if (result.record == null) {
                return null;
            }
        } catch (RpcException rpcException) {
            this.logger.error("SocialSdk_Sdk", rpcException);
            throw rpcException;
        }

        SimpleProfileRecord profileRecord = result.record;
        DiscussionAccount discount = new DiscussionAccount();
        discount.discussionId = disID;
        discount.account = profileRecord.alipayAccount;
        // The merged id combines the discussion id with the userID passed in, not the userId
        // returned in the record.
        discount.discussion_user_Id = DiscussionAccount.getMergeId(disID, userID);
        discount.userId = profileRecord.userId;
        // province and area are joined with no separator, and a null part appears as the text
        // null.
        discount.area = profileRecord.province + profileRecord.area;
        discount.displayName = profileRecord.nickName;
        discount.gender = profileRecord.gender;
        discount.headImageUrl = profileRecord.headImg;
        discount.realFriend = profileRecord.realFriend;
        discount.stranger = profileRecord.stranger;
        // When bizData is present it is parsed as JSON and its tag becomes lable. A parse failure
        // is logged and the account is still returned without a label.
        if (TextUtils.isEmpty(profileRecord.bizData)) {
            return discount;
        } else {
            try {
                SimpleProfileBizdata bizdata = JSONObject.parseObject(profileRecord.bizData, SimpleProfileBizdata.class);
                discount.lable = bizdata.tag;
            } catch (Exception e) {
                this.logger.error("SocialSdk_Sdk", "简易profile rpc查询 json 解析错误 bizData " + profileRecord.bizData);
            }
            return discount;
        }
    }

    /**
     * Only the local gap check runs under the lock. Fetching and saving are queued, so this method
     * returns before any member data is loaded.
     */
    public void queryThenLoadStrangerSimpleProfile(HashMap param) {
        synchronized (this) {
            if (param != null && !param.isEmpty()) {
                Iterator keyIterator = param.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String disID = (String) keyIterator.next();
                    List members = (List) param.get(disID);
                    if (members != null) {
                        Set missingMemberReqSet = this.collectMissingMembers(members, disID);
                        // A null set means every member of this discussion is already stored, so
                        // no task is queued.
                        if (missingMemberReqSet == null) {
                            this.logger.info("SocialSdk_Sdk", "本地已有讨论组成员");
                        } else {
                            ArrayList missingReqSetArray = new ArrayList(missingMemberReqSet);
                            MicroApplicationContext microAppCtx = AlipayApplication.getInstance().getMicroApplicationContext();
                            TaskScheduleService taskService = (TaskScheduleService) microAppCtx.findServiceByInterface(
                                    TaskScheduleService.class.getName());
                            // The executor is looked up again for each discussion that has gaps.
                            // Every load task is submitted under the same dis-account-query key.
                            OrderedExecutor orderedExecutor = taskService.acquireOrderedExecutor();
                            orderedExecutor.submit("dis-account-query",
                                    new DiscussionMembersLoadTask(this, members, disID, missingReqSetArray));
                        }
                    }
                }
                return;
            } else {
                this.logger.debug("SocialSdk_Sdk", "queryThenLoadStrangerSimpleProfile:要查询的账户列表为空");
                return;
            }
        }
    }
}
