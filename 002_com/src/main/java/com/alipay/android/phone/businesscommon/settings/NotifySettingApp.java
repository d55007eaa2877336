/*
 * Micro application entry that, on start, launches NewMsgNofifyActivity_ rather than the base
 * class, because view binding and the threading of the RPC methods live in that subclass. The
 * other lifecycle callbacks do nothing, and getEntryClassName returns null.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class NotifySettingApp extends ActivityApplication {

    @Override
    protected void onStart() {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), NewMsgNofifyActivity_.class);
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    protected void onRestart(Bundle bundle) {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
