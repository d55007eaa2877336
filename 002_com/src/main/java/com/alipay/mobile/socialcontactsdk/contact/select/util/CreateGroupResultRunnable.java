/*
 * Runnable that forwards a failed protobuf GroupCreateResult to
 * BaseCreateGroupHelper.handleCreateGroupFailure, pairing its code and description with the
 * accounts currently selected in the ContactSelectActivity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult;

final class CreateGroupResultRunnable implements Runnable {
    final ContactSelectActivity activity;
    final GroupCreateResult result;

    CreateGroupResultRunnable(ContactSelectActivity contactSelectActivity, GroupCreateResult groupCreateResult) {
        this.activity = contactSelectActivity;
        this.result = groupCreateResult;
    }

    public final void run() {
        // resultCode is a boxed Integer that is unboxed here, so both the result and its code must
        // be non-null; the selected accounts are read when the runnable runs, not when it was
        // built.
        BaseCreateGroupHelper.handleCreateGroupFailure(this.activity, this.result.resultCode.intValue(), this.result.resultDesc, ((BaseSelectActivity) this.activity).selectedAccounts.values());
    }
}
