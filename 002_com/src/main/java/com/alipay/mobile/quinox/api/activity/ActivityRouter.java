package com.alipay.mobile.quinox.api.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Sees every activity start before quinox's instrumentation handles it, and may hand back another
 * intent to start instead; null keeps the original.
 */
public interface ActivityRouter {
    Intent execStartActivity(Context who, Intent intent, int requestCode);
}
