/*
 * Holds a template model together with the monitor parameters taken from its implementation, and
 * handles clicks whose payload is a URL string. setTemplate fills both fields. onClick offers the
 * URL to the Env first and hands it to the client info provider if the Env is null or declines it.
 */
package com.lorrezo.android.mist.core;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.delegate.ViewDelegate;

import java.util.Map;

public class Actor {
    TemplateModel model;
    Map monitorParams;

    public Actor() {
    }

    public Actor(TemplateModel templateModel) {
        setTemplate(templateModel);
    }

    public Map getMonitorParams() {
        return this.monitorParams;
    }

    public TemplateModel getTemplate() {
        return this.model;
    }

    /**
     * Returns null when no model is set, so callers need not check the model themselves.
     */
    TemplateModel getTemplateImpl() {
        if (this.model != null) {
            return this.model.getImplement();
        }
        return null;
    }

    public void onClick(Env env, ViewDelegate viewDelegate, Object obj) {
        if (obj instanceof String) {
            String str = (String) obj;
            // Payloads that are not Strings are ignored. On the fallback path viewDelegate must be
            // non-null, because its context is read.
            if (env == null || !env.onExecuteUrl(viewDelegate, str, getMonitorParams())) {
                MistCore.getInstance().getConfig().getClientInfoProvider().executeUrl(viewDelegate.getContext(), str);
            }
        }
    }

    public void setTemplate(TemplateModel templateModel) {
        this.model = templateModel;
        if (this.model != null) {
            // The model's implementation must be a TemplateModelImpl. When the model or its
            // implementation is null, monitorParams keeps whatever value it held before.
            TemplateModelImpl implement = (TemplateModelImpl) this.model.getImplement();
            if (implement != null) {
                this.monitorParams = implement.obtainMonitorParams();
            }
        }
    }
}
