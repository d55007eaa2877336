/*
 * Two-step resolver contract: prepare builds a ResolverHolder from the root view and data, which
 * resolve receives with a TemplateContext.
 */
package com.lorrezo.android.mist.api;

import android.view.View;

/**
 * Prepare data
 *
 */
public interface IResolver {

    ResolverHolder prepare(View rootView, Object data);

    boolean resolve(TemplateContext context, ResolverHolder resolverHolder);


    class ResolverHolder {
        public Object data;
    }
}
