/*
 * Abstract view builder: with binds a context and model and returns a Builder for chaining, create
 * makes the View, set applies one named property.
 */
package com.lorrezo.android.mist.api;

import android.content.Context;
import android.view.View;

/**
 * Abstract builer
 *
 */
public abstract class Builder {

    public abstract Builder with(Context context, TemplateModel model);

    public abstract View create();

    public abstract void set(String propertyName, Object value);
}
