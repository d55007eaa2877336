/*
 * Abstract resolver base that leaves prepare and resolve to subclasses and gives empty main-thread
 * hooks.
 */
package com.lorrezo.android.mist.api;

import android.view.View;

/**
 * Async Resolver
 *
 */
public abstract class AsyncResolver implements IResolver {

    public void prepareInMain(View view, Object data) {
    }

    public void resolveInMain(TemplateContext context, ResolverHolder holder) {
    }
}
