package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

/**
 * Wrapper for onClickPositive.
 * 
 */
final class DialogPositiveListener implements OnClickPositiveListener {

    final PassLinkClickListener owner;
    final String pointId;

    DialogPositiveListener(PassLinkClickListener owner, String pointId) {
        this.owner = owner;
        this.pointId = pointId;
    }

    @Override
    public final void onClick() {
        // The positive button passes the stored download url to the static
        // PassLinkClickListener.openDownloadUrl.
        PassLinkClickListener.openDownloadUrl(pointId);
    }

}
