/*
 * Loads templates and caches their parsed models per screen. Static helpers run the download
 * through TemplateDownloader synchronously or on a thread pool, and fetch or save single templates
 * through the configured resource provider, each reading the provider's answer from a callback
 * holder. The singleton keeps four maps: the cache ids each context uses, the contexts using each
 * cache id, and the models by cache id in a normal and a compat map. appendTemplateModelImpl fills
 * them, fetchInitializedModel reads them, and clearTemplateModelImpl drops a context, destroying a
 * model once no context still refers to it.
 */
package com.lorrezo.android.mist.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.Template;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.api.TemplateStatus;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.flex.MistTemplateModelImpl;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.ThreadPoolUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TemplateSystem {

    /**
     * Lazily created singleton; see getInstance.
     */
    static TemplateSystem sInstance;

    /**
     * Context hash code to the set of cache id strings that context registered.
     */
    SparseArray contextHashToTemplateCacheId;

    /**
     * Reverse index from cache id to the set of context hash codes using it, acting as a reference
     * count when clearing.
     */
    Map templateCacheIdToContextHash;

    /**
     * Models registered with isCompact false, keyed by cache id.
     */
    Map templateCacheIdToModel;

    /**
     * Models registered with isCompact true, which TemplateDownloader passes for a missing or FAIL
     * download status, keyed by cache id.
     */
    Map templateCacheIdToModelCompat;

    /**
     * Creation is guarded by the class lock so concurrent first calls build one instance; the
     * return reads the field after the lock is released.
     */
    public static TemplateSystem getInstance() {
        synchronized (TemplateSystem.class) {
            if (sInstance == null) {
                sInstance = new TemplateSystem();
            }
        }
        return sInstance;
    }

    /**
     * Runs syncDownloadTemplates on the thread pool; the callback is posted to the main thread
     * afterward.
     */
    public static void asyncDownloadTemplates(Env env, List templates, TemplateDownloader.DownloadCallback callback) {
        ThreadPoolUtil.getInstance().execute(new AsyncAction(templates, env, callback));
    }

    public static boolean syncDownloadTemplates(Env env, List templates) {
        return syncDownloadTemplates(null, env, templates);
    }

    /**
     * Null or empty input returns true with no download.
     */
    public static boolean syncDownloadTemplates(Context context, Env env, List templates) {
        if (templates != null && !templates.isEmpty()) {
            TemplateStatus status = TemplateDownloader.downloadTemplatesStatus(context, env, templates);
            // downloadTemplatesStatus only yields EXIST, UPDATE or FAIL, so the success event
            // fires when at least one template came back as ADD or UPDATE.
            if (status == TemplateStatus.ADD || status == TemplateStatus.UPDATE) {
                MonitorUtils.successDynamicPage(env);
            }
            return status != TemplateStatus.FAIL;
        } else {
            return true;
        }
    }

    /**
     * Looks a template up with getLatest set to the string true in its JSON. If parsing throws, or
     * yields null so toJSONString throws, the exception is caught and the unmodified info string
     * is used.
     */
    public static Template getLocalTemplateCompatible(Env env, TemplateModel tplModel) {
        String templateJson;
        if (tplModel == null) {
            return null;
        }
        templateJson = tplModel.getInfo();
        try {
            JSONObject tplJson = JSON.parseObject(tplModel.getInfo());
            if (tplJson != null) {
                tplJson.put("getLatest", "true");
                KbdLog.i("getLocalTemplateCompatible getLatest=true");
            }
            templateJson = tplJson.toJSONString();
        } catch (Exception e) {
            KbdLog.d("getLocalTemplateCompatible changes json error:" + e.toString());
        }

        return getLocalTemplate(env, tplModel.getName(), templateJson);
    }

    public static Template getLocalTemplate(Env env, TemplateModel tplModel) {
        if (tplModel == null) {
            return null;
        }
        return getLocalTemplate(env, tplModel.getName(), tplModel.getInfo());
    }

    /**
     * An empty id returns null without calling the provider.
     */
    public static Template getLocalTemplate(Env env, String templateId, String templateJson) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        Config config = MistCore.getInstance().getConfig();
        Config.ResProvider.ResParam resParam = new Config.ResProvider.ResParam();
        // The provider receives a one-entry map from id to JSON, plus the env under the key env.
        Map map = Collections.singletonMap(templateId, templateJson);
        resParam.value = map;
        resParam.put("env", env);
        final Config.ResProvider.ResResult resResult = new Config.ResProvider.ResResult();
        // The result is read right after obtainLocal, so it holds whatever the callback set before
        // that call returned, or null.
        config.getResProvider().obtainLocal("template", resParam, new Config.ResProvider.Callback() {
                    public final void onCallback(Config.ResProvider.ResResult res) {
                        resResult.value = res.value;
                    }
        }, false);
        return (Template) resResult.value;
    }

    /**
     * Passes the template as the value and the env and raw JSON as named parameters; the return is
     * the Boolean the provider's callback set.
     */
    public static boolean saveTemplate(Env env, Template template, String templateJson) {
        Config.ResProvider.ResParam resParam = new Config.ResProvider.ResParam();
        resParam.put("env", env);
        resParam.value = template;
        resParam.put("templateJson", templateJson);
        final Config.ResProvider.ResResult resResult = new Config.ResProvider.ResResult();
        MistCore.getInstance().getConfig().getResProvider().saveResource("template", resParam, new Config.ResProvider.Callback() {
            public final void onCallback(Config.ResProvider.ResResult res) {
                resResult.value = res.value;
            }
        }, false);
        return (Boolean) resResult.value;
    }

    public TemplateSystem() {
        contextHashToTemplateCacheId = new SparseArray();
        templateCacheIdToContextHash = new HashMap();
        templateCacheIdToModel = new HashMap();
        templateCacheIdToModelCompat = new HashMap();
    }

    /**
     * Cache key joins name and JSON, e.g. name card and JSON {} give card[{}], so the same name
     * with different JSON is cached separately.
     */
    public static String createCacheIdWithTemplate(String tplName, String tplJson) {
        return tplName + "[" + tplJson + "]";
    }

    /**
     * Links the context and the model's cache id in both indexes, creating each set on first use;
     * sets ignore repeats, so registering twice keeps one link. A later model for the same cache
     * id replaces the earlier entry in the chosen map.
     */
    public void appendTemplateModelImpl(Context context, TemplateModelImpl model, boolean isCompact) {
        int contextHash = context.hashCode();
        String cacheId = model.getTemplateCacheId();
        Set templateCacheIds = (Set) contextHashToTemplateCacheId.get(contextHash);
        if (templateCacheIds == null) {
            templateCacheIds = new HashSet();
            contextHashToTemplateCacheId.put(contextHash, templateCacheIds);
        }
        if (!templateCacheIds.contains(cacheId)) {
            templateCacheIds.add(cacheId);
        }
        Set contextHashes = (Set) templateCacheIdToContextHash.get(cacheId);
        if (contextHashes == null) {
            contextHashes = new HashSet();
            templateCacheIdToContextHash.put(cacheId, contextHashes);
        }
        if (!contextHashes.contains(contextHash)) {
            contextHashes.add(contextHash);
        }
        if (isCompact) {
            templateCacheIdToModelCompat.put(cacheId, model);
        } else {
            templateCacheIdToModel.put(cacheId, model);
        }
    }
    /**
     * Returns true only when a non-null template's config parses; on any Throwable it deletes the
     * template's file if one is named, reports the parse failure and returns false.
     */
    public static boolean parseTemplateData(Template template, TemplateModelImpl model) {
        if (template != null) {
            try {
                String details = model.getInfo();
                model.parseTemplateConfig(template, details);
                return true;
            } catch (Throwable t) {
                KbdLog.e("parseTemplateData() not JSON:" + model.getClass().getSimpleName(), t);
                String exceptionMessage;
                // The report message records whether the delete worked or why it threw, and uses
                // the original message when no file is set.
                if (!TextUtils.isEmpty(template.file)) {
                    try {
                        String message;
                        if (new File(template.file).delete()) {
                            message = "success";
                        } else {
                            message = "fail";
                        }
                        exceptionMessage = "delete file " + message + " for exception:" + t.getMessage();
                    } catch (Throwable t1) {
                        KbdLog.e("error");
                        exceptionMessage = "delete file failed:" + t1.getMessage();
                    }
                } else {
                    exceptionMessage = t.getMessage();
                }
                // Models other than MistTemplateModelImpl are reported under their name with
                // -crossplatform appended.
                if (model instanceof MistTemplateModelImpl) {
                    MonitorUtils.failedDynamicParse(model.getName(), model.obtainMonitorParams(), exceptionMessage);
                } else {
                    MonitorUtils.failedDynamicParse(model.getName() + "-crossplatform", model.obtainMonitorParams(), exceptionMessage);
                }
            }
        }
        return false;
    }

    /**
     * Builds a model only from a template whose data string is non-empty, returning null otherwise
     * or after a handled failure. Only IllegalArgumentException is caught; it triggers the same
     * file deletion and report as parseTemplateData, using monitorInfo as the report parameters,
     * while other exceptions reach the caller.
     */
    public static TemplateModelImpl parseTemplateModelImpl(Env env, Template template, TemplateModel tplModel, Map monitorInfo) {
        if (template != null && !TextUtils.isEmpty((String)template.data)) {
            try {
                return TemplateModelImpl.createTemplateModelImpl(env, tplModel, template, monitorInfo);
            } catch (IllegalArgumentException t) {
                KbdLog.e("parseTemplateData() not JSON:" + tplModel.getClass().getSimpleName(), t);
                String exceptionMessage;
                if (!TextUtils.isEmpty(template.file)) {
                    try {
                        String message;
                        if (new File(template.file).delete()) {
                            message = "success";
                        } else {
                            message = "fail";
                        }
                        exceptionMessage = "delete file " + message + " for exception:" + t.getMessage();
                    } catch (Throwable t1) {
                        KbdLog.e("error");
                        exceptionMessage = "delete file failed:" + t1.getMessage();
                    }
                } else {
                    exceptionMessage = t.getMessage();
                }
                if (tplModel instanceof MistTemplateModelImpl) {
                    MonitorUtils.failedDynamicParse(tplModel.getName(), monitorInfo, exceptionMessage);
                } else {
                    MonitorUtils.failedDynamicParse(tplModel.getName() + "-crossplatform", monitorInfo, exceptionMessage);
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the cache id from name and JSON and checks the normal map first, falling back to
     * the compat map; null if neither holds it.
     */
    public TemplateModelImpl fetchInitializedModel(String tplName, String tplJson) {
        String cacheId = createCacheIdWithTemplate(tplName, tplJson);
        TemplateModelImpl model;
        if (templateCacheIdToModel.containsKey(cacheId)) {
            model = (TemplateModelImpl) templateCacheIdToModel.get(cacheId);
        } else {
            model = (TemplateModelImpl) templateCacheIdToModelCompat.get(cacheId);
        }
        return model;
    }

    /**
     * Drops every link for this context and destroys a model, in either map, once its last context
     * is gone. For example, a cache id used by contexts A and B keeps its models after A is
     * cleared, with one reference left, and loses them when B is cleared.
     */
    public void clearTemplateModelImpl(Context context) {
        int contextHash = context.hashCode();

        Set templateCacheIds = (Set) contextHashToTemplateCacheId.get(contextHash);
        // The context entry is removed before walking its ids, so a second call for the same
        // context finds nothing to do.
        contextHashToTemplateCacheId.remove(contextHash);
        KbdLog.d("TemplateSystem >> clearTemplateModelImpl : remove templates for Activity:" + String.format("0x%08x", contextHash));
        if (templateCacheIds != null && !templateCacheIds.isEmpty()) {
            for (Iterator templateCacheId = templateCacheIds.iterator(); templateCacheId.hasNext();) {
                String cacheId = (String) templateCacheId.next();
                Set contextHashes = (Set) templateCacheIdToContextHash.get(cacheId);
                contextHashes.remove(contextHash);
                KbdLog.d(String.format(Locale.US, "TemplateSystem >> clearTemplateModelImpl : remove Activity[0x%08x] from template '%s'. the rest of references is %d.", contextHash, cacheId, contextHashes.size()));
                // Both maps are checked because one cache id may have a model in each.
                if (contextHashes.isEmpty()) {
                    templateCacheIdToContextHash.remove(cacheId);
                    TemplateModelImpl model = (TemplateModelImpl) templateCacheIdToModel.remove(cacheId);
                    if (model != null) {
                        model.destroy();
                        KbdLog.d("TemplateSystem >> clearTemplateModelImpl : remove template '" + cacheId + "' from cache.");
                    }
                    model = (TemplateModelImpl) templateCacheIdToModelCompat.remove(cacheId);
                    if (model != null) {
                        model.destroy();
                        KbdLog.d("TemplateSystem >> clearTemplateModelImpl : remove template from compat cache:" + cacheId);
                    }
                }
            }
        }
    }

    /**
     * Carries one asynchronous download request from asyncDownloadTemplates to the thread pool.
     */
    private static class AsyncAction implements Runnable {

        private List templates;
        private Env env;
        private TemplateDownloader.DownloadCallback callback;

        protected AsyncAction(List templateModels, Env env, TemplateDownloader.DownloadCallback callback) {
            this.templates = templateModels;
            this.env = env;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Runs on the pool thread with no context, so no models are registered in the cache.
            final boolean result = syncDownloadTemplates(env, templates);
            // The callback runs on the main looper and receives the original list.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.callback(result, templates);
                }

            });
        }
    }
}
