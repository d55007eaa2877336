/*
 * Handles the positive button of the contact permission dialog: dismisses it, logs, writes 2 under
 * "contact_per_ok_tab", "contact_per_ok_new", "contact_per_ok_friend" and "contact_per_ok_select"
 * in preference set 1, commits them, then asks the fragment to request the read-contacts
 * permission. Unlike the deny and cancel listeners it does not reset tipShown or call
 * notifyPermissionChecked.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

/**
 * listener of grant permission event
 *
 */
final class PermissionGrantListener implements OnClickPositiveListener {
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
     * PermissionGrantListener constructor
     * @param fragment
     * @param auNoticeDialog
     * @param traceLogger
     */
    PermissionGrantListener(ContactPermissionFragment fragment, AUNoticeDialog auNoticeDialog, TraceLogger traceLogger) {
        this.fragment = fragment;
        this.dialog = auNoticeDialog;
        this.logger = traceLogger;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        LogAgentUtil.UC_HB_2016_41();
        this.logger.debug("SocialSdk_Sdk", "通讯录授权允许");
        // One preferences object takes all four writes and a single commit, so the values are
        // saved together.
        APSharedPreferences socialSharedPref = SocialPreferenceManager.getSocialSharedPreferences(1);
        socialSharedPref.putInt("contact_per_ok_tab", 2);
        socialSharedPref.putInt("contact_per_ok_new", 2);
        socialSharedPref.putInt("contact_per_ok_friend", 2);
        socialSharedPref.putInt("contact_per_ok_select", 2);
        socialSharedPref.commit();
        // Called after the commit, so all four stored values are already saved when the permission
        // request starts.
        this.fragment.getReadContactsPermission();
    }

}
