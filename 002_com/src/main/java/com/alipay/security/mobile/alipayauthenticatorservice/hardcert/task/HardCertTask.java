package com.alipay.security.mobile.alipayauthenticatorservice.hardcert.task;

import android.content.Context;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.adapter.HardCertAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.flow.HardCertInvokeTEE;

/**
 * One hard-cert operation, run on HardCertAdapter's thread: the message's command goes to the TEE
 * and the result bundle back through the adapter.
 */
public class HardCertTask implements Runnable {
    private final Context mContext;
    private final Bundle mMessage;

    public HardCertTask(Context context, Bundle message) {
        this.mContext = context;
        this.mMessage = message;
    }

    @Override
    public void run() {
        Bundle result = new HardCertInvokeTEE(mContext, mMessage).doAuth();
        HardCertAdapter.getInstance(mContext).finishAuth(result);
    }
}
