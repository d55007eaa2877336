/*
 * Positive-button handler for the agreement dialog: it records consent as "true" under the
 * manager's cache key and starts the protocol sync RPC unless that already succeeded. It then
 * calls the caller's own listener, if one was given.
 */
package telvilix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class AgreeClickListener implements APNoticePopDialog.OnClickPositiveListener {
    final APNoticePopDialog.OnClickPositiveListener listener;
    final Activity activity;
    final AgreementManager manager;

    AgreeClickListener(AgreementManager agreementManager, Activity activity, APNoticePopDialog.OnClickPositiveListener onClickPositiveListener) {
        this.manager = agreementManager;
        this.activity = activity;
        this.listener = onClickPositiveListener;
    }

    public final void onClick() {
        // Before the manager has built a cache key nothing is stored or synced, but the wrapped
        // listener still runs.
        if (!TextUtils.isEmpty(this.manager.cacheKey)) {
            DiskCacheHelper.writeToDisk("true", this.manager.cacheKey);
            this.manager.userSync.syncIfNeeded(this.activity);
        }
        if (this.listener != null) {
            this.listener.onClick();
        }
    }
}
