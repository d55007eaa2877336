/*
 * Bundles the env, template model, data and root view used while working on a template; every
 * field is final and set once in the constructor.
 */
package com.lorrezo.android.mist.api;

import android.view.View;

import com.lorrezo.android.mist.delegate.ViewDelegate;

/**
 * A mixed running environment of data models
 *
 */
public class TemplateContext<D, V, E> {
    public final D data;

    public final View rootView;

    public final ViewDelegate rootViewDelegate;

    public final Env env;

    public final TemplateModel model;

    /**
     * Wraps the View with ViewDelegate.from and hands off to the delegate-based constructor.
     */
    public TemplateContext(Env env, TemplateModel templateModel, D data, View rootView) {
        this(env, templateModel, data, ViewDelegate.from(rootView));
    }

    public TemplateContext(Env env, TemplateModel templateModel, D data, ViewDelegate rootViewDelegate) {
        this.env = env;
        this.model = templateModel;
        this.data = data;
        // rootView is read back from the delegate, so rootView and rootViewDelegate point at the
        // same target.
        this.rootView = rootViewDelegate.getTarget(View.class);
        this.rootViewDelegate = rootViewDelegate;
    }
}
