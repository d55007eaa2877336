/*
 * Removes the locally stored app info, home info, home messages and settings info for the
 * unfollowed public id. Each record is keyed by that id and the current user id.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class UnfollowCleanupTask implements Runnable {
    final UnfollowCallback2 parent;

    UnfollowCleanupTask(UnfollowCallback2 unfollowCallback2) {
        this.parent = unfollowCallback2;
    }

    public final void run() {
        LogCatUtil.debug("PP_TMLifeSettingPresenter", "取消关注时,删除生活号主页信息和设置页信息，并删除广播消息");
        // The current user id is fetched again for each of the four deletions. The deletions run
        // in this order on whichever thread runs the task.
        DaoHelper.getTMLifeAppInfoDao().delete(this.parent.publicId, PubSvcUtil.getCurrentUserId());
        DaoHelper.getTMLifeHomeInfoDao().delete(this.parent.publicId, PubSvcUtil.getCurrentUserId());
        DaoHelper.getTMLifeHomeMsgDao().deleteMsgByPublicId(this.parent.publicId, PubSvcUtil.getCurrentUserId());
        DaoHelper.getTMLifeSettingInfoDao().delete(this.parent.publicId, PubSvcUtil.getCurrentUserId());
    }
}
