/*
 * Negative-button handler for the agreement dialog: it stores "false" under the manager's consent
 * key, so isAgreed then returns false. It then calls the caller's listener, if one was given.
 */
package telvilix.helper;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DisagreeClickListener implements APNoticePopDialog.OnClickNegativeListener {
    final APNoticePopDialog.OnClickNegativeListener listener;
    final AgreementManager manager;

    DisagreeClickListener(AgreementManager agreementManager, APNoticePopDialog.OnClickNegativeListener onClickNegativeListener) {
        this.manager = agreementManager;
        this.listener = onClickNegativeListener;
    }

    public final void onClick() {
        // With no key yet, nothing is written; refusal never starts a sync RPC.
        if (!TextUtils.isEmpty(this.manager.cacheKey)) {
            DiskCacheHelper.writeToDisk("false", this.manager.cacheKey);
        }
        if (this.listener != null) {
            this.listener.onClick();
        }
    }
}
