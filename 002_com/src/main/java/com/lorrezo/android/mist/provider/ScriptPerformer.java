/*
 * Answers template lookups for the resource provider: the local path describes a template already
 * present on the device as a small JSON string, and the remote path asks the page-version config
 * for the value to use. Each method calls the callback once, leaving the value null when nothing
 * is found.
 */
package com.lorrezo.android.mist.provider;

import android.content.res.Resources;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Config.ResProvider.ResResult;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.Template;

public class ScriptPerformer implements AlipayResProvider.Performer {

    private final String simpleTemplateJsonFormat = "{\"templateId\":\"%s\",\"v\":\"%s\"}";// v是版本号

    /**
     * Used for file-based templates: id and version are filled in, and the file url, md5 and id
     * fields all get the literal "mistpage".
     */
    private final String fileTemplateJsonFormat = "{\"templateId\":\"%s\",\"v\":\"%s\",\"file_url\":\"%s\",\"file_md5\":\"%s\",\"file_id\":\"%s\"}";

    @Override
    public void performLocal(String type, Config.ResProvider.ResParam param, Config.ResProvider.Callback callback, boolean mergeToOne) {
        String result = null;
        Env env = (Env) param.get("env");
        LauncherApplicationAgent app = LauncherApplicationAgent.getInstance();
        Resources resources = app.getBundleContext().getResourcesByBundle(env.bundleName);
        String bundleId = (String) param.value;
        // A file-based template takes precedence; the bundle-resource lookup runs only when it
        // returns null, and if both miss the value stays null.
        Template local = TemplatePerformerFileExecutor.getLocalTemple(env, bundleId, null);
        if (local != null) {
            result = String.format(fileTemplateJsonFormat, local.id, local.version, "mistpage", "mistpage", "mistpage");
        } else {
            local = TemplatePerformerBirdNestExecutor.getLocalTemplate(app.getApplicationContext(), resources, env.bundleName, bundleId, null);
            if (local != null) {
                result = String.format(simpleTemplateJsonFormat, local.id, local.version);
            }
        }
        ResResult resResult = new ResResult();
        resResult.value = result;
        callback.onCallback(resResult);
    }

    @Override
    public void performRemote(String type, Config.ResProvider.ResParam param, final Config.ResProvider.Callback callback, boolean mergeToOne) {
        String bundleId = (String) param.value;
        String  templateVersion = MistCore.getInstance().getConfig().getClientInfoProvider().getClientVersion();
        // The page version is resolved from the requested id together with the client version; a
        // null or empty answer leaves the result value unset.
        bundleId = AlipayScriptConfig.getPageVersion(bundleId, templateVersion);
        ResResult resResult = new ResResult();
        if(bundleId != null && StringUtils.isNotEmpty(bundleId)) {
            resResult.value = bundleId;
        }
        callback.onCallback(resResult);
    }
}
