/*
 * Connects Mist resource requests to the host's DynamicTemplateService and answers each through
 * the caller's Callback. performLocal looks up one template, first in the service cache and then
 * in bundle resources. performRemote hands a batch of name/info pairs to the service and maps the
 * returned statuses. saveResource stores one template. Both perform methods first run a one-time
 * client-version check that wipes downloaded template directories and resolver files when the
 * stored version differs. Templates cross between the Mist and service template types through the
 * two conversion methods. getLocalTemplate is a separate lookup chain: a debug-only dev directory,
 * then an LRU cache keyed "id$version", then packaged assets.
 */
package com.lorrezo.android.mist.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.DynamicTemplateService.TResult;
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
import com.lorrezo.android.mist.util.FileUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemplatePerformerBirdNestExecutor {
    public static final String DEV_TPL_DIR = "lorrezo_dev_templates";
    static final String APP_SP_GROUP = "lorrezo_alipay_sp_group";
    static final String APP_VERSION = "lorrezo_alipay_version";
    /**
     * Parsed contents of the template_version.list asset, filled lazily; stays null after a failed
     * parse, so the next call tries again.
     */
    static JSONObject presets = null;
    /**
     * Set only once the version check has run with a config present, so the check repeats until
     * the config exists.
     */
    static boolean sChecked = false;
    static final String BASE_DIR = "lorrezo";
    static final String FILE_DIR = "files";

    /**
     * Returns the preset version list, used as a map from template id to version string, or null
     * if the asset cannot be parsed.
     */
    private static JSONObject readPresetVersions(Resources resources) {
        if (presets == null) {
            String a2 = FileUtil.readAssetFile(resources, "template_version.list");
            try {
                presets = JSON.parseObject(a2);
            } catch (Throwable th) {
                KbdLog.e("error occur while read preset template version", th);
                return null;
            }
        }
        return presets;
    }

    private static DynamicTemplateService getDynamicTemplateService() {
        return (DynamicTemplateService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DynamicTemplateService.class.getName());
    }

    // Clears cached templates and resolver files once whenever the client version changes.
    private static void checkClientVersion() {
        // Locks on the class so that two concurrent perform calls cannot both run the wipe.
        synchronized (TemplatePerformerBirdNestExecutor.class) {
            if (!sChecked) {
                if (!(MistCore.getInstance().getConfig() == null)) {
                    Context applicationContext = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext();
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(APP_SP_GROUP, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    String string = sharedPreferences.getString(APP_VERSION, null);
                    String clientVersion = MistCore.getInstance().getConfig().getClientInfoProvider().getClientVersion();
                    StringBuilder sb = new StringBuilder("O2OResProvider > spVer:");
                    sb.append(string);
                    sb.append(" curVer:");
                    sb.append(clientVersion);
                    KbdLog.d(sb.toString());
                    // TextUtils.equals counts two nulls as equal. A first run with no stored
                    // version and a non-null client version therefore clears the directories once.
                    if (!TextUtils.equals(string, clientVersion)) {
                        File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/alipay/dynamicrelease/res/LORREZO").toString());
                        if (file.exists() && file.isDirectory()) {
                            deleteFilesInDir(file);
                        }
                        File file2 = new File(new StringBuilder().append(applicationContext.getFilesDir()).append("/dynamicrelease/res/LORREZO").toString());
                        if (file2.exists() && file2.isDirectory()) {
                            deleteFilesInDir(file2);
                        }
                        // The new version is recorded before the resolver files are removed, so
                        // the wipe is not repeated on the next launch.
                        edit.putString(APP_VERSION, clientVersion).apply();
                        removeResolverApks(applicationContext);
                    }
                    sChecked = true;
                }
            }
        }
    }

    /**
     * The argument must be the service's rpc Template, or the cast throws ClassCastException. time
     * becomes version and tplVersion becomes engineVersion.
     */
    public static Template convertFromBirdTemplate(Object obj) {
        com.alipay.mobiletms.common.service.facade.rpc.Template template = (com.alipay.mobiletms.common.service.facade.rpc.Template) obj;
        Template template2 = new Template();
        template2.id = template.tplId;
        template2.version = template.time;
        template2.data = template.data;
        template2.engineVersion = template.tplVersion;
        template2.publishVersion = template.publishVersion;
        return template2;
    }

    /**
     * data is cast to String, so a template whose data holds another type throws here. format is
     * always set to "HTML".
     */
    public static com.alipay.mobiletms.common.service.facade.rpc.Template covertToBirdTemplate(Template template) {
        com.alipay.mobiletms.common.service.facade.rpc.Template template2 = new com.alipay.mobiletms.common.service.facade.rpc.Template();
        template2.tplId = template.id;
        template2.publishVersion = template.publishVersion;
        template2.time = template.version;
        template2.data = (String) template.data;
        template2.format = "HTML";
        template2.tplVersion = template.engineVersion;
        return template2;
    }

    /**
     * Content is parsed as JSON in every case. With z true and both "tplVersion" and "time"
     * present, the content is treated as a wrapper. Otherwise the whole content becomes data.
     * Example: {"time":"123","tplVersion":"2","data":"<x/>"} with an empty version gives version
     * "123" and data "<x/>".
     */
    static Template createTemplate(String str, String str2, String str3, boolean z) {
        Template template = new Template();
        template.id = str2;
        JSONObject parseObject = JSON.parseObject(str);
        if (z && parseObject.containsKey("tplVersion") && parseObject.containsKey("time")) {
            if (parseObject.containsKey("time")) {
                if (TextUtils.isEmpty(str3)) {
                    str3 = parseObject.getString("time");
                }
                template.data = parseObject.getString("data");
                template.engineVersion = parseObject.getString("tplVersion");
                template.publishVersion = parseObject.getString("publishVersion");
            }
        } else {
            template.data = str;
        }
        template.version = str3;
        return template;
    }

    /**
     * Removes only the direct children and does not recurse. A non-empty subdirectory just fails
     * to delete. Callers check isDirectory first, because listFiles gives null for a path that is
     * not a directory.
     */
    public static void deleteFilesInDir(File file) {
        for (File file2 : file.listFiles()) {
            try {
                file2.delete();
            } catch (Throwable th) {
                KbdLog.e(new StringBuilder("Error while delete file:").append(file2.getName()).toString());
            }
        }
    }

    /**
     * In debug mode a dev file wins over everything else. For id "card" and version "1.0" the
     * cache key is "card$1.0". Only found presets are cached, so a miss repeats the asset scan on
     * each call. With null resources, only the cache is consulted.
     */
    public static Template getLocalTemplate(Context context, Resources resources, String str, String str2, String str3) {
        if (MistCore.getInstance().isDebug()) {
            Template readDevTemplate = readDevTemplate(context, str2);
            if (readDevTemplate != null) {
                return readDevTemplate;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("$");
        sb.append(str3);
        String sb2 = sb.toString();
        Template template = (Template) TemplateLruCache.obtainTemplateCache().get(sb2);
        if (template == null) {
            if (resources != null) {
                template = getPresetTemplateBirdnest(context, resources, str, str2, str3);
                if (template != null) {
                    TemplateLruCache.obtainTemplateCache().put(sb2, template);
                }
            } else {
                template = null;
            }
        }
        return template;
    }

    /**
     * The resources argument is unused; all asset reads go through context.getResources(). The
     * versioned lookup reads the asset "id@version". The returned template's version is whichever
     * version matched.
     */
    public static Template getPresetTemplateBirdnest(Context context, Resources resources, String str, String str2, String str3) {
        Template template = null;
        String assetName = str2 + "@" + str3;
        String content;
        // With no version, the first asset named the id or starting with "id@" is taken, in
        // listing order.
        if (TextUtils.isEmpty(str3)) {
            content = null;
            str3 = null;
            String[] assetFiles = FileUtil.listAssetsFiles(context.getResources(), "");
            for (String fileName : assetFiles) {
                if (fileName != null && (fileName.equals(str2) || fileName.startsWith(str2 + "@"))) {
                    content = FileUtil.readAssetFile(context.getResources(), fileName);
                    // Asset names of the form "<id>@...@<version>" carry their version.
                    String[] parts = fileName.split("@");
                    if (parts.length == 3) {
                        str3 = parts[2];
                    } else {
                        JSONObject versions = readPresetVersions(context.getResources());
                        str3 = versions != null ? versions.getString(str2) : null;
                    }
                    break;
                }
            }
        } else {
            content = FileUtil.readAssetFile(context.getResources(), assetName);
            if (TextUtils.isEmpty(content)) {
                JSONObject versions = readPresetVersions(context.getResources());
                if (versions != null && TextUtils.equals(str3, versions.getString(str2))) {
                    content = FileUtil.readAssetFile(context.getResources(), str2);
                }
            }
            // Clears the version when nothing was found; content may still be an empty non-null
            // string and is passed on below.
            if (TextUtils.isEmpty(content)) {
                str3 = null;
            }
        }
        if (content != null) {
            template = createTemplate(content, str2, str3, true);
        }
        return template;
    }

    /**
     * Only the first key of the request map is looked up and any further keys are ignored. An
     * empty map yields an empty ResResult. The service's in-app cache is tried before the bundle
     * resources found through env.bundleName.
     */
    public static void performLocal(String str, ResParam resParam, Callback callback, boolean z) {
        checkClientVersion();
        ResResult resResult = new ResResult();
        Env env = (Env) resParam.get("env");
        Iterator it = ((Map) resParam.value).keySet().iterator();
        if (!it.hasNext()) {
            callback.onCallback(resResult);
            return;
        }
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        Resources resourcesByBundle = instance.getBundleContext().getResourcesByBundle(env.bundleName);
        String str2 = (String) it.next();
        com.alipay.mobiletms.common.service.facade.rpc.Template cachedTemplate = getDynamicTemplateService().getCachedTemplate(str2, instance.getApplicationContext());
        if (cachedTemplate == null && resourcesByBundle != null) {
            cachedTemplate = getDynamicTemplateService().getTemplateFromResources(str2, resourcesByBundle);
        }
        if (cachedTemplate != null) {
            resResult.value = convertFromBirdTemplate(cachedTemplate);
        }
        callback.onCallback(resResult);
    }

    /**
     * Builds a name-to-info map from the models, so a repeated name keeps only its last info. The
     * service's response statuses are then translated per template name.
     */
    public static void performRemote(String str, ResParam resParam, Callback callback, boolean z) {
        checkClientVersion();
        Env env = (Env) resParam.get("env");
        List<TemplateModel> list = (List) resParam.value;
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        Resources resourcesByBundle = instance.getBundleContext().getResourcesByBundle(env.bundleName);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        for (TemplateModel templateModel : list) {
            hashMap2.put(templateModel.getName(), templateModel.getInfo());
        }
        // resourcesByBundle may be null here and is passed to the service as is.
        for (Object o : getDynamicTemplateService().handleBirdResponse(hashMap2, instance.getApplicationContext(), resourcesByBundle, null).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String str2 = (String) entry.getKey();
            // Any status other than ADD, EXIST or UPDATE is reported as FAIL.
            TemplateStatus templateStatus = com.lorrezo.android.mist.api.TemplateStatus.FAIL;
            switch ((DynamicTemplateService.TemplateStatus) entry.getValue()) {
                case ADD:
                    templateStatus = com.lorrezo.android.mist.api.TemplateStatus.ADD;
                    break;
                case EXIST:
                    templateStatus = com.lorrezo.android.mist.api.TemplateStatus.EXIST;
                    break;
                case UPDATE:
                    templateStatus = com.lorrezo.android.mist.api.TemplateStatus.UPDATE;
                    break;
            }
            hashMap.put(str2, templateStatus);
        }
        ResResult resResult = new ResResult();
        resResult.value = hashMap;
        callback.onCallback(resResult);
    }

    /**
     * Reads the file named by the template id from the app-private "lorrezo_dev_templates"
     * directory. Its whole content becomes data, with version "dev" and the file path recorded.
     * Read or parse errors are logged and yield null.
     */
    static Template readDevTemplate(Context context, String str) {
        File file = new File(context.getDir(DEV_TPL_DIR, 0), str);
        if (file.exists()) {
            try {
                Template template = createTemplate(FileUtil.readInputStream(new FileInputStream(file)), str, "dev", false);
                template.file = file.getPath();
                return template;
            } catch (Throwable th) {
                StringBuilder sb = new StringBuilder("Error occur while read file:");
                sb.append(file.getPath());
                KbdLog.e(sb.toString(), th);
            }
        }
        return null;
    }

    /**
     * Clears "opt" before its parent "files". deleteFilesInDir cannot remove a non-empty
     * subdirectory, and emptying "opt" first lets the second pass delete it.
     */
    public static void removeResolverApks(Context context) {
        File dir = context.getDir(BASE_DIR, 0);
        if (dir.exists() && dir.isDirectory()) {
            File file = new File(dir, FILE_DIR);
            if (file.exists() && file.isDirectory()) {
                File file2 = new File(file, "opt");
                if (file2.exists() && file2.isDirectory()) {
                    deleteFilesInDir(file2);
                }
                deleteFilesInDir(file);
            }
        }
    }

    /**
     * Wraps the single template in a list for the service. The result is true only when the
     * service returns TResult.OK. The callback may be null, in which case the outcome is simply
     * dropped.
     */
    public static void saveResource(String str, ResParam resParam, Callback callback, boolean z) {
        ResResult resResult = new ResResult();
        boolean z2 = false;
        Template template = (Template) resParam.value;
        DynamicTemplateService dynamicTemplateService = (DynamicTemplateService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());
        ArrayList arrayList = new ArrayList();
        arrayList.add(covertToBirdTemplate(template));
        if (dynamicTemplateService.saveTemplates(arrayList) == TResult.OK) {
            z2 = true;
        }
        resResult.value = Boolean.valueOf(z2);
        if (callback != null) {
            callback.onCallback(resResult);
        }
    }
}
