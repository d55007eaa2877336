/*
 * Resolves templates by id and version, trying in order a debug-only dev directory, an in-memory
 * LRU cache, a local database, bundled assets, the multimedia file cache and finally a network
 * download. performRemote runs that chain for a batch and returns a status per id; it blocks until
 * every download reports or 20 seconds pass. performLocal and getLocalTemple run only the local
 * steps for one id, and saveResource stores a template handed in from outside. Resolved content
 * passes through buildTemplate, is cached under the key "id$version" and is saved with the app's
 * version name. Static fields hold the cached version name and the parsed preset version list.
 */
package com.lorrezo.android.mist.provider;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.Config.ResProvider.Callback;
import com.lorrezo.android.mist.api.Config.ResProvider.ResParam;
import com.lorrezo.android.mist.api.Config.ResProvider.ResResult;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.Template;
import com.lorrezo.android.mist.api.TemplateLruCache;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.api.TemplateStatus;
import com.lorrezo.android.mist.storage.TemplateInfo;
import com.lorrezo.android.mist.storage.TemplateInfoStorage;
import com.lorrezo.android.mist.util.FileUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Template download perform
 */
public class TemplatePerformerFileExecutor {

    /**
     * Remote config key. Only the value "0" turns HTTPS off for downloads; a missing value or a
     * missing config service leaves it on.
     */
    public static final String CONFIG_KEY_HTTPS = "O2O_MIST_FILE_DOWNLOAD_HTTPS";
    /**
     * Remote config key for the pause, in milliseconds, before the multimedia cache is read again
     * after a download finishes without readable content.
     */
    public static final String CONFIG_KEY_RETRY = "O2O_MIST_FILE_RETRY_TIME";
    /**
     * Name of the app-private directory, obtained through Context.getDir. In debug mode only, a
     * file in it named exactly as the template id is loaded.
     */
    public static final String DEV_TPL_DIR = "lorrezo_dev_templates";
    /**
     * Compared against the HTTPS config value.
     */
    public static final String VALUE_FALSE = "0";

    /**
     * Retry pause in milliseconds. It applies when the retry config is absent or unparseable, or
     * when the config service is missing.
     */
    public static final long DEFAULT_RETRY_TIME = 200;
    /**
     * Caches the package version name. It stays empty until a lookup succeeds, so a failed lookup
     * is tried again on the next call.
     */
    private static String fullClientVersion = "";
    /**
     * Lazily parsed content of the asset template_version.list, mapping template id to preset
     * version. It is null until parsing succeeds.
     */
    private static JSONObject presetVersions = null;

    /**
     * Returns the app's versionName, read from the package manager on first use. The value is
     * written into every stored template row and is passed to storage lookups that name a version.
     */
    public static String getFullClientVersion() {
        if (TextUtils.isEmpty(fullClientVersion)) {
            Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
            try {
                PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                fullClientVersion = packageInfo.versionName;
                KbdLog.i("get full client version." + fullClientVersion);
            } catch (Exception e) {
                KbdLog.e("error occur while get client version.", e);
            }
        }
        return fullClientVersion;
    }

    /**
     * Takes a template from param.value, puts it in the memory cache, writes dev templates back to
     * their file and saves it to the database. The callback receives the result of that save.
     */
    public static void saveResource(String source, ResParam param, Callback callback, boolean last) {
        ResResult result = new ResResult();

        // keep the template in the memory cache
        Template value = (Template) param.value;
        cacheTemplate(value);
        // Only dev templates are written back, as UTF-8; loadDevTemplate gives them version "dev"
        // and sets file. Their data must also be a string. A failed write is logged, and the save
        // to storage still runs.
        if ("dev".equals(value.version) && (value.data instanceof String)) {
            try {
                FileUtil.saveBytesToFile(value.file, ((String) value.data).getBytes("UTF-8"));
            } catch (Throwable e) {
                KbdLog.e("error occur while write dev template.", e);
            }
        }
        // result.value holds the Boolean from syncSaveTemplate, not the template.
        result.value = saveTemplateToStorage(value);
        if (callback != null) {
            callback.onCallback(result);
        }
    }

