package com.alipay.mobile.socialcardwidget.base.mist;

import android.view.View;

import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * Resolver of a Mist card template: prepare makes the BaseMistHolder of a content view, resolve
 * binds the template data into it, and onClickAction takes a click on a view of the template.
 */
public abstract class BaseMistResolver implements IResolver {
    @Override
    public abstract ResolverHolder prepare(View view, Object data);

    @Override
    public abstract boolean resolve(TemplateContext context, ResolverHolder resolverHolder);

    /**
     * The view's tag names the clicked element. Nothing happens by default.
     */
    public void onClickAction(TemplateContext context, View view) {
    }
}
