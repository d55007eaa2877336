/*
 * Mutable holder behind IMistPageProvider. MistPageSystem sets the activity when it is constructed
 * and sets the template model only once remote JSON arrives, so getScriptTemplateModel returns
 * null until then.
 */
package com.lorrezo.android.mist.page;

import android.app.Activity;

import com.lorrezo.android.mist.api.TemplateModel;

public class DefaultMistPageProvider implements IMistPageProvider {
    private Activity activity;
    private TemplateModel scriptTemplateModel;

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public TemplateModel getScriptTemplateModel() {
        return this.scriptTemplateModel;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPageTemplateModel(TemplateModel templateModel) {
        this.scriptTemplateModel = templateModel;
    }
}
