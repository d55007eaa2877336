/*
 * Read-only access a page script has to its host activity and template model.
 */
package com.lorrezo.android.mist.page;

import android.app.Activity;

import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 通过这个类，可以给页面(AbstractMistPageScript)提供一些功能或内容，读取页面配置. 
 *
 */
public interface IMistPageProvider {

    public Activity getActivity();
    
    public TemplateModel getScriptTemplateModel();
}
