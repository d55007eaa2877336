/*
 * Drives the pass-present flow: presentPassWithSource starts an AlipassPresentTask with a
 * PresenterShareDialogCallback, whose onPresent calls back into showShareDialog. showShareDialog
 * fills a ShareModel from ShareParams and opens the chat service's share dialog with a
 * PresentShareHandler, which, after an optional password check, calls requestPresentPass.
 * requestPresentPass sends one of two RPC models through RpcExecutor and routes the response to
 * PresentPassListener or PresentPassPbListener, which report to the caller's
 * PresentResultListener. The presenter keeps no per-request state; each step carries the activity,
 * params and listener forward in new callback objects.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.mobile.alipassapp.biz.rpc.model.PresentPassModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.PresentPassNewModel;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPresentPassRequest;
import com.alipay.mobile.alipassapp.ui.common.AlipassPresentTask;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

public class PassPresenter {

    static final String TAG = PassPresenter.class.getSimpleName();
    private static PassPresenter instance = null;

    private PassPresenter() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object until reset
     * clears it.
     */
    public static PassPresenter getInstance() {
        if (instance == null) {
            instance = new PassPresenter();
        }
        return instance;
    }

    // Sends the present request; needRefresh selects the pb request
    void requestPresentPass(Activity activity, PresentPassReq req, boolean needRefreshList,
                            boolean needRefresh, PresentResultListener listener) {
        AlipassPresentPassRequest presentPassReq = new AlipassPresentPassRequest(req);
        presentPassReq.needRefreshList = needRefreshList;
        // The request wraps req and carries needRefreshList on this path; since this branch runs
        // only when needRefresh is false, PresentPassListener always forwards false, while
        // PresentPassPbListener in the other branch always forwards true.
        if (!needRefresh) {
            PresentPassModel model = new PresentPassModel(presentPassReq,
                    LoadingMode.CANCELABLE_LOADING, "");
            RpcExecutor executor = new RpcExecutor(model, activity);
            executor.setListener(new PresentPassListener(this, listener, needRefresh));
            executor.run();
        } else {
            // Only these four fields are copied from req into the pb request, and needRefreshList
            // is not set on this path.
            PresentPassInfoReq reqPb = new PresentPassInfoReq();
            reqPb.receiveUserId = req.receiveUserId;
            reqPb.passId = req.passId;
            reqPb.presentChannel = req.presentChannel;
            reqPb.message = req.message;

            PresentPassNewModel model = new PresentPassNewModel(reqPb, LoadingMode.CANCELABLE_LOADING, "");
            RpcExecutor rpcExecutor = new RpcExecutor(model, activity);
            rpcExecutor.setListener(new PresentPassPbListener(this, listener, needRefresh));
            rpcExecutor.run();
        }
    }

    /**
     * source becomes the handler's presentChannel, and needPwd decides whether the handler runs a
     * password check before it sends anything.
     */
    void showShareDialog(Activity activity, ShareParams shareParams, PresentPassReq req,
                         boolean needPwd, boolean needRefresh, PresentResultListener listener,
                         String source) {
        // Only the six display fields of ShareParams go into the ShareModel; the whole shareParams
        // also travels on to PresentShareHandler, which later reads its needRefreshList.
        ShareModel shareModel = new ShareModel();
        shareModel.setType(shareParams.type);
        shareModel.setThumb(shareParams.thumb);
        shareModel.setTitle(shareParams.title);
        shareModel.setSubTitle(shareParams.subTitle);
        shareModel.setDescription(shareParams.description);
        shareModel.setShowExtraWord(shareParams.showExtraWord);

        ((SocialSdkChatService) PassUtils.getMicroApplicationContext2().getExtServiceByInterface(
                SocialSdkChatService.class.getName())).showShareDialog(shareModel, false,
                new PresentShareHandler(this, needPwd, req, source,
                        activity, shareParams, needRefresh, listener));
    }

    /**
     * Clears the shared instance so the next getInstance builds a new one; callbacks created
     * earlier still hold the old presenter.
     */
    public static void reset() {
        instance = null;
    }

    public final void presentPass(Activity activity, ShareParams shareParams,
                                  PresentResultListener listener) {
        // Passes a null source, so PresentShareHandler receives a null presentChannel and skips
        // the PRESENTABLE click log.
        presentPassWithSource(activity, shareParams, listener, null);
    }

    public final void presentPassWithSource(Activity activity, ShareParams shareParams,
                                            PresentResultListener listener, String source) {
        final PresenterShareDialogCallback shareDialogCallback = new PresenterShareDialogCallback(
                PassPresenter.this, source, activity, shareParams, listener);
        AlipassPresentTask task = new AlipassPresentTask(activity);
        // From Honeycomb on, execute runs tasks one at a time on a single background thread, so
        // the thread pool executor is named to let this task run alongside others; older versions
        // fall back to execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    shareParams.shareId, shareDialogCallback,
                    shareParams.shareUrl);
        } else {
            task.execute(shareParams.shareId, shareDialogCallback,
                    shareParams.shareUrl);
        }

    }
}