    /**
     * Looks up one template locally. param.value maps template id to a JSON string, and only the
     * first entry in the map's iteration order is used. For example {"card": "{\"v\":\"3\"}"}
     * looks for card version 3. Adding "getLatest" to that JSON drops the version, so storage
     * returns its latest entry and preset takes any asset for the id. The callback gets the found
     * Template, or null.
     */
    public static void performLocal(String source, ResParam param, Callback callback, boolean last) {
        Env env = (Env) param.get("env");
        String tplId = null;
        String version = null;
        Map paramMap = (Map) param.value;
        Iterator it = paramMap.keySet().iterator();
        ResResult result = new ResResult();
        if (it.hasNext()) {
            Object key = it.next();
            // noinspection SuspiciousMethodCalls
            Object paramValue = paramMap.get(key);
            tplId = (String) key;
            JSONObject jsonObject;
            try {
                // A parse failure is logged and leaves version null. The lookups below then run
                // without a version, as with getLatest.
                jsonObject = JSON.parseObject((String) paramValue);
                version = jsonObject.getString("v");
                if (jsonObject.containsKey("getLatest")) {
                    // 如果调用getLatest模式，则不需要指定版本
                    version = null;
                }
            } catch (Throwable e) {
                KbdLog.e("download template perform v error:" + e.toString());
            }
            result.value = getLocalTemple(env, tplId, version);
            callback.onCallback(result);
        } else {
            // With an empty map the callback still fires, with result.value left unset.
            callback.onCallback(result);
        }
    }

