/*
 * Handles the positive button of the protocol dialog that KbProtocolHelper.show builds. It records
 * agreement on disk under the helper's cache key and starts the key sync. It then passes the click
 * on to the caller's own listener, if one was given.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

class AgreeClickListener implements AUNoticeDialog.OnClickPositiveListener
{
    final Activity context;
    final AUNoticeDialog.OnClickPositiveListener positiveListener;
    final KbProtocolHelper kbProtocolHelper;

    AgreeClickListener(KbProtocolHelper kbProtocolHelper, Activity context, AUNoticeDialog.OnClickPositiveListener positiveListener)
    {
        this.kbProtocolHelper = kbProtocolHelper;
        this.context = context;
        this.positiveListener = positiveListener;
    }

    public void onClick()
    {
        // With an empty or null cache key, nothing is stored or synced, but the caller's listener
        // still runs.
        if (!TextUtils.isEmpty(kbProtocolHelper.cacheKey))
        {
            // isAgreedInCache matches exactly this "true" value, so later needProtocol calls
            // return false without showing the dialog.
            DiskCacheHelper.writeToDisk("true", kbProtocolHelper.cacheKey);
            kbProtocolHelper.mSyncRpcModel.startSync(this.context);
        }

        if (this.positiveListener != null) {
            this.positiveListener.onClick();
        }
    }
}
