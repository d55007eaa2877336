package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveRequest;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;

import java.util.List;

/**
 * Removes the selected follows in one request. The ids that succeeded are removed locally and
 * from the view; the view's progress dialog is dismissed on every outcome.
 */
final class BatchUnfollowTask implements Runnable {
    final LifeFollowListPresenter presenter;
    final List publicIds;

    BatchUnfollowTask(LifeFollowListPresenter presenter, List publicIds) {
        this.presenter = presenter;
        this.publicIds = publicIds;
    }

    public final void run() {
        FollowRemoveResult response = null;
        try {
            OfficialAccountFacade facade = ((RpcService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                    .getRpcProxy(OfficialAccountFacade.class);
            FollowRemoveRequest request = new FollowRemoveRequest();
            request.removeList = publicIds;
            response = facade.batchRemoveFollow(request);
        } catch (Exception e) {
            LogCatUtil.error(LifeFollowListPresenter.TAG, "unfollow", e);
        }
        boolean success = response != null && response.sucList != null && !response.sucList.isEmpty();
        if (success) {
            PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
            if (publicPlatformService != null) {
                publicPlatformService.batchRemoveLocalFollows(PpChatUtils.getCurrentUserId(), response.sucList);
            }
        }
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getListView().dismissProgressDialog();
        if (!success) {
            presenter.getListView().showNotice("toast_false");
            return;
        }
        // Some ids failed: the removed ones still leave the view, with a warning.
        boolean partly = response.failList != null && !response.failList.isEmpty();
        presenter.getListView().showNotice(partly ? "toast_warn" : "toast_ok");
        for (Object id : response.sucList) {
            presenter.getListView().showMessage((String) id);
        }
    }
}
