/*
 * Loads the private-message profile of the view's user. A complete local account is posted at
 * once; otherwise progress is shown. The remote simple profile is then queried and merged with the
 * local account. The merged account is saved when the result carries a record and is posted for
 * display, and a failed RPC clears the UI and rethrows.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

/**
 * 数据加载的请求线程
 */
final class PrivateMsgLoadTask implements Runnable {
    PrivateMsgLoadTask(PerSimplePrivateMsgView perSimplePrivateMsgView) {
        this.view = perSimplePrivateMsgView;
    }

    final PerSimplePrivateMsgView view;

    @Override
    public void run() {
        boolean shouldShowProgress = false;

        // The lookup may return null; a null or incomplete account takes the progress branch.
        ContactAccount account = view.findAccount(view.userId);

        //把数据库查询到的用户信息ContactAccount先提交主线程给去显示
        if (account != null && !TextUtils.isEmpty(account.getDisplayName())
                && !TextUtils.isEmpty(account.headImageUrl)
                && (!TextUtils.isEmpty(account.area) || !TextUtils.isEmpty(account.province))
                && !TextUtils.isEmpty(account.gender)) {
            // 信息完善的话,往handler中post一个任务,直接刷
            view.handler.post(new PrivateMsgAccountTask(this, account));
        } else {
            // Remembered so the RPC failure path hides progress; on success PrivateMsgRefreshTask
            // hides it.
            shouldShowProgress = true;
            view.showProgress();
        }

        SimpleProfileResult simpleProfileResult = null;
        ContactAccount newestAccount = null;
        try {
            simpleProfileResult = PerSimplePrivateMsgView.querySimpleProfile(view.userId, view.loginId, view.source, "");
        } catch (RpcException e) {
            view.logger.error("SocialSdk_Sdk", "简易profile rpc查询 异常 " + (account == null ? "本地数据也为null 不展示" : "本地数据不为null 展示"));
            if (shouldShowProgress) {
                view.hideProgress();
            }
            view.dismissPopup();
            // Rethrown after cleanup, so run() ends without merging or showing anything.
            throw e;

        }

        //merge账户信息
        newestAccount = PerSimplePrivateMsgView.mergeProfile(simpleProfileResult, account);

        if (newestAccount != null) {
            // Writes only when the remote result has a record.
            if (simpleProfileResult != null && simpleProfileResult.record != null) {
                view.accountDao.createOrUpdateAccountInfo(newestAccount);
            }

            view.handler.post(new PrivateMsgRefreshTask(this, newestAccount));
        } else {
            // Nothing could be merged, so progress and the popup are cleared without a refresh.
            view.logger.error("SocialSdk_Sdk", "简易profile rpc查询 account为null");
            view.hideProgress();
            view.dismissPopup();
        }
    }
}
