/*
 * Mist actor subclass that also holds a second core actor built from the same template, reporting
 * monitor parameters from that inner actor while keeping both templates in step through
 * setTemplate.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import com.lorrezo.android.mist.api.TemplateModel;

import java.util.Map;

public class Actor extends com.lorrezo.android.mist.core.Actor
{
    public com.lorrezo.android.mist.core.Actor innerActor;

    /**
     * super() runs implicitly here, so both actors start without a template.
     */
    public Actor()
    {
        this.innerActor = new com.lorrezo.android.mist.core.Actor();
    }

    public Actor(TemplateModel template)
    {
        super(template);
        this.innerActor = new com.lorrezo.android.mist.core.Actor(template);
    }

    @Override
    public Map getMonitorParams()
    {
        return this.innerActor.getMonitorParams();
    }

    @Override
    public TemplateModel getTemplate()
    {
        return super.getTemplate();
    }

    @Override
    public void setTemplate(TemplateModel template)
    {
        // innerActor is still null while super's constructor calls this.
        super.setTemplate(template);
        if (this.innerActor != null) {
            this.innerActor.setTemplate(template);
        }
    }
}
