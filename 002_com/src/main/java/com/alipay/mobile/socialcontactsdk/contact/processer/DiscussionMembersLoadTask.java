/*
 * Fetches profiles of discussion group members from the relation service and writes them to the
 * local account store for the group's bizId. The run first asks the processer which members are
 * missing locally, and stops when the answer is null. Otherwise it sends the records given to the
 * constructor. Each returned profile becomes a DiscussionAccount tagged with bizId, and the DAO is
 * refreshed with the whole list. Any exception is logged and dropped, so a failed fetch leaves the
 * store as it was.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiResult;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取讨论组成员信息，结果更新数据库
 * 
 */
final class DiscussionMembersLoadTask implements Runnable{
	final String bizId;
	final List records;
	final List members;
	final DiscussionAccountProcesser processer;

	DiscussionMembersLoadTask(DiscussionAccountProcesser processer, List members, String bizId, List records) {
		this.processer = processer;
		this.members = members;
		this.bizId = bizId;
		this.records = records;
	}

	@Override
	public final void run() {
		if (this.processer.collectMissingMembers(this.members, this.bizId) == null) {
			this.processer.logger.info("SocialSdk_Sdk", "本地已有讨论组成员无需拉取rpc");
			return;
		}
		SimpleMultiReq simpleMultiReq = new SimpleMultiReq();
		simpleMultiReq.record = this.records;
		simpleMultiReq.sourceType = "by_talk_group";
		simpleMultiReq.bizId = this.bizId;
		try {
			SimpleMultiResult simpleMultiContacts = this.processer.relationQueryService.getSimpleMultiContacts(simpleMultiReq);
			// Only resultCode 100 with at least one record counts as success; a null, failed or
			// empty result writes nothing.
			if (simpleMultiContacts != null && simpleMultiContacts.resultCode == 100 && simpleMultiContacts.record != null && !simpleMultiContacts.record.isEmpty()) {
				ArrayList<DiscussionAccount> arrayList = new ArrayList<DiscussionAccount>(simpleMultiContacts.record.size());

				//添加profile
				for (SimpleProfileRecord profileRecord : simpleMultiContacts.record) {
					//bizId也保存进去
					DiscussionAccount discussionAccount = new DiscussionAccount(profileRecord, this.bizId);
					arrayList.add(discussionAccount);
				}

				//更新所有人到当前数据库
				this.processer.getAccountDaoOp().refreshDataSource(arrayList, this.bizId);

				this.processer.logger.debug("SocialSdk_Sdk","收到讨论组消息, 更新人的信息: " + this.records.size());
			}
		} catch (Exception e) {
			this.processer.logger.error("SocialSdk_Sdk", e);
		}
	}
}
