/*
 * Handles a third-party account application result. It closes the progress dialog on every path,
 * then either follows the returned uri or shows a long failure toast.
 */
package com.alipay.mobile.pubsvc.ui;

import android.widget.Toast;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

final class ThirdAccountResultTask implements Runnable {
    final PPChatActivity activity;
    
    final ApplyThirdAccountRes result;

    ThirdAccountResultTask(PPChatActivity pPChatActivity, ApplyThirdAccountRes applyThirdAccountRes) {
        activity = pPChatActivity;
        result = applyThirdAccountRes;
    }

    public final void run() {
        activity.dismissProgressDialog();
        // 成功就跳转
        if (result != null && result.resultCode == 200) {
            // The activity is told of the success before the uri is handled.
            activity.onThirdAccountApplied();
            String uri = result.uri;
            PubSvcUtil.handleUrlAction(activity, uri, activity.publicParams);
            // 失败就提示
        } else if (result != null && result.resultMsg != null) {
            activity.toast(activity.getString(StringIds.PPChatActivity_1667), Toast.LENGTH_LONG);
        }
    }
}
