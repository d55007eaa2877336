/*
 * Supplies extra text for crash reports: the keys of updated bundles, read through
 * BundleUpdateReader with the Context given at construction and joined by '|'.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.UncaughtExceptionCallback;

import java.util.Iterator;
import java.util.Set;

final class ExternalExceptionInfoCallback implements UncaughtExceptionCallback {
    final Context context;

    ExternalExceptionInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public final String getExternalExceptionInfo(Thread thread, Throwable ex) {
        try {
            Set bundleKeys = BundleUpdateReader.getUpdateBundleKeys(this.context);
            if (bundleKeys != null && !bundleKeys.isEmpty()) {
                StringBuilder bundleInfo = new StringBuilder();
                Iterator iterator = bundleKeys.iterator();
                while (iterator.hasNext()) {
                    bundleInfo.append((String) iterator.next()).append("|");
                }
                // Drops the trailing separator. This cannot underflow because the set is
                // non-empty, so at least one '|' was appended; keys {a, b} give 'a|b'.
                bundleInfo.deleteCharAt(bundleInfo.length() - 1);
                return bundleInfo.toString();
            }
        } catch (Throwable t) {
            // Errors are logged rather than thrown, so building crash info never adds a second
            // exception.
            LoggerFactory.getTraceLogger().error("DynamicRelease", t);
        }
        // Reached when there are no keys or reading them failed; null then means no extra info.
        return null;
    }
}
