/*
 * Looks up SchemeService through the micro-application context on each call and returns its
 * integer result for the given Uri unchanged. Nothing is cached, so every call repeats the lookup.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.api.SchemaExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

public class SchemaExecutorImpl implements SchemaExecutor {
    public SchemaExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int process(Uri uri) {
        return ((SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(uri);
    }
}
