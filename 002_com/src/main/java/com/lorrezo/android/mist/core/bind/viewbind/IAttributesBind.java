/*
 * Declares the one callback a binder implements to apply an attribute map to a view delegate,
 * given the environment, template context and actor.
 */
package com.lorrezo.android.mist.core.bind.viewbind;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.delegate.ViewDelegate;

import java.util.Map;

/**
 * <p>
 * 组件数据绑定方法
 * </p>
 */
public interface IAttributesBind {

    void onBindData(
            Env env,
            TemplateContext context,
            ViewDelegate widget,
            Map attributes,
            final Actor actor);
}