    /**
     * Resolves each requested template locally, otherwise downloads it;
     * the result maps every template id to its status.
     */
    public static void performRemote(String source, ResParam param, Callback callback, boolean last) {
        // The env and the list of requested models come from param. Each model's info is a JSON
        // string holding "v" and either "file_id" or "file_url".
        Env env = (Env) param.get("env");
        List<TemplateModel> list = (List) param.value;
        ResResult result = new ResResult();
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        // 返回结果
        Map<String, TemplateStatus> tplResultMap = new HashMap<String, TemplateStatus>();
        // 下载列表
        List<TemplateModel> downloadList = new ArrayList<TemplateModel>();
        // 需要入库的列表
        List<Template> storageList = new ArrayList<Template>();
        // A null or empty list skips all work, and the callback receives an empty status map.
        if (list != null && list.size() > 0) {
            for (TemplateModel model : list) {
                String tplId = model.getName();
                String version = null;
                // 检测本地模板优先级
                String fileId = null;
                // On a parse failure, version and fileId stay null. The local steps then run
                // without a version, and the multimedia query receives a null id.
                try {
                    JSONObject jsonObject = JSON.parseObject(model.getInfo());
                    version = jsonObject.getString("v");
                    fileId = getFileId(jsonObject);
                } catch (Throwable e) {
                    KbdLog.e("download template perform v error:" + e.toString());
                }
                // 1. dev template
                Template devTemplate = loadDevTemplate(agent.getApplicationContext(), tplId);
                if (devTemplate != null) {
                    tplResultMap.put(tplId, TemplateStatus.EXIST);
                    continue;
                }
                // 2. cache
                Template cachedTemplate = getCachedTemplate(tplId,version);
                if (cachedTemplate != null) {
                    tplResultMap.put(tplId, TemplateStatus.EXIST);
                    continue;
                }
                // 3. storage
                Template storedTemplate = loadStoredTemplate(tplId, version);
                // A database hit is put into the memory cache but is not saved again.
                if (storedTemplate != null) {
                    tplResultMap.put(tplId, TemplateStatus.EXIST);
                    cacheTemplate(storedTemplate);
                    continue;
                }
                // 4. preset
                Template presetTemplate = loadPresetTemplate(agent.getApplicationContext(), tplId, version);
                // Preset and multimedia-cache hits are cached at once and collected into
                // storageList. They are then written to the database in one batch after the loop.
                if (presetTemplate != null) {
                    tplResultMap.put(tplId, TemplateStatus.EXIST);
                    cacheTemplate(presetTemplate);
                    storageList.add(presetTemplate);
                    continue;
                }

                // startTime marks the start of the multimedia lookup. downTime below is the time
                // from here until the cached file starts being read.
                long startTime = System.currentTimeMillis();
                // 5. mmCache
                Map<String, String> monitor = new HashMap<String, String>();
                monitor.put("resId", tplId);
                monitor.put("v", version);
                monitor.put("fileId", fileId);
                monitor.put("pageName", env.bizCode);

                MultimediaFileService fileService = getFileService();
                // Queries the multimedia service's local cache for an earlier download of fileId.
                // A file fetched before but not yet in the database is then used without network.
                APFileQueryResult queryResult = fileService.queryCacheFile(fileId);
                Template mmCacheTemplate = null;
                if (queryResult != null && queryResult.success) {
                    long readStartTime = System.currentTimeMillis();
                    String content = FileUtil.readFile(queryResult.path);
                    long readEndTime = System.currentTimeMillis();
                    monitor.put("downTime", String.valueOf(readStartTime - startTime));
                    monitor.put("readTime", String.valueOf(readEndTime - readStartTime));
                    monitor.put("source", "cache");
                    // A cached path whose content cannot be read falls through to the download
                    // step.
                    if (content != null) {
                        KbdLog.i("get mm file cache success, pageName=" + env.bizCode + ", tplId="
                                + tplId + ", version=" + version + ", file_id="
                                + fileId + ", download cost=" + (readStartTime - startTime) + "ms, read cost=" + (readEndTime - readStartTime));
                        MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                                "O2O_Dynamic_MM_D_E",
                                env.bizCode,monitor);
                        mmCacheTemplate = buildTemplate(tplId, version, content);
                    } else {
                        KbdLog.i("read mm file cache failed.");
                    }
                }
                // Every local hit gets status EXIST; only downloaded templates get UPDATE.
                if (mmCacheTemplate != null) {
                    tplResultMap.put(tplId, TemplateStatus.EXIST);
                    cacheTemplate(mmCacheTemplate);
                    storageList.add(mmCacheTemplate);
                } else {
                    // 6. download
                    downloadList.add(model);
                }
            }
        }
        // Blocks this thread until every download reports or 20 seconds pass. The statuses are
        // added to tplResultMap.
        if (downloadList.size() > 0) {
            downloadTemplates(env, downloadList, tplResultMap);
        }
        // Runs after the downloads. Downloaded templates are saved one by one inside their
        // callbacks, so storageList holds only preset and multimedia-cache hits.
        if (storageList.size() > 0) {
            long time = System.currentTimeMillis();
            List<TemplateInfo> infoList = new ArrayList<TemplateInfo>();
            for (Template template : storageList) {
                TemplateInfo info = new TemplateInfo();
                info.templateId = template.id;
                info.version = template.version;
                info.content = (String) template.data;
                info.clientVersion = getFullClientVersion();
                infoList.add(info);
            }
            TemplateInfoStorage.syncSaveTemplateList(infoList);
            KbdLog.i("batch saving " + infoList.size() + " templates to db, cost " + (System.currentTimeMillis()-time));
        }
        // Maps each requested id to EXIST, UPDATE or FAIL. Duplicate ids share one entry, and the
        // last write wins.
        result.value = tplResultMap;
        callback.onCallback(result);
    }

    /**
     * Looks the multimedia file service up by interface name in the micro-application context on
     * each call.
     */
    static MultimediaFileService getFileService() {
        return (MultimediaFileService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
    }

    /**
     * Reads and parses the asset once. While the asset is missing or fails to parse the field
     * stays null, so later calls read the asset again.
     */
    private static JSONObject loadPresetVersions(Resources resources) {
        if (presetVersions == null) {
            String content = FileUtil.readAssetFile(resources, "template_version.list");
            try {
                presetVersions = JSON.parseObject(content);
            } catch (Throwable e) {
                KbdLog.e("error occur while read preset template version", e);
            }
        }
        return presetVersions;
    }

    /**
     * Only in debug mode, returns the file named tplId from the dev directory as a template with
     * version "dev". Its path goes in file, where saveResource writes back. Any read error is
     * logged and yields null.
     */
    private static Template loadDevTemplate(Context context, String tplId) {
        Template template = null;
        if (MistCore.getInstance().isDebug()) {
            // read dev template
            File file = new File(context.getDir(DEV_TPL_DIR, Context.MODE_PRIVATE), tplId );
            if (file.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    template = buildTemplate(tplId, "dev", FileUtil.readInputStream(fis));
                    template.file = file.getPath();
                } catch (Throwable e) {
                    KbdLog.e("Error occur while read file:" + file.getPath(), e);
                }
            }
        }
        return template;
    }

    /**
     * With a version, storage is asked for that id, that version and this app's version name.
     * Without one, it is asked for the latest stored entry for the id. The stored version, not the
     * requested one, is put on the built template.
     */
    private static Template loadStoredTemplate(String tplId, String version) {
        TemplateInfo info = null;
        if (StringUtils.isNotEmpty(version)) {
            info = TemplateInfoStorage.getTemplate(tplId, version, getFullClientVersion());
        } else {
            // 本地加载最新版本
            info = TemplateInfoStorage.getLatestTemplate(tplId);
        }
        Template storedTemplate = null;
        if (info != null) {
            storedTemplate = buildTemplate(tplId, info.version, info.content);
        }
        return storedTemplate;
    }

    /**
     * Builds a database row stamped with the current app version name and saves it synchronously.
     * Returns whether the save succeeded.
     */
    private static boolean saveTemplateToStorage(Template template) {
        TemplateInfo info = new TemplateInfo();
        info.templateId = template.id;
        info.version = template.version;
        info.content = (String) template.data;
        info.clientVersion = getFullClientVersion();
        return TemplateInfoStorage.syncSaveTemplate(info);
    }

    /**
     * Looks the template up in the app's bundled assets and returns null when no matching asset
     * has content.
     */
    private static Template loadPresetTemplate(Context context, String tplId, String version) {
        // read preset
        String content = null;
        JSONObject presetVersions = loadPresetVersions(context.getResources());
        // With no version, the first asset named the id or starting with "id@" is used, in listing
        // order. The version is taken from the name's third "@" part, e.g. "card@x@3" gives "3";
        // otherwise it comes from template_version.list.
        if (TextUtils.isEmpty(version)) {
            String[] assetFiles = FileUtil.listAssetsFiles(context.getResources(), "");
            for (String name : assetFiles) {
                if (name != null && (name.equals(tplId) || name.startsWith(tplId + "@"))) {
                    content = FileUtil.readAssetFile(context.getResources(), name);
                    String[] s = name.split("@");
                    if (s.length == 3) {
                        version = s[2];
                    } else if (presetVersions != null) {
                        version = presetVersions.getString(tplId);
                    }
                    break;
                }
            }
        } else {
            // With a version, the asset name is "id@version", e.g. "card@3".
            content = FileUtil.readAssetFile(context.getResources(), tplId + "@" + version);
            // A bare asset named only by the id is accepted when the requested version equals the
            // version listed for that id in template_version.list.
            if (TextUtils.isEmpty(content) && presetVersions != null
                    && TextUtils.equals(version, presetVersions.getString(tplId))) {
                // compatible for old version
                content = FileUtil.readAssetFile(context.getResources(), tplId);
            }
        }

        Template presetTemplate = null;
        if (content != null) {
            presetTemplate = buildTemplate(tplId, version, content);
            KbdLog.i("FileExecutor getPresetTemplate id=" + tplId + ", version=" + version);
        }
        return presetTemplate;
    }

    /**
     * The key format must match cacheTemplate. "card" with version "3" becomes "card$3", and a
     * null version becomes "card$null".
     */
    private static Template getCachedTemplate(String tplId, String version) {
        String key = tplId + "$" + version;
        return (Template) TemplateLruCache.obtainTemplateCache().get(key);
    }

    /**
     * The key uses the template's own version, so a template that took its version from "time" is
     * cached under that value.
     */
    static void cacheTemplate(Template template) {
        String key = template.id + "$" + template.version;
        TemplateLruCache.obtainTemplateCache().put(key, template);
    }

    /**
     * Content that is null, empty, or doesn't start with "{" or "[" becomes data as is. A JSON
     * object with both "tplVersion" and "time" is a wrapper: data is its "data" string,
     * engineVersion and publishVersion come from it, and a missing version falls back to "time".
     * For example {"tplVersion":"2","time":"1001","data":"..."} built with a null version gets
     * version "1001".
     */
    private static Template buildTemplate(String tplId, String version, String content) {
        Template t = new Template();
        t.id = tplId;
        if (TextUtils.isEmpty(content) || (!content.startsWith("{") && !content.startsWith("["))) {
            t.data = content;
        } else {
            JSONObject object = JSON.parseObject(content);
            if (object != null && object.containsKey("tplVersion") && object.containsKey("time")) {
                if (object.containsKey("time")) {
                    if (TextUtils.isEmpty(version)) {
                        version = object.getString("time");
                    }
                    t.data = object.getString("data");
                    t.engineVersion = object.getString("tplVersion");
                    t.publishVersion = object.getString("publishVersion");
                }
            } else {
                // JSON lacking "tplVersion" or "time" is kept whole as data.
                t.data = content;
            }
        }
        // The version is set after parsing so that the "time" fallback is kept.
        t.version = version;
        return t;
    }

    /**
     * "file_id" wins over "file_url" when both are present. With neither, or with a null object,
     * the result is null. The returned value is the cloud id used both for downloads and for cache
     * queries.
     */
    private static String getFileId(JSONObject paramJson) {
        String fileId = null;
        if (paramJson != null && paramJson.containsKey("file_id")) {
            fileId = paramJson.getString("file_id");
        } else if (paramJson != null && paramJson.containsKey("file_url")) {
            fileId = paramJson.getString("file_url");
        }
        KbdLog.i("get file id in json, fileId=" + fileId);
        return fileId;
    }

    /**
     * Starts one asynchronous download per model and waits on a latch sized to the list, for at
     * most 20 seconds. Callbacks write UPDATE or FAIL into finialRet under its lock. After the
     * wait, closed is set and any id still without a status is marked FAIL. A download that
     * finishes after the wait still caches and stores its template, so a later request finds it
     * locally.
     */
    private static void downloadTemplates(final Env env, final List<TemplateModel> downloadList, final Map<String, TemplateStatus> finialRet) {
        final CountDownLatch countDownLatch = new CountDownLatch(downloadList.size());
        // Guarded by finialRet; set once the result is final, after which callbacks no longer write.
        final boolean[] closed = {false};
        final long tt1 = System.currentTimeMillis();
        // HTTPS is on unless the config is exactly "0". It is read once for the whole batch.
        boolean https = !VALUE_FALSE.equals(getHttpsConfig());
        for (final TemplateModel model : downloadList) {
            // Download template
            JSONObject v = null;
            try {
                v = JSON.parseObject(model.getInfo());
            } catch (Throwable e) {
                KbdLog.e("download template perform v error:" + e.toString());
            }
            // An info string that can't be parsed is marked FAIL at once, and no download starts
            // for it.
            if (v == null) {
                synchronized (finialRet) {
                    finialRet.put(model.getName(), TemplateStatus.FAIL);
                }
                MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                        "O2O_Dynamic_MM_D_F",
                        env.bizCode,null);
                continue;
            }
            final String tplId = model.getName();
            final String version = v.getString("v");
            final String fileId = getFileId(v);
            APFileReq fileReq = new APFileReq();
            fileReq.setCloudId(fileId);
            // Business type and business id are both "TPL_" plus the biz code, e.g. "TPL_shop", or
            // "TPL_DEFAULT" when the code is empty.
            String bizCode = StringUtils.isNotEmpty(env.bizCode) ? "TPL_" + env.bizCode : "TPL_DEFAULT";
            fileReq.setBizType(bizCode);
            fileReq.setBusinessId(bizCode);
            KbdLog.i("fileReq bizCode=" + bizCode);
            fileReq.setHttps(https);
            // expires 60 days from now
            fileReq.setExpiredTime(System.currentTimeMillis() + 86400L * 1000 * 60);
            MultimediaFileService fileService = getFileService();
            fileService.downLoad(fileReq, new APFileDownCallback() {
                @Override
                public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {

                }

                @Override
                public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l1) {

                }

                @Override
                public void onDownloadFinished(final APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp fileDownloadRsp) {
                    long finishedTs = System.currentTimeMillis();
                    String content = null;
                    Map<String, String> monitor = new HashMap<String, String>();
                    monitor.put("resId", tplId);
                    monitor.put("v", version);
                    monitor.put("fileId", fileId);
                    monitor.put("pageName", env.bizCode);
                    monitor.put("source", "network");
                    KbdLog.i("onDownloadFinished fileId=" + fileId + ", retCode=" + (fileDownloadRsp != null ? fileDownloadRsp.getRetCode() : "response null"));
                    long readTs = finishedTs;
                    // A return code of 0 means success. The file is then read back through the
                    // service's cache rather than from the response.
                    if (fileDownloadRsp != null && fileDownloadRsp.getRetCode() == 0) {// success
                        MultimediaFileService fileService = getFileService();
                        APFileQueryResult result = fileService.queryCacheFile(fileId);
                        if (result != null && result.success) {
                            content = FileUtil.readFile(result.path);
                            readTs = System.currentTimeMillis();
                        }
                        KbdLog.i("onDownloadFinished queryCacheFile result=" + (result != null ? result.success + ", path=" + result.path : "null"));
                    }
                    // Content may still be null after a failed return code or an unreadable cache
                    // entry. One more read is tried after the configured pause, and none is tried
                    // when the pause is zero or negative.
                    if (content == null) {// 下载完成了，未缓存完成，增加sleep然后从缓存读
                        long retry = getRetryConfig();
                        KbdLog.i("onDownloadFinished getRetryConfig=" + retry);
                        if (retry > 0) {
                            monitor.put("retryRead", "time" + retry + "ms");
                            try {
                                // Sleeps on the callback's thread, so this file's latch countdown
                                // is delayed by the pause.
                                Thread.sleep(retry);
                            } catch (Exception e) {
                                KbdLog.e("onDownloadFinished retry read wait exception:" + e.getMessage());
                            }
                            MultimediaFileService fileService = getFileService();
                            APFileQueryResult result = fileService.queryCacheFile(fileId);
                            if (result != null && result.success) {
                                content = FileUtil.readFile(result.path);
                                readTs = System.currentTimeMillis();
                            }
                            KbdLog.i("onDownloadFinished retry read result=" + (result != null ? result.success + ", path=" + result.path : "null"));
                        }
                    }
                    // downTime is measured from the batch start. readTime stays 0 when no read
                    // succeeded.
                    monitor.put("downTime", String.valueOf(finishedTs - tt1));
                    monitor.put("readTime", String.valueOf(readTs - finishedTs));
                    // The status is written only while the batch is still open, but the template
                    // is cached and saved in any case.
                    if (content != null) {
                        synchronized (finialRet) {
                            if (!closed[0]) {
                                finialRet.put(tplId, TemplateStatus.UPDATE);
                            }
                        }
                        MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                                "O2O_Dynamic_MM_D_S",
                                env.bizCode,monitor);
                        Template template = buildTemplate(tplId, version, content);
                        cacheTemplate(template);
                        saveTemplateToStorage(template);
                    } else {
                        // No status is written on a failed read; the final sweep turns the missing
                        // entry into FAIL.
                        monitor.put("error", "downloadFinishedReadError");
                        MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                                "O2O_Dynamic_MM_D_F",
                                env.bizCode,monitor);
                    }
                    // Counted down on every path through this callback, whether the read succeeded
                    // or not.
                    countDownLatch.countDown();
                }

                @Override
                public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i1, long l, long l1) {

                }

                @Override
                public void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp fileDownloadRsp) {
                    // Marks FAIL unless the batch has already been closed.
                    synchronized (finialRet) {
                        if (!closed[0]) {
                            finialRet.put(tplId, TemplateStatus.FAIL);
                        }
                    }
                    long errorEndTs = System.currentTimeMillis();
                    Map<String, String> monitor = new HashMap<String, String>();
                    monitor.put("resId", tplId);
                    monitor.put("v", version);
                    monitor.put("fileId", fileId);
                    monitor.put("pageName", env.bizCode);
                    monitor.put("error", fileDownloadRsp != null ? fileDownloadRsp.getMsg() : "response null");
                    monitor.put("source", "network");
                    monitor.put("downTime", String.valueOf(errorEndTs - tt1));
                    monitor.put("readTime", "0");
                    MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                            "O2O_Dynamic_MM_D_F",
                            env.bizCode,monitor);
                    // Errors also count down, so a failed file does not hold the wait open.
                    countDownLatch.countDown();
                }
            }, "O2O_TPL");
        }

        KbdLog.i("download multimedia files block, https=" + https);
        try {
            // The wait is bounded at 20 seconds. A timeout or an interrupt moves on to the sweep
            // with whatever statuses exist.
            countDownLatch.await(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            KbdLog.e("CountDownLatch await exception:" + e.toString());
        }
        KbdLog.i("download multimedia files block open, block time=" + (System.currentTimeMillis() - tt1));
        synchronized (finialRet) {
            // closed is set inside the same lock the callbacks take, so no callback can write a
            // status after this sweep.
            closed[0] = true;
            for (TemplateModel f : downloadList) {
                if (!finialRet.containsKey(f.getName())) {
                    finialRet.put(f.getName(), TemplateStatus.FAIL);
                    MistCore.getInstance().getConfig().getMonitor().monitor("behavior",
                            "O2O_Dynamic_MM_D_F",
                            env.bizCode, null);
                }
            }
        }
    }

    /**
     * Runs the same local chain as performRemote (dev, memory cache, storage, preset) without the
     * multimedia cache or a download, and returns the first hit or null. Unlike performRemote,
     * storage and preset hits are not added to the memory cache here.
     */
    public static Template getLocalTemple(Env env, String tplId, String version) {
        Template template = null;
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();

        // 1. dev template
        if (template == null) {
            template = loadDevTemplate(agent.getApplicationContext(), tplId);
        }

        // 2. cache
        if (template == null) {
            template = getCachedTemplate(tplId, version);
        }

        // 3. storage
        if (template == null) {
            template = loadStoredTemplate(tplId, version);
        }

        // 4. preset
        if (template == null) {
            template = loadPresetTemplate(agent.getApplicationContext(), tplId, version);
        }

        return template;
    }

    /**
     * Reads the HTTPS switch from the dynamic config service. Returns null when the service or the
     * key is missing.
     */
    public static String getHttpsConfig() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        // 动态下发控制
        ConfigService configService = (ConfigService)agent.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String value = null;
        if (configService != null) {
            value = configService.getConfig(CONFIG_KEY_HTTPS);
            KbdLog.i("GET config: " + CONFIG_KEY_HTTPS + " :@: " + value);
        }
        return value;
    }

    /**
     * Returns the retry pause in milliseconds from dynamic config. A missing key or non-numeric
     * text makes Long.parseLong throw, so both give 200. A parsed zero or negative value turns off
     * the retry read in onDownloadFinished.
     */
    public static long getRetryConfig() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        // 动态下发控制
        ConfigService configService = (ConfigService)agent.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            String value = configService.getConfig(CONFIG_KEY_RETRY);
            long retry = DEFAULT_RETRY_TIME;
            try {
                retry = Long.parseLong(value);
            } catch (Exception e) {
                KbdLog.e("GET config: " + CONFIG_KEY_RETRY + ", error: " + e.getMessage());
            }
            return retry;
        } else {
            return DEFAULT_RETRY_TIME;
        }
    }
}
