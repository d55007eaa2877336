package com.alipay.mobile.quinox.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * The manifest's stand-in for bundle activities that the manifest doesn't declare: the
 * instrumentation starts this component and creates the queued target class in its place. It is
 * itself created only when no target was queued, and then closes at once.
 */
public class StubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getBooleanExtra("TargetActivityNotFound", false)) {
            TraceLogger.w("StubActivity", "target activity not found, intent=" + getIntent());
        }
        finish();
    }
}
