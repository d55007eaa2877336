/*
 * Background cleanup after a successful unfollow of accountId. It marks the account as not
 * followed for the current user, deletes the account's stored life home and life setting rows, and
 * clears the account set cached by the presenter's model. The steps run in sequence with no
 * exception handling, so an exception in one step skips all the later ones.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class UnfollowCleanupTask implements Runnable {
    final UnfollowCallback callback;

    UnfollowCleanupTask(UnfollowCallback unfollowcallback) {
        callback = unfollowcallback;
    }

    public final void run() {
        PublicAccountManager.forPublicId(callback.accountId).updateFollowStatusSwapped(false, callback.accountId, PpChatUtils.getCurrentUserId());
        LogCatUtil.debug("PP_LifeSettingPresenter", "\u53d6\u6d88\u5173\u6ce8\u65f6,\u5220\u9664\u751f\u6d3b\u53f7\u4e3b\u9875\u4fe1\u606f\u548c\u8bbe\u7f6e\u9875\u4fe1\u606f\uff0c\u5e76\u5220\u9664\u5e7f\u64ad\u6d88\u606f");
        DaoHelper.getLifeHomeDaoInstance().delete(callback.accountId);
        DaoHelper.getLifeSettingDaoInstance().delete(callback.accountId);
        callback.presenter.model.clearLifeAccountSet(callback.accountId);
    }
}
