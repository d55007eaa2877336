/*
 * Receives the outcome of a follow request made for a LifeHomePresenter and passes it to the
 * attached LifeHomeView. On failure it only shows the result. On success it first reloads local
 * messages, then records the new follow status for the presenter's publicId and the current user,
 * and only then shows the result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;
import com.alipay.publiccore.client.result.AddFollowResult;

final class AddFollowCallback implements ResponseCallback {
    final LifeHomePresenter presenter;

    AddFollowCallback(LifeHomePresenter lifehomepresenter) {
        presenter = lifehomepresenter;
    }

    public final void onFail(Object obj) {
        AddFollowResult addfollowresult = (AddFollowResult)obj;
        // The view may have been cleared by clearView while the request was in flight, so the
        // result is dropped instead of dereferencing a null view.
        if (presenter.isViewAttached()) {
            ((LifeHomeView)presenter.view).showFollowResult(addfollowresult);
        }
    }

    public final void onSuccess(Object obj) {
        boolean flag = true;
        AddFollowResult addfollowresult = (AddFollowResult)obj;
        LogCatUtil.debug("PP_LifeHomePresenter", "follow: \u5173\u6ce8 rpc \u6210\u529f\uff0c\u66f4\u65b0\u5173\u6ce8\u5173\u7cfb");
        // loadLocalMsgs is called with true, and the stored follow status is updated, before the
        // view is shown the result.
        presenter.loadLocalMsgs(flag);
        // The same true value is passed as the new status, keyed by the presenter's publicId for
        // both the manager lookup and the update.
        PublicAccountManager.forPublicId(presenter.publicId).updateFollowStatusSwapped(flag, presenter.publicId, PpChatUtils.getCurrentUserId());
        if (presenter.isViewAttached()) {
            ((LifeHomeView)presenter.view).showFollowResult(addfollowresult);
        }
    }
}
