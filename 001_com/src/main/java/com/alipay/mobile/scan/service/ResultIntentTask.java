package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Builds an intent whose "code" extra holds the decoded rawCode.
 */
final class ResultIntentTask implements Runnable
{
    final ScanServiceImpl service;
    final String rawCode;

    ResultIntentTask(ScanServiceImpl service, String rawCode)
    {
        super();
        this.service = service;
        this.rawCode = rawCode;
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
    }
}
