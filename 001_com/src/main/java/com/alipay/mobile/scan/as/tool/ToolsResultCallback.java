/*
 * Closes the tool scan once routing yields a result. onResult wraps the result string as the data
 * Uri of an OK result and adds the mapped scan type. It then reports success to ScanService and
 * finishes the activity.
 */
package com.alipay.mobile.scan.as.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;

final class ToolsResultCallback implements ResultCallback
{
    final ToolsCaptureActivity activity;

    ToolsResultCallback(ToolsCaptureActivity a)
    {
        activity = a;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onResult(final String result)
    {
        Intent mIntent = new Intent();
        // maType holds the type mapped by the most recent handleResultWithFlag call.
        mIntent.putExtra("MaType", activity.maType);
        // A null result is replaced with an empty string before parsing, so the caller still
        // receives an OK result.
        Uri uri = Uri.parse(null == result ? "" : result);
        mIntent.setData(uri);
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.notifyScanResult(true, mIntent);
        activity.finish();
    }
}
