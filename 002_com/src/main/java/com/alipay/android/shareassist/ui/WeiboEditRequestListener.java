/*
 * Reports the result of the share post request. On success it shows a success toast when the share
 * content calls for toasts, then notifies the callback that the share completed. On failure it
 * logs the exception under the activity's tag, may show a failure toast by the same rule, and
 * reports error code 1003 through CallBackUtils.
 */
package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.android.shareassist.utils.CallBackUtils;
import com.alipay.android.shareassist.utils.ShareIsNeedToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.share.R;

final class WeiboEditRequestListener implements WeiboApi.RequestListener {
    final WeiboEditActivity activity;

    WeiboEditRequestListener(WeiboEditActivity weiboeditactivity) {
        activity = weiboeditactivity;
    }

    public final void onError(Exception exception) {
        LoggerFactory.getTraceLogger().error(WeiboEditActivity.TAG,
            exception);
        if (ShareIsNeedToast.needShowToast(activity.shareContent)) {
            activity.toast(activity.getResources().getString(
                R.string.share_fail), 0);
        }
        CallBackUtils.notifyException(1003);
    }

    public final void onComplete(String s) {
        if (ShareIsNeedToast.needShowToast(activity.shareContent)) {
            activity.toast(activity.getResources()
                .getString(R.string.share_success), 0);
        }
        CallBackUtils.notifyComplete();
    }
}
