/*
 * Handles cancellation of the contact permission dialog: marks the tip as no longer shown, logs,
 * tells the fragment the permission check is done and stores 1 under "contact_per_ok_" plus the
 * suffix given at construction. PermissionDenyListener writes the same 1, while
 * PermissionGrantListener writes 2 to keys of the same form.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

/**
 * listener of cancel permission event.
 *
 */
final class PermissionCancelListener implements OnCancelListener {
    /**
     * suffix of the contact permission preference key
     */
    private final String contactKey;
    /**
     * the ContactPermissionFragment
     */
    final ContactPermissionFragment fragment;
    /**
     * the TraceLogger
     */
    final TraceLogger logger;

    /**
     * PermissionCancelListener constructor
     * @param fragment
     * @param traceLogger
     * @param str
     */
    PermissionCancelListener(ContactPermissionFragment fragment, TraceLogger traceLogger, String str) {
        this.fragment = fragment;
        this.logger = traceLogger;
        this.contactKey = str;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Reset first, so the fragment already sees the tip as closed when notifyPermissionChecked
        // runs.
        this.fragment.tipShown = false;
        LogAgentUtil.UC_HB_2016_42();
        this.fragment.notifyPermissionChecked();
        this.logger.debug("SocialSdk_Sdk", "通讯录授权cancel拒绝");
        // With a suffix of "tab" the key is "contact_per_ok_tab", the same key
        // PermissionGrantListener sets to 2.
        SocialPreferenceManager.putInt(1, "contact_per_ok_" + this.contactKey, 1);
    }
}
