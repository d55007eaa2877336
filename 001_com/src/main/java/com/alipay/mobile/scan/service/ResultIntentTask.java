package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.export.ScanCallback;

/**
 * Builds an intent whose "code" extra holds the decoded rawCode and hands it to the caller's
 * callback; success is reported only when a code was found.
 */
final class ResultIntentTask implements Runnable
{
    final ScanServiceImpl service;
    final String rawCode;
    final ScanCallback callback;

    ResultIntentTask(ScanServiceImpl service, String rawCode, ScanCallback callback)
    {
        super();
        this.service = service;
        this.rawCode = rawCode;
        this.callback = callback;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent();
        String code;
        // A null or empty rawCode skips decoding and stores a null "code" extra.
        if (TextUtils.isEmpty(rawCode))
        {
            code = null;
        } else
        {
            code = service.decodeQRBitmap(rawCode);
        }
        intent.putExtra("code", code);
        if (callback != null)
        {
            callback.onScanResult(code != null, intent);
        }
    }
}
