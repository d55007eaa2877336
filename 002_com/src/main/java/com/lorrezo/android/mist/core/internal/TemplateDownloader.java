/*
 * Asks the configured resource provider to fetch a list of templates remotely, then resolves each
 * one from local storage and folds the per-template outcomes into one status.
 * downloadTemplatesStatus builds the request, captures the provider's status map through a
 * callback and hands it to checkLocalTemplates. That method looks each template up through
 * TemplateSystem, reports monitoring events and parses the result into a model. For an Activity
 * context, it also registers that model with the TemplateSystem singleton.
 */
package com.lorrezo.android.mist.core.internal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.Template;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.api.TemplateStatus;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemplateDownloader {

    /**
     * Receives the overall boolean outcome together with the same template list that was
     * requested.
     */
    public interface DownloadCallback {
        public void callback(boolean result, List templates);
    }

    /**
     * Pairs the status reported for one template with the template found locally for it.
     */
    static class TemplateResult {
        TemplateStatus status;
        Template template;
    }

    /**
     * True unless the combined status is FAIL, so a null or empty list also counts as success.
     */
    public static boolean downloadTemplates(Env env, List templates) {
        TemplateStatus status = downloadTemplatesStatus(env, templates);
        return status != TemplateStatus.FAIL;
    }

    public static TemplateStatus downloadTemplatesStatus(Env env, List templates) {
        return downloadTemplatesStatus(null, env, templates);
    }

    public static TemplateStatus downloadTemplatesStatus(Context context, Env env, List templates) {
        // A null or empty list skips the provider entirely and reports EXIST.
        if (templates != null && !templates.isEmpty()) {
            Config.ResProvider resProvider = MistCore.getInstance().getConfig().getResProvider();
            Config.ResProvider.ResParam resParam = new Config.ResProvider.ResParam();
            resParam.value = templates;
            resParam.put("env", env);
            // The callback copies the provider's answer into this holder, and the map is read
            // right after obtainRemote returns, so the result depends on the callback having run
            // by then; if value is still null, every template is treated as EXIST below.
            final Config.ResProvider.ResResult resResult = new Config.ResProvider.ResResult();
            resProvider.obtainRemote("template", resParam, new Config.ResProvider.Callback() {
                        public final void onCallback(Config.ResProvider.ResResult res) {
                            resResult.value = res.value;
                            resResult.putAll(res);
                        }
            }, false);
            return checkLocalTemplates(context, env, templates, (Map) resResult.value);
        }
        return TemplateStatus.EXIST;
    }

    public static TemplateStatus checkLocalTemplates(Env env, List templates, Map statusMap) {
        return checkLocalTemplates(null, env, templates, statusMap);
    }

    /**
     * Returns FAIL if any template cannot be found locally or parsed, otherwise UPDATE when at
     * least one template had status ADD or UPDATE, else EXIST. For example, statuses ADD, EXIST
     * and FAIL, all found and parsed, give newCount 1 and so UPDATE, because a FAIL status alone
     * only switches to the compatible lookup.
     */
    public static TemplateStatus checkLocalTemplates(Context context, Env env, List templates, Map statusMap) {
        TemplateStatus finalStatus = TemplateStatus.EXIST;
        StringBuilder failReporter = new StringBuilder();
        int newCount = 0;
        TemplateResult result;
        String tplid;
        StringBuilder log = null;
        JSONObject tplJson = null;
        String bizCode = null;
        Iterator iterator = templates.iterator();
        while (iterator.hasNext()) {
            TemplateModel tpl = (TemplateModel) iterator.next();
            Map tplStatusMap;
            // Without a status map each template gets a one-entry map naming it EXIST, so it takes
            // the plain local lookup.
            if (statusMap != null) {
                tplStatusMap = statusMap;
            } else {
                tplStatusMap = Collections.singletonMap(tpl.getName(), TemplateStatus.EXIST);
            }
            tplJson = JSON.parseObject(tpl.getInfo());
            tplid = tpl.getName();
            // Monitoring falls back to the biz code MIST_DEF when env or its bizCode is missing.
            bizCode = (env == null || TextUtils.isEmpty(env.bizCode)) ? "MIST_DEF" : env.bizCode;
            log = new StringBuilder();
            log.append("getTemplateObject() TemplateId: ").append(tplid).append(" TemplateJson: ").append(tpl.getInfo());
            result = new TemplateResult();
            result.status = (TemplateStatus) tplStatusMap.get(tplid);
            // A missing or FAIL status is reported as a failed download and the template is
            // fetched through the compatible lookup, which adds getLatest to the lookup JSON.
            if (result.status == null || result.status == TemplateStatus.FAIL) {
                log.append(" Download status :FAIL");
                MonitorUtils.failedDynamicTemplateDownload(tpl.getName(), tplJson, TemplateModelImpl.isFromBirdNest(env), bizCode);
                result.template = TemplateSystem.getLocalTemplateCompatible(env, tpl);
            } else if (result.status == TemplateStatus.ADD || result.status == TemplateStatus.UPDATE) {
                log.append(" Download status :" + tplStatusMap.get(tplid));
                MonitorUtils.successDynamicTemplate(tpl.getName(), true, tplJson, TemplateModelImpl.isFromBirdNest(env), bizCode);
                result.template = TemplateSystem.getLocalTemplate(env, tpl);
            } else {
                if (tplStatusMap.get(tplid) == TemplateStatus.EXIST) {
                    log.append(" Download status :EXIST");
                }
                result.template = TemplateSystem.getLocalTemplate(env, tpl);
            }
            // A template not found locally counts as a failure below whatever its download status
            // was.
            if (result.template != null) {
                log.append(" version: ").append(result.template.version);
                log.append(" tplVersion: ").append(result.template.engineVersion);
            } else {
                MonitorUtils.failedDynamicTemplate(tpl.getName(), tplJson, TemplateModelImpl.isFromBirdNest(env), bizCode);
            }
            KbdLog.d(log.toString());
            if (result.template != null) {
                TemplateModelImpl model = TemplateSystem.parseTemplateModelImpl(env, result.template, tpl, tplJson);
                if (model != null) {
                    KbdLog.d(String.format("TemplateModel actually id=%s version=%s", model.getName(), model.getActuallyVersion()));
                    model.setExisting(true);
                    // newCount reads the status map entry, treating an absent key as EXIST, so
                    // only ADD or UPDATE entries add to it.
                    TemplateStatus status = tplStatusMap.containsKey(tpl.getName()) ? (TemplateStatus) tplStatusMap.get(tpl.getName()) : TemplateStatus.EXIST;
                    if (status == TemplateStatus.ADD || status == TemplateStatus.UPDATE) {
                        ++newCount;
                    }
                    // Only an Activity context registers the model; the compat flag mirrors
                    // whether the download status was missing or FAIL, which decides which
                    // TemplateSystem cache map receives it.
                    if (context instanceof Activity) {
                        TemplateSystem.getInstance().appendTemplateModelImpl((Activity)context, model, (result.status == null || result.status == TemplateStatus.FAIL));
                    }
                } else {
                    // Failed names are joined with # for one failed-page report at the end.
                    failReporter.append(tpl.getName()).append("#");
                    finalStatus = TemplateStatus.FAIL;
                }
            } else {
                failReporter.append(tpl.getName()).append("#");
                finalStatus = TemplateStatus.FAIL;
            }
        }
        // Any failure outweighs newCount; the names collected above are reported once.
        if (finalStatus == TemplateStatus.FAIL) {
            MonitorUtils.failedDynamicPage(env, failReporter.toString());
        } else {
            finalStatus = newCount > 0 ? TemplateStatus.UPDATE : TemplateStatus.EXIST;
        }
        return finalStatus;
    }
}
