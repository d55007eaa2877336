/*
 * Stand-in for the pay engine's local-view screen (the engine and its template renderer are not
 * rebuilt). The engine would render the template page that the request data names; nothing renders
 * here, so the screen tells its caller that the page did not load, by a local broadcast under the
 * caller's fail notification name, and closes.
 */
package com.alipay.android.app.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class LocalViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String failNotifyName = getIntent() == null ? null : getIntent().getStringExtra("failNotifyName");
        if (!TextUtils.isEmpty(failNotifyName)) {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(failNotifyName));
        }
        finish();
    }
}
