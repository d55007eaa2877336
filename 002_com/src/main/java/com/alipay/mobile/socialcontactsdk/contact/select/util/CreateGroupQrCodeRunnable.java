/*
 * Runnable that carries a CreateGroupAndQrCodeResult and passes it, with the captured
 * ContactSelectActivity, to BaseCreateGroupHelper.showGroupQrCode, so the response can be shown
 * from whichever thread runs it.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;

final class CreateGroupQrCodeRunnable implements Runnable {
    final ContactSelectActivity activity;
    final CreateGroupAndQrCodeResult result;

    CreateGroupQrCodeRunnable(ContactSelectActivity contactSelectActivity, CreateGroupAndQrCodeResult createGroupAndQrCodeResult) {
        this.activity = contactSelectActivity;
        this.result = createGroupAndQrCodeResult;
    }

    public final void run() {
        BaseCreateGroupHelper.showGroupQrCode(this.activity, this.result);
    }
}
