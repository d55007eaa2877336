/*
 * Runs as a Runnable that builds a device and user query request with
 * TestManager.buildQueryRequest, adds each model's scene code and any non-empty value, and sends
 * it through the facade. It then copies the returned extension entries into the manager's shared
 * preferences. The manager supplies both the request builder and the preferences, and the facade
 * does the remote call. Any Throwable on the way is logged and not rethrown, so a failed query
 * leaves the stored preferences unchanged.
 */
package com.alipay.mobile.android.security.smarttest.impl;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.android.security.smarttest.model.RequestModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilesecurity.biz.gw.service.cdp.CdpQueryFacade;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryRequestPB;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryResultPB;
import com.alipay.mobilesecurity.core.model.cdp.EntryStringString;
import com.alipay.mobilesecurity.core.model.cdp.MapStringString;

import java.util.ArrayList;
import java.util.List;

public final class TestManager$1 implements Runnable {
    final String        userId;
    /**
     * Entries may be null and are skipped. A null array would throw inside the loop, and that
     * error would end up in the catch-all log.
     */
    final RequestModel[] models;
    final CdpQueryFacade facade;
    final TestManager manager;

    public TestManager$1(TestManager manager, String userId, RequestModel[] models, CdpQueryFacade cdpQueryFacade) {
        this.manager = manager;
        this.userId = userId;
        this.models = models;
        this.facade = cdpQueryFacade;
    }

    @Override
    public final void run() {

        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            CdpQueryRequestPB request = TestManager.buildQueryRequest(application, userId);
            // The request from buildQueryRequest gets fresh scene code and extension lists here,
            // so only the models below fill them.
            request.sceneCodes = new ArrayList<>();
            request.externParam = new MapStringString();
            request.externParam.entries = new ArrayList<>();

            for (RequestModel requestModel : models) {
                if (requestModel != null) {
                    request.sceneCodes.add(requestModel.sceneCode);
                    // Every non-null model adds its scene code, but only a non-empty value adds an
                    // entry keyed by that scene code. For example, models {A,"1"} and {B,""} give
                    // sceneCodes [A,B] and entries [A=1].
                    if (!TextUtils.isEmpty(requestModel.value)) {
                        List<EntryStringString> entries = request.externParam.entries;
                        EntryStringString entry = new EntryStringString();

                        entry.key = requestModel.sceneCode;
                        entry.value = requestModel.value;
                        entries.add(entry);
                    }
                }
            }

            CdpQueryResultPB cdpQueryResultPB = facade.query(request);
            if (cdpQueryResultPB == null) {
                return;
            }

            // Preferences are written only when the result reports success and carries an entry
            // list. Otherwise the run ends with nothing stored.
            if (application == null || cdpQueryResultPB == null || !cdpQueryResultPB.success || cdpQueryResultPB.externParam == null || cdpQueryResultPB.externParam.entries == null) {
                return;
            }

            SharedPreferences.Editor editor = manager.getPreferences(application).edit();

            // Empty values remove the stored key, others overwrite it
            for (EntryStringString entry : cdpQueryResultPB.externParam.entries) {
                if (TextUtils.isEmpty(entry.value)) {
                    editor.remove(entry.key);
                } else {
                    editor.putString(entry.key, entry.value);
                }
            }

            // commit writes synchronously, applying every put and remove from this result in one
            // batch.
            editor.commit();

        } catch (Throwable e) {
            // Catching Throwable keeps facade, network or runtime failures inside this runnable
            // instead of reaching whatever thread runs it.
            LoggerFactory.getTraceLogger().error("SMT_manager", e);
        }

    }
}
