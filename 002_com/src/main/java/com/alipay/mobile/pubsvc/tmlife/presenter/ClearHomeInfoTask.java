/*
 * Background job run after an unfollow succeeds, removing the locally stored data kept for that
 * public ID.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class ClearHomeInfoTask implements Runnable
{
    final UnfollowCallback unfollowCallback;

    ClearHomeInfoTask(UnfollowCallback unfollowCallback1)
    {
        this.unfollowCallback = unfollowCallback1;
    }

    @Override
    public final void run()
    {
        // Both deletes are limited to the current user and the public ID held by the callback; the
        // home info row goes first, then the cached home messages.
        DaoHelper.getTMLifeHomeInfoDao().delete(this.unfollowCallback.publicId, PubSvcUtil.getCurrentUserId());
        DaoHelper.getTMLifeHomeMsgDao().deleteMsgByPublicId(this.unfollowCallback.publicId, PubSvcUtil.getCurrentUserId());
    }
}
