/*
 * Handles the negative button of the protocol dialog. It stores "false" under the helper's cache
 * key when one is set, then forwards the click to the caller's listener if there is one.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

class DisagreeClickListener
        implements AUNoticeDialog.OnClickNegativeListener
{
    final AUNoticeDialog.OnClickNegativeListener negativeListener;
    final KbProtocolHelper kbProtocolHelper;

    DisagreeClickListener(KbProtocolHelper kbProtocolHelper, AUNoticeDialog.OnClickNegativeListener negativeListener)
    {
        this.kbProtocolHelper = kbProtocolHelper;
        this.negativeListener = negativeListener;
    }

    public void onClick()
    {
        if (!TextUtils.isEmpty(kbProtocolHelper.cacheKey))
        {
            // isAgreedInCache treats any value other than "true" as not agreed, so the dialog can
            // be offered again. Unlike the agree path, no sync is started.
            DiskCacheHelper.writeToDisk("false", kbProtocolHelper.cacheKey);
        }

        if (this.negativeListener != null) {
            this.negativeListener.onClick();
        }
    }
}
