/*
 * Background task that fetches share information for a pass over RPC and opens the common share
 * panel with the first entry returned. The caller's activity is held through a SoftReference and
 * also in a strong field filled in the constructor. The progress dialog is shown as doInBackground
 * starts. It is dismissed on bad input, before an RpcException is rethrown, and again in
 * onPostExecute. When the result has no share entries, the server's resultView text is shown as a
 * toast instead.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.result.ShareInfoResult;
import com.alipay.kabaoprod.core.model.model.PassShareInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.ShareInfoModel;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.share.CommonShareService;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * File Name : ShareInfoTask.java
 * 
 * @Description : 分享资讯的async task
 */
public final class ShareInfoTask extends AsyncTask {

    private final SoftReference shareActivity;
    private Activity            activityRef = null;

    /**
     * The strong activityRef is taken once here, so it stays set for the task's lifetime even if
     * the soft reference is later cleared.
     */
    public ShareInfoTask(Activity activity) {
        shareActivity = new SoftReference(activity);
        activityRef = (Activity) shareActivity.get();
    }

    /**
     * Expects exactly two strings, with a non-blank pass id first; the second is not read. Any
     * other shape skips the RPC and returns null, which onPostExecute treats as nothing to share.
     */
    private Object fetchShareInfo(String... passIds) {
        ShareInfoResult shareInfoResult = null;

        if (activityRef != null) {
            PassUtils.getMicroApplicationContext2().showProgressDialog(
                activityRef.getString(R.string.is_loading));
        }
        if (passIds != null && passIds.length == 2 && !StringUtils.isBlank(passIds[0])) {
            RpcException rpcException = null;
            try {
                ShareInfoModel shareInfoModel = new ShareInfoModel(passIds[0]);
                if (shareActivity != null) {
                    // Tags the request with the page id obtained for the activity currently held
                    // by the soft reference.
                    shareInfoModel.addRpcHeader("pagets",
                        SpmMonitorWrap.getMiniPageId(shareActivity.get()));
                }
                shareInfoResult = (ShareInfoResult) shareInfoModel.execute(new Object[] { null });
            } catch (RpcException rpcEx) {
                rpcException = rpcEx;
                PassUtils.getMicroApplicationContext2().dismissProgressDialog();
                throw rpcException;
            }
        } else {
            // params not correct, return null
            PassUtils.getMicroApplicationContext2().dismissProgressDialog();
        }

        return shareInfoResult;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchShareInfo((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        PassUtils.getMicroApplicationContext2().dismissProgressDialog();
        // Nothing is shown once the activity is gone or finishing.
        if (activityRef != null && !activityRef.isFinishing()) {
            boolean rpcFailed = false;
            if (result instanceof ShareInfoResult && shareActivity != null) {
                ShareInfoResult shareInfoResult = (ShareInfoResult) result;
                List shareList = shareInfoResult.shareInfoList;
                if (shareList != null && !shareList.isEmpty()) {
                    ShareContent shareContent = new ShareContent();
                    PassShareInfo passShareInfo = (PassShareInfo) shareList.get(0);
                    // The shared text is the content followed directly by the URL, each taken as
                    // an empty string when empty. For content "Hi " and url "u", it is "Hi u".
                    String content = (StringUtils.isNotEmpty(passShareInfo.content) ? passShareInfo.content
                        : "")
                                     + (StringUtils.isNotEmpty(passShareInfo.url) ? passShareInfo.url
                                         : "");
                    shareContent.setTitle(passShareInfo.title);
                    shareContent.setImgUrl(passShareInfo.imgUrl);
                    shareContent.setContent(content);
                    shareContent.setContentType(passShareInfo.contentType);
                    shareContent.setIconUrl(passShareInfo.iconUrl);
                    Activity activity = (Activity) shareActivity.get();
                    View shareView = activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                    MicroApplicationContext microContext = PassUtils.getMicroApplicationContext2();
                    // The share service is looked up by its interface name in the
                    // micro-application context.
                    CommonShareService cs = microContext == null ? null
                        : (CommonShareService) microContext
                            .findServiceByInterface(CommonShareService.class.getName());
                    cs.share(activityRef, shareView, activity.getString(
                        R.string.alipass_share_title), shareContent, "20000021", null);
                } else {
                    // Marks the empty-list case so the base onPostExecute is skipped. The toast
                    // shows the server's resultView.
                    rpcFailed = true;
                    PassUtils.getMicroApplicationContext2().dismissProgressDialog();
                    SimpleToast.makeToast(activityRef, 0, shareInfoResult.resultView,
                        0).show();
                }
            }
            if (!rpcFailed) {
                super.onPostExecute(result);
            }
        }
    }
}
