/*
 * Wraps the core Actor and keeps a second core Actor, innerActor, that receives the same template.
 * Monitor parameters come from innerActor. Clicks are forwarded to the core Actor with the Env
 * taken from the template's implementation.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import android.view.View;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TemplateModelImpl;

import java.util.Map;

/**
 * Actor for Puti
 *
 */
public class Actor extends com.lorrezo.android.mist.core.Actor {
    /**
     * Built in each constructor and updated by setTemplate, so it carries the same template as
     * this actor.
     */
    public com.lorrezo.android.mist.core.Actor innerActor;

    public Actor() {
        innerActor = new com.lorrezo.android.mist.core.Actor();
    }

    public Actor(TemplateModel template) {
        super(template);
        innerActor = new com.lorrezo.android.mist.core.Actor(template);
    }

    @Override
    public Map<String, String> getMonitorParams() {
        return innerActor.getMonitorParams();
    }

    public boolean isNeedBindChildView(View view) {
        return false;
    }

    @Override
    public TemplateModel getTemplate() {
        return super.getTemplate();
    }

    /**
     * The Env passed in is ignored; the two-argument onClick derives it again from the current
     * template.
     */
    @Override
    public void onClick(Env env, View viewEntity, Object keyModel) {
        onClick(viewEntity, keyModel);
    }

    public void onClick(View viewEntity, Object keyModel) {
        // Env stays null unless the template exists and its implementation is a TemplateModelImpl.
        Env env = null;
        if (getTemplate() != null && getTemplate().getImplement() instanceof TemplateModelImpl) {
            env = ((TemplateModelImpl) getTemplate().getImplement()).getEnv();
        }
        // Calls super.onClick explicitly, because this.onClick(env, ...) would re-enter the
        // override above and recurse without end.
        super.onClick(env, viewEntity, keyModel);
    }

    @Override
    public void setTemplate(TemplateModel template) {
        super.setTemplate(template);
        // Fields are assigned only after the super constructor returns, so innerActor is null if
        // setTemplate runs during that call.
        if (innerActor != null) {
            innerActor.setTemplate(template);
        }
    }
}
