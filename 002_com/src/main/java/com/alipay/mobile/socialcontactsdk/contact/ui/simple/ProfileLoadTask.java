/*
 * Loads the simple profile of a user shown in a group live popup. It reads the local account, tags
 * it with the group nickname, and either posts it at once when complete or shows a loading avatar.
 * It then queries the remote profile with the live id and merges the result with the local
 * account. Successful results are saved, and a contribution value is read from the record's
 * bizData JSON and posted with the merged account. When nothing can be merged it shows a toast and
 * closes the popup.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

/**
 * 数据加载请求线程
 */
final class ProfileLoadTask implements Runnable {
    ProfileLoadTask(PerSimpleLiveView perSimpleLiveView) {
        this.liveView = perSimpleLiveView;
    }

    final PerSimpleLiveView liveView;

    @Override
    public void run() {
        // A finishing activity gets no updates: the popup closes and nothing is queried.
        if (liveView.activity.isFinishing()) {
            liveView.dismissPopup();
            return;
        }
        String contributionValue = null;
        ContactAccount account = liveView.findAccount(liveView.userId);

        // Set on the in-memory account before either path, so the immediate post shows it and it
        // is passed into the merge.
        if (account != null && !TextUtils.isEmpty(liveView.groupUserName)) {
            account.groupNickName = liveView.groupUserName;
        }

        // 先从本地加载
        boolean localComplete = account != null && !TextUtils.isEmpty(account.getDisplayName())
                && !TextUtils.isEmpty(account.headImageUrl)
                && (!TextUtils.isEmpty(account.area) || !TextUtils.isEmpty(account.province))
                && !TextUtils.isEmpty(account.gender);
        // localComplete is reused in the RpcException handler to avoid posting the same account
        // twice.
        if (localComplete) {
            // 信息完善的话,往handler中post一个任务,直接刷
            liveView.handler.post(new AccountPostTask(this, account));
        } else {
            // 否则设置一个类型气泡的头像
            PerSimpleLiveView.showLoading(liveView);
        }

        // 远程查询最新的
        SimpleProfileResult simpleProfileResult = null;
        ContactAccount newestAccount = null;
        try {
            simpleProfileResult = PerSimpleLiveView.querySimpleProfile(liveView.userId, liveView.loginId, liveView.source, liveView.liveId);
        } catch (RpcException e) {
            // With a local account, an RpcException shows the local account, dismisses the loading
            // and returns. Without one, the popup is dismissed and the exception is rethrown.
            if (account == null) {// rpc异常,同时本地也查询不到
                liveView.logger.error("SocialSdk_Sdk", "群直播:" + "error");
                liveView.logger.error("SocialSdk_Sdk", e);
                PerSimpleLiveView.dismissLoading(liveView);
                liveView.dismissPopup();
                throw e;
            }
            // AccountPostTask dismisses the loading; a complete local account was posted above.
            if (!localComplete) {
                liveView.handler.post(new AccountPostTask(this, account));
            }
            return;
        } catch (Exception e) {
            liveView.logger.error("SocialSdk_Sdk", "群直播:" + "error");
            liveView.logger.error("SocialSdk_Sdk", e);
        }

        newestAccount = PerSimpleLiveView.mergeProfile(simpleProfileResult, account);
        if (newestAccount != null) {
            // The merged account is saved only when the RPC reports success; otherwise the result
            // code, or null, is logged.
            if (simpleProfileResult != null && simpleProfileResult.success) { // 成功并且有返回
                liveView.logger.error("SocialSdk_Sdk", "群直播:" + "rpc返回正确 开始更新联系人库 start");
                liveView.accountDao.createOrUpdateAccountInfo(newestAccount);
                liveView.logger.error("SocialSdk_Sdk", "群直播:" + "rpc返回正确 开始更新联系人库 end");
            } else {
                liveView.logger.error("SocialSdk_Sdk", "群直播:" + "rpc业务异常 result == " + ((simpleProfileResult != null) ? simpleProfileResult.resultCode : "null"));
            }

            // bizData such as {"contriValue":"12"} yields "12"; blank bizData, a missing key or
            // bad JSON leaves contributionValue null.
            if (simpleProfileResult != null && simpleProfileResult.record != null && !TextUtils.isEmpty(simpleProfileResult.record.bizData)) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(simpleProfileResult.record.bizData);
                    if (jsonObject != null) {
                        contributionValue = jsonObject.getString("contriValue");
                    }
                } catch (Exception e) {
                    liveView.logger.error("SocialSdk_Sdk", "群直播:" + "rpc业务异常 JSONO解析异常");
                }
            }
            liveView.handler.post(new ContributionPostTask(this, newestAccount, contributionValue));
            PerSimpleLiveView.dismissLoading(liveView);
        } else {
            // Shows the server's resultDesc when present, else the please_wait string, then closes
            // the popup since no account can be shown.
            PerSimpleLiveView.showToast(liveView, (simpleProfileResult == null || TextUtils.isEmpty(simpleProfileResult.resultDesc)) ? liveView.activity.getString(R.string.please_wait) : simpleProfileResult.resultDesc);
            PerSimpleLiveView.dismissLoading(liveView);
            liveView.dismissPopup();
        }
    }
}
