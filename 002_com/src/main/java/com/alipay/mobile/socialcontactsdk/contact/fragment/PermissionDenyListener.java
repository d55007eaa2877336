/*
 * Handles the negative button of the contact permission dialog. It repeats the cancel path's steps
 * (reset tipShown, log, notify the fragment, store 1 under "contact_per_ok_" plus the suffix) and
 * also dismisses the dialog and sets a per-user "mm_done" flag to true.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

/**
 * listener of deny permission event.
 */
final class PermissionDenyListener implements OnClickNegativeListener {
    /**
     * suffix of the contact permission preference key
     */
    private final String contactKey;
    /**
     * the Dialog
     */
    private final AUNoticeDialog dialog;
    /**
     * the ContactPermissionFragment
     */
    final ContactPermissionFragment fragment;
    /**
     * the TraceLogger
     */
    final TraceLogger logger;

    /**
     * PermissionDenyListener constructor
     * @param fragment
     * @param auNoticeDialog
     * @param traceLogger
     * @param str
     */
    PermissionDenyListener(ContactPermissionFragment fragment, AUNoticeDialog auNoticeDialog, TraceLogger traceLogger, String str) {
        this.fragment = fragment;
        this.dialog = auNoticeDialog;
        this.logger = traceLogger;
        this.contactKey = str;
    }

    @Override
    public final void onClick() {
        this.fragment.tipShown = false;
        // Dismissed before the fragment is notified, so the dialog is already closing when
        // notifyPermissionChecked runs.
        this.dialog.dismiss();

        LogAgentUtil.UC_HB_2016_42();
        this.fragment.notifyPermissionChecked();

        // The flag key is "mm_done" followed by the signed-in user's id, so each account keeps its
        // own flag; it is written through the overload without the leading 1 that the putInt call
        // below uses.
        String userId = BaseHelperUtil.obtainUserId();
        SocialPreferenceManager.putBoolean("mm_done" + userId, true);
        this.logger.debug("SocialSdk_Sdk", "通讯录授权拒绝");
        // Only the key for this listener's suffix is set to 1, whereas the grant path writes all
        // four suffixes.
        SocialPreferenceManager.putInt(1, "contact_per_ok_" + this.contactKey, 1);
    }
}
