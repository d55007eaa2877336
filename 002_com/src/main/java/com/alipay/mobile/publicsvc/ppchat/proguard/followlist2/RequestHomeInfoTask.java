package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.content.Context;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;

import java.util.List;

/**
 * Sends the life home request with the ids of the locally stored first page (broadcast msgIds and
 * sync contentIds), so the server answers only what is new or changed. It is its own callback:
 * a successful answer becomes the home info and is merged with that local page; on failure the
 * local page is shown as it is.
 */
final class RequestHomeInfoTask implements Runnable, ResponseCallback {
    final LifeHomeRequest request;
    final boolean silent;
    final LifeHomePresenter presenter;
    List broadcastList;
    List syncList;

    RequestHomeInfoTask(LifeHomePresenter lifehomepresenter, LifeHomeRequest lifehomerequest, boolean flag) {
        presenter = lifehomepresenter;
        request = lifehomerequest;
        silent = flag;
    }

    public final void run() {
        String s = request.publicId;
        broadcastList = presenter.repository.fetchDynamics(s, 0L);
        syncList = presenter.repository.loadDynamics(s, 0L);
        request.broadUnReadList = LifeHomePresenter.getBroadcastMsgIds(broadcastList);
        request.syncUnReadList = LifeHomePresenter.getSyncContentIds(syncList);
        presenter.repository.requestLifeHome(request, presenter.view, this, silent);
    }

    public final void onSuccess(Object obj) {
        LifeHomeResult result = (LifeHomeResult) obj;
        if (result != null && result.success != null && result.success) {
            presenter.setHomeInfo(result);
            presenter.handleHomeMessages(result, presenter.mergeBroadcastAndSync(broadcastList, syncList));
            if (presenter.isViewAttached()) {
                ((LifeHomeView) presenter.view).showLifeHome(result, false);
                if (presenter.view instanceof Context) {
                    presenter.requestLocationIfPermitted((Context) presenter.view, result);
                }
            }
        } else {
            onFail(result);
        }
    }

    /**
     * obj is null for network and other exceptions. The view gets it as it is.
     */
    public final void onFail(Object obj) {
        LogCatUtil.debug("PP_LifeHomePresenter", "loadLifeHome: request failed, show local messages");
        if (presenter.isViewAttached()) {
            ((LifeHomeView) presenter.view).showLifeHome((LifeHomeResult) obj, false);
        }
        if (presenter.homeInfo != null) {
            presenter.loadLocalMsgs(true);
        }
    }
}
