/*
 * Reconciles local options with the results of upstream option operations. When the code is "100",
 * an add result copies the server id and the modify and create times onto the local row and resets
 * its state to 0. A delete result with that code removes the local praise or the row by clientId.
 * For other codes, local praise rows are removed unless the code is "905", and locally added
 * comments are removed. The clientId of each row actually removed in those failure paths goes to
 * deletedClientIds, and updated add rows go to addedOptions.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.SyncOptionDownResult;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;
import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 处理上行操作结果：成功时更新或删除本地 options，失败时删除本地数据
 */
final class OptionsDownResultProcessor implements Callable {
	final OptionsDaoOp daoOp;
	private final List results;
	private final List addedOptions;
	private final List deletedClientIds;

	OptionsDownResultProcessor(OptionsDaoOp daoOp, List results, List addedOptions, List deletedClientIds) {
		this.daoOp = daoOp;
		this.results = results;
		this.addedOptions = addedOptions;
		this.deletedClientIds = deletedClientIds;
	}

	public Object call() throws Exception {
		Object result = null;
		SyncOptionDownResult syncoptiondownresult;
		StringBuilder stringbuilder;
		for (Iterator iterator = this.results.iterator(); iterator.hasNext();) {
			syncoptiondownresult = (SyncOptionDownResult) iterator.next();
			if (TextUtils.equals(syncoptiondownresult.code, "100")) {
				if (syncoptiondownresult.isAdd()) {
					// The local row is found by its clientId, and the server's serverId is then
					// stored into optionId.
					Options options = this.daoOp.getOptionsById(syncoptiondownresult.clientId);
					if (options != null) {
						options.optionId = syncoptiondownresult.serverId;
						options.state = 0;
						options.lastModifyTime = syncoptiondownresult.gmtModify;
						options.createTime = syncoptiondownresult.gmtCreate;
					}

					this.daoOp.dao.update(options);
					this.addedOptions.add(options);
				} else if (syncoptiondownresult.isDelete()) {
					// Praise deletes match on bizNo, sceneCode, bizType and the current user id
					// from BaseHelperUtil, not on clientId.
					if (syncoptiondownresult.isPraise()) {
						this.daoOp.deletePraise(syncoptiondownresult.bizNo,
								syncoptiondownresult.sceneCode, syncoptiondownresult.bizType,
								BaseHelperUtil.obtainUserId());
					} else {
						Dao dao = this.daoOp.dao;
						String clientId = syncoptiondownresult.clientId;
						dao.deleteById(clientId);
					}
				}
			} else if (syncoptiondownresult.isPraise()) {
				if (!TextUtils.equals(syncoptiondownresult.code, "905")) {
					String tag = "tm_opDaoOp";
					StringBuilder failMessage = (new StringBuilder(" 上行操作结果失败了，删除赞数据"));

					SocialLogger.info(tag, failMessage.toString());
					//如果上行结果是905，说明是重复点赞，不需要处理；其它情况，做失败处理。
					if (this.daoOp.deletePraise(syncoptiondownresult.bizNo,
							syncoptiondownresult.sceneCode, syncoptiondownresult.bizType,
							BaseHelperUtil.obtainUserId()) > 0) {
						// The clientId is recorded only when the delete count is positive, so
						// callers see just the rows that really existed.
						this.deletedClientIds.add(syncoptiondownresult.clientId);
					}
				} else {
					SocialLogger.info("tm_opDaoOp", " 重复点赞，不处理了");
				}
			} else if (syncoptiondownresult.isComment()) {
				// Failed comment results are acted on only for adds; other failed comment kinds
				// and other option types are left untouched.
				if (syncoptiondownresult.isAdd()) {
					stringbuilder = (new StringBuilder(" 评论失败，删除本地 clientId = ")).append(
							syncoptiondownresult.clientId).append(" resultCode = ").append(syncoptiondownresult.code);
					SocialLogger.info("tm_opDaoOp", stringbuilder.toString());
					if (this.daoOp.deleteOption(syncoptiondownresult.clientId, false) > 0) {
						this.deletedClientIds.add(syncoptiondownresult.clientId);
					}
				}
			}
		}
		return result;
	}
}
