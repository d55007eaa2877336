/*
 * Turns a map of template requests into a status per template by passing it to a
 * DynamicTemplateService that is looked up once for each helper instance. Any FAIL status is then
 * upgraded to EXIST when a cached copy of that template exists locally. Both buildTemplate
 * overloads share the same input guard, timing log and local-cache check. One overload returns the
 * map; the other hands it to an OnTemplatePrepareFinish callback. requestTemplateAsync delegates
 * to the service's async call, and it reports null to its callback whenever the request is skipped
 * or throws.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.content.Context;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobiletms.common.service.facade.rpc.Template;

import java.util.Map;

public class BirdNestHelper {
    private static String TAG = "o2ohome.BirdNestHelper";
    private Context context;
    /**
     * Looked up when the helper is constructed; if no service is found, the build and async
     * methods skip the call and yield null.
     */
    private final DynamicTemplateService templateService = (DynamicTemplateService) OpenPageHelper.getExtServiceByInterface(DynamicTemplateService.class);

    public BirdNestHelper(Context context) {
        this.context = context;
    }

    public Map<String, DynamicTemplateService.TemplateStatus> buildTemplate(Map<String, String> templateRequestMap) {
        Map<String, DynamicTemplateService.TemplateStatus> resultMap = null;
        // On null or empty input, or when the service or context is missing, no call is made and
        // the result stays null.
        if (!(templateRequestMap == null || templateRequestMap.isEmpty() || this.templateService == null || this.context == null)) {
            long startTime = System.currentTimeMillis();
            try {
                resultMap = this.templateService.handleBirdResponse(templateRequestMap, this.context);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, "buildTemplate(1) Exception");
                LogCatLog.printStackTraceAndMore(e);
            }
            // Elapsed time is logged even when the call threw, so failures still show up in the
            // BirdNest_Rsp timing.
            MonitorLogHelper.performance("O2OHOME", "BirdNest_Rsp", System.currentTimeMillis() - startTime);
            // Patches FAIL statuses in place; a null result left by an exception passes through
            // unchanged.
            checkLocalTemplate(resultMap);
        }
        return resultMap;
    }

    /**
     * Same flow as the returning overload, but the result goes to the callback on the calling
     * thread, even when the input was skipped and the map is null.
     */
    public void buildTemplate(Map<String, String> templateRequestMap, BirdNestHelper$OnTemplatePrepareFinish finishCallback) {
        Map<String, DynamicTemplateService.TemplateStatus> resultMap = null;
        if (!(templateRequestMap == null || templateRequestMap.isEmpty() || this.templateService == null || this.context == null)) {
            long startTime = System.currentTimeMillis();
            try {
                resultMap = this.templateService.handleBirdResponse(templateRequestMap, this.context);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, "buildTemplate(2) Exception");
                LogCatLog.printStackTraceAndMore(e);
            }
            MonitorLogHelper.performance("O2OHOME", "BirdNest_Rsp", System.currentTimeMillis() - startTime);
            checkLocalTemplate(resultMap);
        }
        if (finishCallback != null) {
            finishCallback.onFinish(resultMap);
        }
    }

    /**
     * Mutates the given map: an entry with status FAIL becomes EXIST when getCachedTemplate
     * returns a template for its key. For example, {a: FAIL} with a cached copy of a becomes {a:
     * EXIST}. Other statuses are left as they are.
     */
    public void checkLocalTemplate(Map<String, DynamicTemplateService.TemplateStatus> resultMap) {
        if (resultMap == null || resultMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, DynamicTemplateService.TemplateStatus> entry : resultMap.entrySet()) {
            if (entry.getValue() == DynamicTemplateService.TemplateStatus.FAIL) {
                Template localTemplate = this.templateService.getCachedTemplate(entry.getKey(), this.context);
                if (localTemplate != null) {
                    entry.setValue(DynamicTemplateService.TemplateStatus.EXIST);
                    LoggerFactory.getTraceLogger().debug(TAG, "use local birdNest template: " + entry.getKey() + " versionTime: " + localTemplate.publishVersion);
                }
            }
        }
    }

    public String getBirdParams(String templateId) {
        // Empty string when no template service was found.
        return this.templateService != null ? this.templateService.birdParams(templateId) : "";
    }

    public void requestTemplateAsync(Map<String, String> templateRequestMap, HandleBirdResponseCallback callback) {
        // Without a callback there is nowhere to report a result, so nothing is requested.
        if (callback == null) {
            return;
        }
        if (templateRequestMap == null || templateRequestMap.isEmpty() || this.templateService == null || this.context == null) {
            callback.callback(null);
            return;
        }
        try {
            this.templateService.handleBirdResponseAsync(templateRequestMap, this.context, callback);
        } catch (IllegalArgumentException e) {
            callback.callback(null);
        } catch (Exception e2) {
            callback.callback(null);
            LoggerFactory.getTraceLogger().debug(TAG, "buildTemplate(3) Exception");
            LogCatLog.printStackTraceAndMore(e2);
        }
    }
}
