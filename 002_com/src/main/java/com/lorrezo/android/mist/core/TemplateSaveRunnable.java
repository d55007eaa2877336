/*
 * Finishes persisting a parsed template on a background thread by writing the resolver file path
 * into the template JSON, letting the model add its sub-templates, and saving the serialized
 * result through TemplateSystem.
 */
package com.lorrezo.android.mist.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Template;
import com.lorrezo.android.mist.core.internal.TemplateSystem;

class TemplateSaveRunnable implements Runnable {

    final TemplateModelImpl impl;

    final JSONObject templateJsonObject;

    final Template templateObj;

    final String templateJson;

    TemplateSaveRunnable(TemplateModelImpl impl, JSONObject templateJsonObj, Template rawTemplate, String templateJson) {
        this.impl = impl;
        this.templateJsonObject = templateJsonObj;
        this.templateObj = rawTemplate;
        this.templateJson = templateJson;
    }

    @Override
    public void run() {
        // This is the caller's object, not parsedConfig, so it is changed in place. apkPath is
        // read when the task runs, not when it is queued, and the stored apk_path is the key
        // initJavaClass later looks for.
        JSONObject resolverJsonObject = templateJsonObject;
        resolverJsonObject.put(TemplateModelImpl.KEY_DEX_PATH, impl.apkPath);
        impl.appendSubTemplate(resolverJsonObject);
        // Replaces the raw template's data with the updated JSON before it is saved.
        templateObj.data = JSON.toJSONString(resolverJsonObject);

        TemplateSystem.saveTemplate(impl.mEnv, templateObj, templateJson);
    }

}
