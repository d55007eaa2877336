/*
 * Sends follow and unfollow requests for a content account. The overload that takes a
 * TemplateContext also updates the template's data and shows toasts. That overload reads
 * contentAccountId from the data's "ext" object, chooses action 2 when the account is already
 * followed and 1 otherwise, and passes its own listener to the String overload. The String
 * overload builds a new request, model and executor on every call. On success the "ext.hasCollect"
 * flag is flipped and the parent TemplateView is bound again. Failure messages use resultView
 * first, then resultDesc, then a fixed fallback text.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.FollowModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateContext;

public class FollowPresenter {

    private Activity activity;
    /**
     * Stays null when the context is not an Activity; each toast checks for this.
     */
    DialogHelper dialogHelper;

    /**
     * With a non-Activity context, activity also stays null and is still passed to every
     * RpcExecutor.
     */
    public FollowPresenter(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            dialogHelper = new DialogHelper(this.activity);
        }
    }

    /*
    * 关注与取消关注
    * */
    public void follow(final TemplateContext templateContext, final boolean hasCollect) {
        // The data must be a JSONObject that holds an "ext" object with a contentAccountId.
        final JSONObject jsonObject = (JSONObject) templateContext.data;
        String contentAccountId = jsonObject.getJSONObject("ext").getString("contentAccountId");
        // Example: hasCollect true sends action 2; hasCollect false sends action 1.
        follow(contentAccountId, hasCollect ? 2 : 1, new RpcExecutor.OnRpcRunnerListener() {
            // Gateway exceptions show no toast.
            @Override
            public void onGwException(RpcExecutor executor, int resultCode, String sourceMessage) {

            }

            @Override
            public void onFailed(RpcExecutor executor, String operationType, String errorMessage, boolean cancelled) {
                String resultDesc = errorMessage;
                // On failure the executor may still hold a response, and its server text is
                // preferred over the RPC error message.
                if (executor.getResponse() instanceof AdminFollowResp) {
                    AdminFollowResp adminFollowResp = (AdminFollowResp) executor.getResponse();
                    resultDesc = TextUtils.isEmpty(adminFollowResp.resultView) ? adminFollowResp.resultDesc : adminFollowResp.resultView;
                }

                if (dialogHelper != null) {
                    if (TextUtils.isEmpty(resultDesc)) {
                        dialogHelper.toast(hasCollect ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT);
                    } else {
                        dialogHelper.toast(resultDesc, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onSuccess(RpcExecutor executor, Object o, boolean fromCache) {
                AdminFollowResp adminFollowResp = (AdminFollowResp) o;
                // A reply can arrive without error and still carry adminSuccess false; that case
                // takes the message path below.
                if (adminFollowResp.adminSuccess) {
                    // Flipping the flag means the next tap sends the opposite action. Example:
                    // true becomes false, so the next call sends 1.
                    jsonObject.getJSONObject("ext").put("hasCollect", !hasCollect);
                    // The view is bound again only when the root view's direct parent is a
                    // TemplateView; in any other case only the data changes.
                    if (templateContext.rootView.getParent() instanceof TemplateView) {
                        TemplateView templateView = (TemplateView) templateContext.rootView.getParent();
                        // The same data object is bound again, with __force_refresh__ set on it
                        // first.
                        jsonObject.put("__force_refresh__", true);
                        templateView.bind(templateContext.data);
                    }
                    if (dialogHelper != null) {
                        dialogHelper.toast(hasCollect ? "已取消关注" : "关注成功", Toast.LENGTH_SHORT);
                    }
                } else {
                    if (dialogHelper != null) {
                        String resultDesc = TextUtils.isEmpty(adminFollowResp.resultView) ? adminFollowResp.resultDesc : adminFollowResp.resultView;
                        if (TextUtils.isEmpty(resultDesc)) {
                            resultDesc = hasCollect ? "取消关注失败" : "关注失败";
                            dialogHelper.toast(resultDesc, Toast.LENGTH_SHORT);
                        } else {
                            dialogHelper.toast(resultDesc, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        });
    }

    /**
     * targetType is always CONTENT_ACCOUNT. Each call gets its own executor, so repeated taps send
     * separate requests.
     */
    public void follow(final String targetId, int action, RpcExecutor.OnRpcRunnerListener listener) {
        AdminFollowReq request = new AdminFollowReq();
        request.targetId = targetId;
        request.action = action;
        request.targetType = "CONTENT_ACCOUNT";
        FollowModel rpcAdminFollowModel = new FollowModel(request);
        RpcExecutor executor = new RpcExecutor(rpcAdminFollowModel, this.activity);
        executor.setListener(listener);
        executor.run();
    }

}
