/*
 * Applies one sync message to the stored account whose id matches the message's userId, using
 * updateType to choose which fields to copy, then rebuilds pinyin and updates the row. A missing
 * account makes the task a no-op. Only non-empty message strings overwrite stored values, so a
 * sync that omits a field leaves it unchanged.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.SyncContactModel;

import java.util.concurrent.Callable;

final class SyncModelUpdateTask implements Callable<Object> {
    final SyncContactModel model;
    final AliAccountDaoOp dao;
    final int updateType;
    final PinyinSearchService pinyinService;

    SyncModelUpdateTask(AliAccountDaoOp aliAccountDaoOp, SyncContactModel syncContactModel, int i, PinyinSearchService pinyinSearchService) {
        this.dao = aliAccountDaoOp;
        this.model = syncContactModel;
        this.updateType = i;
        this.pinyinService = pinyinSearchService;
    }

    public final Object call() throws Exception {
        ContactAccount account = (ContactAccount) this.dao.accountDao.queryForId(this.model.msg.userId);
        if (account != null) {
            // Type 1 copies the avatar and nick name. Type 2 copies real-name status, real name,
            // nick name and user grade. Type 3 copies the two moments settings. Any other value
            // copies none of these, but the extVersion and pinyin steps below still run.
            if (this.updateType == 1) {
                if (!TextUtils.isEmpty(this.model.msg.headImg)) {
                    account.headImageUrl = this.model.msg.headImg;
                }
                if (!TextUtils.isEmpty(this.model.msg.nickName)) {
                    account.nickName = this.model.msg.nickName;
                }
            } else if (this.updateType == 2) {
                if (!TextUtils.isEmpty(this.model.msg.realNameStatus)) {
                    account.realNameStatus = this.model.msg.realNameStatus;
                }
                if (!TextUtils.isEmpty(this.model.msg.realName)) {
                    account.name = this.model.msg.realName;
                }
                if (!TextUtils.isEmpty(this.model.msg.nickName)) {
                    account.nickName = this.model.msg.nickName;
                }
                if (!TextUtils.isEmpty(this.model.msg.userGrade)) {
                    account.userGrade = this.model.msg.userGrade;
                }
            } else if (this.updateType == 3) {
                if (!TextUtils.isEmpty(this.model.msg.hideFriendMoments)) {
                    account.hideFriendMoments = this.model.msg.hideFriendMoments;
                }
                if (!TextUtils.isEmpty(this.model.msg.notShareMyMoments)) {
                    account.notShareMyMoments = this.model.msg.notShareMyMoments;
                }
            }
            // extVersion is taken only when it is positive, so a message carrying 0 keeps the
            // stored version.
            if (this.model.msg.extVersion > 0) {
                account.extVersion = this.model.msg.extVersion;
            }
            // Pinyin is rebuilt after the field copies so that it reflects the new names.
            account.getDisplayName();
            account.initPinyin(this.pinyinService);
            this.dao.delegateDao.update(account);
        }
        return null;
    }
}
