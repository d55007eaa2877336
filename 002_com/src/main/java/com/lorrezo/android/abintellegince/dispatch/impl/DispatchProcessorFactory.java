package com.lorrezo.android.abintellegince.dispatch.impl;

import android.content.Context;

import com.lorrezo.android.abintellegince.dispatch.DispatchProcessor;
import com.lorrezo.android.abintellegince.model.PageDispathContext;

/**
 * Picks the processor for a page by the scheme of its URL: web pages open in the H5 container,
 * native:// pages as activities of the app named by the host, all others through the scheme
 * service.
 */
public class DispatchProcessorFactory {
    private static DispatchProcessorFactory instance;

    public static synchronized DispatchProcessorFactory getInstance() {
        if (instance == null) {
            instance = new DispatchProcessorFactory();
        }
        return instance;
    }

    public DispatchProcessor createProcessor(Context ctx, PageDispathContext context) {
        String scheme = context.url != null ? context.url.getScheme() : null;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new OnlineH5PageDispatcher();
        } else if ("native".equalsIgnoreCase(scheme)) {
            return new NativePageDispatcher(ctx);
        }
        return new SchemeDispatcher();
    }
}
