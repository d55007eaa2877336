/*
 * Result listener for the comment-init RPC; every outcome first stops the title-bar progress bar.
 * On success it reads the response from initModel, not from the callback argument. A null response
 * is only logged; otherwise the scroll view is shown, the smile picker started, and the response
 * applied through applyInitResponse. A business failure shows the init error with its code and
 * description.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.response.CommentInitResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

class SubmitCommentActivity$19 implements RpcExecutor.OnRpcRunnerListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$19(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onSuccess(RpcExecutor arg1, Object arg2, boolean arg3) {
        this.activity.titleBar.stopProgressBar();
        CommentInitResponse response = (CommentInitResponse) this.activity.initModel.getResponse();
        if (response == null) {
            O2OLog.getInstance().debug("SubmitCommentActivity", "initComment success, response is null");
        } else {
            this.activity.showScrollView();
            this.activity.smileGradePickView.start();

            SubmitCommentActivity.applyInitResponse(this.activity, (CommentInitResponse)this.activity.initModel.getResponse());
            O2OLog.getInstance().debug("SubmitCommentActivity", "initComment success, response:" + response.toString());
        }

    }

    public void onFailed(RpcExecutor executor, String bizCode, String describe, boolean arg3) {
        this.activity.titleBar.stopProgressBar();
        SubmitCommentActivity.showInitError(this.activity, 1, describe, bizCode);
        O2OLog.getInstance().debug("SubmitCommentActivity", "initComment failed, bizCode: " + bizCode + " describe: " +
                describe);
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
        // A gateway exception stops the progress bar and writes a debug log, but shows no error
        // view.
        this.activity.titleBar.stopProgressBar();
        O2OLog.getInstance().debug("SubmitCommentActivity", "initComment failed, bizCode: " + code + " describe: " +
                msg);
    }
}
