/*
 * Runs on the UI thread after deletion. It unchecks select-all, hides the release-space label and
 * shows a one-button notice with the freed size; DismissSuccessListener handles that button.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ClearSuccessTask implements Runnable {
    final ClearChatTask owner;

    ClearSuccessTask(ClearChatTask clearChatTask) {
        this.owner = clearChatTask;
    }

    public final void run() {
        owner.ui.selectAllBox.setChecked(false);
        owner.ui.releaseSpaceText.setVisibility(View.INVISIBLE);
        // cleanedSize is read here before DismissSuccessListener zeroes it, so the message shows
        // the amount just freed.
        String message = String.format(owner.ui.getString(R.string.clean_success), new Object[] { CacheCleanerUtil.formatSize(owner.ui.cleanedSize) });
        APNoticePopDialog alipayNoticePopDialog = new APNoticePopDialog(owner.ui, null, message, owner.ui.getString(R.string.clean_ok), null);
        alipayNoticePopDialog.setPositiveListener(new DismissSuccessListener(this, alipayNoticePopDialog));
        alipayNoticePopDialog.show();
    }
}
