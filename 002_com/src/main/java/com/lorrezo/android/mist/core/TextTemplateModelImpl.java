/*
 * Holds a script-style template that is not JSON and keeps the raw text as its script.
 * parseTemplateConfigInternal returning false means no background save is queued.
 */
package com.lorrezo.android.mist.core;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;

public class TextTemplateModelImpl extends TemplateModelImpl {

    protected TextTemplateModelImpl(Env env, TemplateModel templateModel) {
        super(env, templateModel);
    }

    private String script;

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    @Override
    public boolean parseTemplateConfigInternal(JSONObject templateJSONObj) {
        return false;
    }
}
